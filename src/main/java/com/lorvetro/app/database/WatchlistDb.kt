/*
 * Reads and inserts Watchlist rows through the session's WatchlistDao; failures are logged at
 * debug level and swallowed.
 */
package com.lorvetro.app.database

import com.lorvetro.app.database.dao.DaoSession
import com.lorvetro.app.database.dao.Watchlist
import com.lorvetro.app.database.dao.WatchlistDao
import com.lorvetro.core.utility.LogUtils

class WatchlistDb(private val daoSession: DaoSession) {

    private val watchlistDao: WatchlistDao

    init {
        watchlistDao = daoSession.watchlistDao
    }

    /**
     * Returns every Watchlist row, or null rather than an empty list if the query throws, so
     * callers must handle null.
     */
    fun getAllWatchlistItems(): List<Watchlist>? {
        try {
            return watchlistDao.queryBuilder().list()
        } catch (e: java.lang.Exception) {
            LogUtils.logDebug("WatchlistDb", "Exception in getting all watchlist items is:  $e")
        }
        return null
    }

    /**
     * Plain insert; a duplicate key or any other failure is only logged.
     */
    fun storeWatchlistItem(item: Watchlist) {
        try {
            watchlistDao.insert(item)
        } catch (e: java.lang.Exception) {
            LogUtils.logDebug("WatchlistDb", "Exception in storing watchlist item is:  $e")
        }
    }

    companion object
}
