/*
 * Stores Spaces items and reads them back filtered by item type, with deletion by primary key and
 * pruning by UpdatedAt. Each operation catches and logs its exceptions, and getSpacesByItemType
 * returns null when the query fails.
 */
package com.lorvetro.app.database

import com.lorvetro.app.database.dao.DaoSession
import com.lorvetro.app.database.dao.Spaces
import com.lorvetro.app.database.dao.SpacesDao
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.utility.LogUtils

/***
 * Data Access Object for Spaces Table
 */
class SpacesDb(private val daoSession: DaoSession) {
    private val spacesDao: SpacesDao = daoSession.spacesDao

    fun saveSpace(item: Spaces) {
        try {
            // Replaces any existing row with the same key.
            spacesDao.insertOrReplace(item)
        } catch (e: Exception) {
            LogUtils.logError(TAG, "Exception in storing spaces item is:  $e")
        }
    }

    fun getSpacesByItemType(itemType: String): List<Spaces>? {
        try {
            return spacesDao.queryBuilder()
                    .where(SpacesDao.Properties.ItemType.eq(itemType))
                    .list()
        } catch (e: Exception) {
            LogUtils.logError(TAG, "Exception in getting all spaces items by itemType: $itemType is:  $e")
        }

        return null
    }

    /**
     * Deletes the single Spaces row with this primary key.
     */
    fun deleteProgress(id: Long) {
        try {
            spacesDao.deleteByKey(id)
        } catch (ex: Exception) {
            LogUtils.logError(TAG, "Exception in deleting space is:  $ex")
        }
    }

    fun clearOldSpaces(createdAt: Long) {
        try {
            val qb = spacesDao.queryBuilder()
            // The argument is compared with UpdatedAt, inclusively: passing 500 deletes rows
            // updated at 500 or earlier.
            qb.where(SpacesDao.Properties.UpdatedAt.le(createdAt))
            val spaceEntries = qb.list()
            // The delete is skipped when no row matched.
            if (!Utilities.isCollectionEmpty(spaceEntries)) {
                spacesDao.deleteInTx(spaceEntries)
            }
        } catch (ex: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in clearRelationsOlderThanGivenTimestamp", ex)
        }

    }
    companion object {
        private const val TAG = "SpacesDB"
    }
}
