package com.lorvetro.app.data.source.local

import com.lorvetro.app.database.DBManager
import com.lorvetro.app.database.dao.Spaces
import io.reactivex.Completable
import javax.inject.Singleton

/**
 * Data source for managing user progress related to spaces.
 */
@Singleton
class SpacesProgressLocalDataSource(private val db: DBManager) {

    fun getSpacesByType(itemType: String) = db.spacesDb.getSpacesByItemType(itemType)

    /**
     * Writes immediately on the caller's thread, unlike deleteProgress.
     */
    fun saveSpace(item: Spaces) {
        db.spacesDb.saveSpace(item)
    }

    /**
     * Deferred: spaces created before timestamp are deleted only when the returned Completable is
     * subscribed.
     */
    fun deleteProgress(timestamp: Long): Completable {
        return Completable.fromRunnable { deleteProgressNow(timestamp) }
    }

    private fun deleteProgressNow(timestamp: Long) {
        db.spacesDb.clearOldSpaces(timestamp)
    }

    companion object
}
