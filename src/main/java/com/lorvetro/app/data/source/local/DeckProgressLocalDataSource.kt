package com.lorvetro.app.data.source.local

import com.lorvetro.app.database.DBManager
import io.reactivex.Completable
import javax.inject.Singleton

@Singleton
class DeckProgressLocalDataSource(private val db: DBManager) {

    fun getAllProgress() = db.deckProgressDb.getAllProgress()

    /**
     * Writes immediately on the caller's thread.
     */
    fun saveProgress(deckId: String, progress: Int) {
        db.deckProgressDb.saveProgress(deckId, progress)
    }

    /**
     * Deferred: the row is deleted only when the Completable is subscribed.
     */
    fun deleteProgress(id: Long): Completable {
        return Completable.fromRunnable { deleteProgressNow(id) }
    }

    private fun deleteProgressNow(id: Long) {
        db.deckProgressDb.deleteProgress(id)
    }
}
