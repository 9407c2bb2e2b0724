/*
 * Wraps the greenDAO vendor and vendor-preference tables in methods that catch and log every
 * exception, so callers get an empty list, null or a silent no-op instead of a throw. A preference
 * row is found by vendor id and created on demand by getOrCreateVendorPreference. The two
 * set...Preference methods update it, the ...ToBeSynced queries read pending rows back in batches,
 * and the set...Synced methods mark them. Both DAOs come from one DaoSession, which
 * setVendorFollowPreferencesSynced also uses to run its read and write in a single transaction.
 */
package com.lorvetro.app.database

import com.lorvetro.app.database.dao.DaoSession
import com.lorvetro.app.database.dao.Vendor
import com.lorvetro.app.database.dao.VendorDao
import com.lorvetro.app.database.dao.VendorPreference
import com.lorvetro.app.database.dao.VendorPreferenceDao
import com.lorvetro.core.utility.LogUtils

class VendorDb(private val daoSession: DaoSession) {
    private val vendorDao: VendorDao = daoSession.vendorDao
    private val vendorPreferenceDao: VendorPreferenceDao = daoSession.vendorPreferenceDao

    /**
     * Deletes every preference row; rows reached through vendorDao are left as they are.
     */
    fun clearVendorPreferences() {
        try {
            vendorPreferenceDao.deleteAll()
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in clearVendorPreferences", exception)
        }
    }

    /**
     * Returns the vendor ids of preference rows whose Interested column holds any non-null value;
     * rows never given a value are skipped. Ids in the list may themselves be null. A failed query
     * gives an empty list.
     */
    fun getInterestMarkedVendors(): List<String?> {
        try {
            val vendorPreferenceList =
                vendorPreferenceDao
                    .queryBuilder()
                    .where(VendorPreferenceDao.Properties.Interested.isNotNull())
                    .list()
            val vendorIDs =
                vendorPreferenceList.map { vendorPreference: VendorPreference -> vendorPreference.vendorId }
            return vendorIDs
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getInterestMarkedVendors", exception)
        }
        return emptyList<String>()
    }

    /**
     * Looks the row up by vendor id and, when none comes back, inserts a new VendorPreference
     * built from the id alone and returns it. getVendor returns null both for no match and for a
     * failed query, so either case leads to an insert attempt. A failed query includes greenDAO's
     * unique() throwing when more than one row shares the id. If the insert throws, the result is
     * null.
     */
    fun getOrCreateVendorPreference(vendorId: String): VendorPreference? {
        try {
            var vendorPreference = getVendor(vendorId)
            if (vendorPreference == null) {
                vendorPreference = VendorPreference(vendorId)
                vendorPreferenceDao.insert(vendorPreference)
            }
            return vendorPreference
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getOrCreateVendorPreference", exception)
        }
        return null
    }

    /**
     * Returns at most count rows whose FollowSynced is false, earliest FollowTime first. For
     * example, count 20 with 35 pending rows gives the 20 oldest.
     */
    fun getVendorFollowPreferencesToBeSynced(count: Int): List<VendorPreference?> {
        try {
            return vendorPreferenceDao
                .queryBuilder()
                .where(VendorPreferenceDao.Properties.FollowSynced.eq(false))
                .orderAsc(VendorPreferenceDao.Properties.FollowTime)
                .limit(count)
                .list()
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(
                TAG,
                "exception in getVendorFollowPreferencesToBeSynced",
                exception
            )
        }
        return emptyList<VendorPreference>()
    }

    /**
     * Same batch query as the follow variant, filtered on InterestSynced being false and ordered
     * by InterestTime ascending.
     */
    fun getVendorInterestedPreferencesToBeSynced(count: Int): List<VendorPreference?> {
        try {
            return vendorPreferenceDao
                .queryBuilder()
                .where(VendorPreferenceDao.Properties.InterestSynced.eq(false))
                .orderAsc(VendorPreferenceDao.Properties.InterestTime)
                .limit(count)
                .list()
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(
                TAG,
                "exception in getVendorInterestedPreferencesToBeSynced",
                exception
            )
        }
        return emptyList<VendorPreference>()
    }

    /**
     * Reads the preference table, not vendorDao. It returns the single row for vendorId, or null
     * when no row matches or the query fails.
     */
    fun getVendor(vendorId: String): VendorPreference? {
        try {
            return vendorPreferenceDao
                .queryBuilder()
                .where(VendorPreferenceDao.Properties.VendorId.eq(vendorId))
                .unique()
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getVendor", exception)
        }
        return null
    }

    /**
     * Fetches all preference rows whose vendor id is in vendorIds with one IN query. Ids without a
     * row are simply absent, and the result order is not tied to the order of vendorIds.
     */
    fun getVendorPreferences(vendorIds: Collection<String?>): List<VendorPreference> {
        try {
            return vendorPreferenceDao
                .queryBuilder()
                .where(
                    VendorPreferenceDao.Properties.VendorId.`in`(vendorIds)
                )
                .list()
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in getVendorPreferences", exception)
        }
        return emptyList()
    }

    /**
     * Plain insert: a row whose key already exists makes it throw, and the error is only logged.
     */
    fun insertVendor(vendor: Vendor) {
        try {
            vendorDao.insert(vendor)
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in insert", exception)
        }
    }

    /**
     * insertInTx writes the whole batch in one transaction, so one failing row leaves none of the
     * batch saved.
     */
    fun insertVendors(vendors: Iterable<Vendor?>) {
        try {
            vendorDao.insertInTx(vendors)
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in insert", exception)
        }
    }

    /**
     * insertOrReplaceInTx overwrites rows with the same key and writes the list in one
     * transaction.
     */
    fun saveVendorPreferences(vendorPreferences: List<VendorPreference?>) {
        try {
            vendorPreferenceDao.insertOrReplaceInTx(vendorPreferences)
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in saveVendorPreference", exception)
        }
    }

    /**
     * Gets or creates the row, sets hidden to followed, clears favorite and stamps sortKey with
     * the current time, then writes it back with insertOrReplace. setVendorFollowPreferencesSynced
     * later sets favorite to true on the same rows. If no row can be got or created, nothing is
     * written.
     */
    fun setFollowedPreference(vendorId: String, followed: Boolean) {
        try {
            val vendorPreference = getOrCreateVendorPreference(vendorId)
            if (vendorPreference != null) {
                vendorPreference.setHidden(followed)
                vendorPreference.setFavorite(false)
                vendorPreference.setSortKey(System.currentTimeMillis())
                vendorPreferenceDao.insertOrReplace(vendorPreference)
            }
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in setFollowedPreference", exception)
        }
    }

    /**
     * Same pattern on the interest fields: enabled takes interested, pinned is cleared and
     * timestamp gets the current time. setVendorInterestPreferencesSynced later sets pinned to
     * true.
     */
    fun setInterestedPreference(vendorId: String, interested: Boolean) {
        try {
            val vendorPreference = getOrCreateVendorPreference(vendorId)
            if (vendorPreference != null) {
                vendorPreference.setEnabled(interested)
                vendorPreference.setPinned(false)
                vendorPreference.setTimestamp(System.currentTimeMillis())
                vendorPreferenceDao.insertOrReplace(vendorPreference)
            }
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in setInterestedPreference", exception)
        }
    }

    /**
     * Inside runInTx, loads the rows for vendorIds, sets favorite to true and sortKey to the
     * current time on each, and saves them back. Each row reads the clock separately, so stamps
     * within one batch can differ by a few milliseconds. Both inner calls catch their own
     * exceptions, so a failed load yields an empty list and nothing is saved.
     */
    fun setVendorFollowPreferencesSynced(vendorIds: List<String?>) {
        try {
            daoSession.runInTx {
                val vendorPreferenceList = getVendorPreferences(vendorIds)
                for (entry in vendorPreferenceList) {
                    entry.setFavorite(true)
                    entry.setSortKey(System.currentTimeMillis())
                }
                saveVendorPreferences(vendorPreferenceList)
            }
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(TAG, "exception in setVendorFollowPreferencesSynced", exception)
        }
    }

    /**
     * Same steps on pinned and timestamp, but not wrapped in runInTx, so the load and the save run
     * as separate operations.
     */
    fun setVendorInterestPreferencesSynced(vendorIds: List<String?>) {
        try {
            val vendorPreferenceList = getVendorPreferences(vendorIds)
            for (entry in vendorPreferenceList) {
                entry.setPinned(true)
                entry.setTimestamp(System.currentTimeMillis())
            }
            saveVendorPreferences(vendorPreferenceList)
        } catch (exception: Exception) {
            LogUtils.logErrorWithThrowable(
                TAG,
                "exception in setVendorInterestPreferencesSynced",
                exception
            )
        }
    }

    companion object {
        private const val TAG = "VendorDb"
    }
}
