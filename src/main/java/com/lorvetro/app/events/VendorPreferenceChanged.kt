/*
 * Wraps a non-null VendorPreference; as a plain class, equality is by identity.
 */
package com.lorvetro.app.events

import com.lorvetro.app.database.dao.VendorPreference

class VendorPreferenceChanged(val vendorPreference: VendorPreference)
