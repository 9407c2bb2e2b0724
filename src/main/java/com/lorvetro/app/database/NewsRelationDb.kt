package com.lorvetro.app.database

import com.lorvetro.app.database.dao.DaoSession
import com.lorvetro.app.database.dao.NewsRelation
import com.lorvetro.app.database.dao.NewsRelationDao
import com.lorvetro.app.utils.Utilities
import com.lorvetro.core.utility.LogUtils

/**
 * Provides access methods for storing and clearing news relation entries in
 * the [NewsRelationDao] sqlite table
 */
class NewsRelationDb(private val daoSession: DaoSession) {

    private val newsRelationDao: NewsRelationDao = daoSession.newsRelationDao

    /**
     * Stores news relations.
     *
     * @param newsRelations relations list
     * @return true if the relations could not be saved
     */
    fun saveNewsRelations(newsRelations: Iterable<NewsRelation>): Boolean {
        try {
            // Any exception is logged and turned into a true return, so callers have to check the
            // result; nothing is thrown to them.
            newsRelationDao.insertOrReplaceInTx(newsRelations)

        } catch (ex: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in save", ex)
            return true
        }

        return false
    }

    /**
     * Deletes the relations that match the CreatedAt condition against temporaryTs in one
     * transaction, and skips the delete when none match. Errors are logged and swallowed.
     */
    fun clearOldRelations(temporaryTs: Long) {
        try {
            val qb = newsRelationDao.queryBuilder()
            qb.where(NewsRelationDao.Properties.CreatedAt.le(temporaryTs))
            val deckEntries = qb.list()
            if (!Utilities.isCollectionEmpty(deckEntries)) {
                newsRelationDao.deleteInTx(deckEntries)
            }
        } catch (ex: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in clearRelationsOlderThanGivenTimestamp", ex)
        }

    }
    companion object {

        private const val TAG = "NewsRelationDb"
    }
}
