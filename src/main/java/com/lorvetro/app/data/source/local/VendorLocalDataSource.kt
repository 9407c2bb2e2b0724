/*
 * Wraps VendorDb, taken from DBManager once when the instance is built, as RxJava 2 Single and
 * Completable calls for vendor rows and their follow and interest preferences. Some methods use
 * kotlinx rxSingle or rxCompletable on Dispatchers.IO, which start the database call on each
 * subscription and pass its exceptions to onError. The others hand a private ...Now helper to the
 * Utils functions toSingle or runAsCompletable. Nulls are removed only where filterNotNull is
 * called, and a missing vendor preference becomes VendorPreference.DEFAULT.
 */
package com.lorvetro.app.data.source.local

import com.lorvetro.app.database.DBManager
import com.lorvetro.app.database.VendorDb
import com.lorvetro.app.database.dao.Vendor
import com.lorvetro.app.database.dao.VendorPreference
import com.lorvetro.app.utils.Utils.runAsCompletable
import com.lorvetro.app.utils.Utils.toSingle
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

@Singleton
class VendorLocalDataSource(dbManager: DBManager) {

    private val vendorDb: VendorDb = dbManager.vendorDb

    @Suppress("UNCHECKED_CAST")
    fun getVendorsByIds(vendorIds: Collection<String?>): Single<List<VendorPreference>> {
        // The result of toSingle is cast to the declared type without a check, so a type mismatch
        // would only surface when an element is used.
        return toSingle { loadVendorsByIdsNow(vendorIds) } as Single<List<VendorPreference>>
    }

    @Suppress("UNCHECKED_CAST")
    fun getInterestedPreferencesToBeSynced(type: Int): Single<List<VendorPreference>> {
        return toSingle { loadInterestedPreferencesToBeSyncedNow(type) } as Single<List<VendorPreference>>
    }

    /**
     * filterNotNull removes null rows, so the emitted list may be shorter than the query result;
     * getInterestMarkedVendors keeps its nulls.
     */
    fun getFollowPreferencesToBeSynced(f: Int): Single<List<VendorPreference>> =
        rxSingle(Dispatchers.IO) { vendorDb.getVendorFollowPreferencesToBeSynced(f).filterNotNull() }

    /**
     * A vendor with no stored row yields VendorPreference.DEFAULT instead of an error, since an
     * RxJava Single cannot emit null.
     */
    fun getVendorPreference(vendorId: String): Single<VendorPreference> =
        rxSingle(Dispatchers.IO) { vendorDb.getVendor(vendorId) ?: VendorPreference.DEFAULT }

    fun clearVendorPreferences(): Completable = rxCompletable(Dispatchers.IO) {
        vendorDb.clearVendorPreferences()
    }

    fun saveVendorPreferences(vendorPreferences: List<VendorPreference?>): Completable =
        rxCompletable(Dispatchers.IO) { vendorDb.saveVendorPreferences(vendorPreferences) }

    
    /**
     * Nothing is written until the Completable is subscribed, as with the other rxCompletable
     * methods.
     */
    fun setFollowedPreference(vendorId: String, followed: Boolean): Completable =
        rxCompletable(Dispatchers.IO) { vendorDb.setFollowedPreference(vendorId, followed) }

    fun setFollowPreferencesSynced(vendorIds: List<String?>): Completable = rxCompletable(Dispatchers.IO) {
        vendorDb.setVendorFollowPreferencesSynced(vendorIds)
    }

    @Suppress("UNCHECKED_CAST")
    fun getInterestMarkedVendors(): Single<List<String?>> {
        return toSingle { loadInterestMarkedVendorsNow() } as Single<List<String?>>
    }

    fun saveVendor(vendor: Vendor): Completable {
        return runAsCompletable { saveVendorNow(vendor) }
    }

    fun saveVendors(vendors: List<Vendor>): Completable {
        return runAsCompletable { saveVendorsNow(vendors) }
    }

    fun setInterestedPreference(vendorId: String, interested: Boolean): Completable {
        return runAsCompletable { setInterestedPreferenceNow(vendorId, interested) }
    }

    private fun setInterestedPreferenceNow(vendorId: String, interested: Boolean) {
        vendorDb.setInterestedPreference(vendorId, interested)
    }

    fun setInterestPreferencesSynced(vendorIds: MutableList<String?>): Completable {
        return runAsCompletable { setInterestPreferencesSyncedNow(vendorIds) }
    }

    private fun loadInterestMarkedVendorsNow(): List<String?> {
        return vendorDb.getInterestMarkedVendors()
    }

    /**
     * The ids may contain null and are passed to vendorDb unchanged.
     */
    private fun loadVendorsByIdsNow(vendorIds: Collection<String?>): List<VendorPreference> {
        return vendorDb.getVendorPreferences(vendorIds)
    }

    private fun saveVendorNow(vendor: Vendor) {
        vendorDb.insertVendor(vendor)
    }

    private fun saveVendorsNow(vendors: List<Vendor>) {
        vendorDb.insertVendors(vendors)
    }

    private fun loadInterestedPreferencesToBeSyncedNow(type: Int): List<VendorPreference> {
        return vendorDb.getVendorInterestedPreferencesToBeSynced(type).filterNotNull()
    }

    private fun setInterestPreferencesSyncedNow(vendorIds: MutableList<String?>) {
        vendorDb.setVendorInterestPreferencesSynced(vendorIds)
    }
}
