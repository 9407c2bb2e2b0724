/*
 * Callbacks a screen provides for back, retry, messages, errors, region and tenant changes.
 */
package com.lorvetro.app.ui.fragments

import com.lorvetro.core.Region
import com.lorvetro.core.Tenant

interface BaseInterface {
    fun onBack()
    fun onRetry()
    fun showMessage(messageId: Int, message: String)
    fun showError(errorId: Int)
    fun onRegionSelected(region: Region)
    fun onTenantChanged(tenant: Tenant?)
}
