/*
 * Replaces the whole header-topic relation table: every row is deleted, then the given entries are
 * inserted. Both steps run in one transaction, and an exception is logged rather than thrown. A
 * null or empty list simply leaves the table empty.
 */
package com.lorvetro.app.database

import com.lorvetro.app.database.dao.DaoSession
import com.lorvetro.app.database.dao.HeaderTopicRelation
import com.lorvetro.app.database.dao.HeaderTopicRelationDao
import com.lorvetro.core.utility.LogUtils

class HeaderTopicRelationDb(private val daoSession: DaoSession) {

    private val headerTopicRelationDao: HeaderTopicRelationDao = daoSession.headerTopicRelationDao

    fun replaceHeaderTopicRelations(headerTopicRelationEntries: List<HeaderTopicRelation>?) {
        try {
            daoSession.runInTx {
                headerTopicRelationDao.deleteAll()
                // Null and empty both fail this check, so only the deleteAll runs for them.
                if (headerTopicRelationEntries?.isNotEmpty() == true) {
                    headerTopicRelationDao.insertOrReplaceInTx(headerTopicRelationEntries)
                }
            }

        } catch (ex: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "caught exception in replaceHeaderTopicRelations", ex)
        }

    }

    companion object {

        private const val TAG = "HeaderTopicRelationDb"
    }
}
