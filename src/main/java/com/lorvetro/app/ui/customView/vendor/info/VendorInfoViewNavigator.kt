/*
 * Empty navigator contract for the vendor info view model.
 */
package com.lorvetro.app.ui.customView.vendor.info

interface VendorInfoViewNavigator {

}
