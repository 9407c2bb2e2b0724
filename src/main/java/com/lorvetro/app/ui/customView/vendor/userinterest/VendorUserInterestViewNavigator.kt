/*
 * Empty navigator contract for the vendor interest view model.
 */
package com.lorvetro.app.ui.customView.vendor.userinterest

interface VendorUserInterestViewNavigator {

}
