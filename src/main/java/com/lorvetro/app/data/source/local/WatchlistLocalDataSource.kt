/*
 * Passes watchlist reads and writes straight to DBManager's watchlist table on the caller's
 * thread; WatchlistItemType maps each type to a string code.
 */
package com.lorvetro.app.data.source.local

import com.lorvetro.app.database.DBManager
import com.lorvetro.app.database.dao.Watchlist
import javax.inject.Singleton

@Singleton
class WatchlistLocalDataSource(private val db: DBManager) {

    fun getWatchlist() = db.watchlistDb.getAllWatchlistItems()

    fun addWatchlistItem(item: Watchlist) {
        db.watchlistDb.storeWatchlistItem(item)
    }

    enum class WatchlistItemType(val code: String) {
        STOCKS("STOCKS");

        companion object
    }
}
