/*
 * Caches OtherCard rows looked up by hash id, with single and batch saves and removal of rows
 * whose expiry time has passed. Errors are caught and logged, never thrown. The getters return
 * null on failure, so a caller of getOtherCard cannot tell a failed query from a missing card.
 */
package com.lorvetro.app.database

import com.lorvetro.app.database.dao.DaoSession
import com.lorvetro.app.database.dao.OtherCard
import com.lorvetro.app.database.dao.OtherCardDao
import com.lorvetro.core.utility.LogUtils

class OtherCardDb(private val daoSession: DaoSession) {

    private val otherCardDao: OtherCardDao = daoSession.otherCardDao

    /**
     * @param hashId hashid used to refer to the otherCard
     * @return card with given hashid
     */
    fun getOtherCard(hashId: String?): OtherCard? {
        try {
            // unique() throws if more than one row matches, and the catch below turns that into a
            // null return.
            return otherCardDao.queryBuilder()
                    .where(OtherCardDao.Properties.HashId.eq(hashId))
                    .unique()
        } catch (ex: Exception) {
            LogUtils.logError(TAG, "Exception in getting otherCard data is:  $ex")
        }

        return null
    }

    fun getOtherCards(list: List<String>): List<OtherCard>? {
            try {
                return otherCardDao.queryBuilder()
                        .where(OtherCardDao.Properties.HashId.`in`(list))
                        .list()
            } catch (ex: Exception) {
                LogUtils.logError(TAG, "Exception in getting otherCard data: $ex")
            }

        return null
    }

    fun saveOtherCard(otherCard: OtherCard) {
        try {
            otherCardDao.insertOrReplace(otherCard)
        } catch (ex: Exception) {
            LogUtils.logError(TAG, "Exception in storing otherCard data is:  $ex")
        }
    }

    fun removeExpiredOtherCards() {
        try {
            val now = System.currentTimeMillis()
            val query = otherCardDao.queryBuilder()
            // le counts a card whose ExpiryTime equals the current time as expired.
            query.where(OtherCardDao.Properties.ExpiryTime.le(now))
            val results = query.list()
            // The delete is skipped when no card has expired.
            if (!results.isEmpty()) {
                otherCardDao.deleteInTx(results)
            }
        } catch (ex: Exception) {
            LogUtils.logError(TAG, "Exception in removeExpiredOtherCards: $ex")
        }

    }
    fun saveOtherCards(otherCard: List<OtherCard>) {
        try {
            // Each card is written separately, not in one transaction, so an exception partway
            // leaves the earlier cards saved and skips the rest.
            for (card in otherCard) {
                otherCardDao.insertOrReplace(card)
            }
        } catch (ex: Exception) {
            LogUtils.logError(TAG, "Exception in storing otherCard data is:  $ex")
        }
    }
    companion object {
        private const val TAG = "OtherCardDb"
    }
}
