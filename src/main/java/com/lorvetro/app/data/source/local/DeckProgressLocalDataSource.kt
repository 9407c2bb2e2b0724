/*
 * Wraps the deck progress table of the injected DBManager: reads and saves run at once on the
 * caller's thread, while deletion of old progress is wrapped in a Completable.
 */
package com.lorvetro.app.data.source.local

import com.lorvetro.app.database.DBManager
import io.reactivex.Completable
import javax.inject.Singleton

@Singleton
class DeckProgressLocalDataSource(private val db: DBManager) {

    fun getAllProgress() = db.deckProgressDb.getAllProgress()

    fun saveProgress(deckId: String, progress: Int) {
        db.deckProgressDb.saveProgress(deckId, progress)
    }

    /**
     * Deferred: progress saved before timestamp is deleted only when the Completable is subscribed.
     */
    fun deleteProgress(timestamp: Long): Completable {
        return Completable.fromRunnable { deleteProgressNow(timestamp) }
    }

    /**
     * Runs inside the Completable's runnable, on whichever thread subscribes.
     */
    private fun deleteProgressNow(timestamp: Long) {
        db.deckProgressDb.clearOldProgress(timestamp)
    }
}
