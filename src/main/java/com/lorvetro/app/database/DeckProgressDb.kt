/*
 * Reads, writes and prunes per-deck progress rows through the session's DeckProgressDao. Each save
 * is stamped with the current time so clearOldProgress can later drop stale rows. Every method
 * catches and logs exceptions instead of throwing, and getAllProgress signals failure with null
 * rather than an empty list.
 */
package com.lorvetro.app.database

import com.lorvetro.app.database.dao.DaoSession
import com.lorvetro.app.database.dao.DeckProgress
import com.lorvetro.app.database.dao.DeckProgressDao
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.utility.LogUtils

class DeckProgressDb(private val daoSession: DaoSession) {
    private val deckProgressDao: DeckProgressDao = daoSession.deckProgressDao

    fun getAllProgress(): List<DeckProgress>? {
        try {
            return deckProgressDao.queryBuilder()
                    .list()
        } catch (ex: Exception) {
            LogUtils.logError(TAG, "Exception in getting progress of all decks is:  $ex")
        }

        return null
    }

    fun saveProgress(deckId: String, progress: Int) {
        // The id is null and UpdatedAt is set to now, the value clearOldProgress compares against.
        val deckProgress = DeckProgress(null, deckId, progress, System.currentTimeMillis())
        try {
            deckProgressDao.insertOrReplace(deckProgress)
        } catch (ex: Exception) {
            LogUtils.logError(TAG, "Exception in storing deckProgress is:  $ex")
        }

    }

    fun deleteProgress(id: Long) {
        try {
            deckProgressDao.deleteByKey(id)
        } catch (ex: Exception) {
            LogUtils.logError(TAG, "Exception in deleting deckProgress is:  $ex")
        }
    }

    fun clearOldProgress(timestampBeforeWhichToRemove: Long) {
        try {
            val qb = deckProgressDao.queryBuilder()
            // lt is strict: with a cutoff of 1000, a row updated at 999 is deleted but one updated
            // at 1000 is kept.
            qb.where(DeckProgressDao.Properties.UpdatedAt.lt(timestampBeforeWhichToRemove))
            val entries = qb.list()
            // The delete is skipped when nothing matched.
            if (!Utilities.isCollectionEmpty(entries)) {
                deckProgressDao.deleteInTx(entries)
            }
        } catch (ex: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in clearRelationsOlderThanGivenTimestamp", ex)
        }

    }

    companion object {

        private const val TAG = "DeckProgressDb"
    }

}
