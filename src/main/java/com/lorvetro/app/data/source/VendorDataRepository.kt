/*
 * Wraps the local vendor source and mirrors followed vendor IDs in an in-memory set. loadVendors
 * replaces the set's contents, and subscribeVendor adjusts the set after each write.
 */
package com.lorvetro.app.data.source

import com.lorvetro.app.data.source.local.VendorLocalDataSource
import com.lorvetro.app.database.dao.Vendor
import javax.inject.Singleton

@Singleton
class VendorDataRepository(
    private val localDataSource: VendorLocalDataSource
) {
    /**
     * Stays empty until loadVendors succeeds. Null IDs from the source are dropped.
     */
    private val vendorIds = mutableSetOf<String>()

    fun loadVendors() = localDataSource.getInterestMarkedVendors().doOnSuccess {
        vendorIds.apply {
            clear()
            addAll(it.filterNotNull())
        }
    }

    fun clearVendorPreferences() = localDataSource.clearVendorPreferences()

    /**
     * Returns the live set itself, so callers see every later change to it.
     */
    fun getVendorIds(): Set<String> = vendorIds

    fun getVendor(vendorId: String) = localDataSource.getVendorPreference(vendorId)

    fun saveVendors(vendors: List<Vendor>) = localDataSource.saveVendors(vendors)

    fun saveVendor(vendor: Vendor) = localDataSource.saveVendor(vendor)

    /**
     * Writes the preference only and leaves vendorIds unchanged, unlike subscribeVendor.
     */
    fun updateVendorStatus(vendorId: String, isFollowed: Boolean) =
        localDataSource.setFollowedPreference(vendorId, isFollowed)

    /**
     * The cache is updated only after the local write completes.
     */
    fun subscribeVendor(vendorId: String, isFollowed: Boolean) =
        localDataSource.setFollowedPreference(vendorId, isFollowed).doOnComplete {
            if (isFollowed) vendorIds.add(vendorId) else vendorIds.remove(vendorId)
        }

}
