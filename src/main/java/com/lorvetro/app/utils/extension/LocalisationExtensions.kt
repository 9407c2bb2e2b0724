package com.lorvetro.app.utils.extension

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputLayout
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.core.Tenant

/**
 * Convenience extensions for working with localised (tenant-specific) string and text resources.
 *
 * These helpers centralise the logic for resolving tenant-specific overrides so UI code can use
 * concise function calls instead of invoking [Utilities] directly.
 */
fun Context.getStringForCurrentTenant(@StringRes resId: Int): String {
    // Tenant comes from Utils.getCurrentTenant(), while the view helpers below read
    // preferenceManager.tenant, so the two paths agree only if those two sources do.
    val currentTenant: Tenant = Utils.getCurrentTenant()
    return getStringForTenant(currentTenant, resId)
}

/**
 * Returns the string for [resId] as resolved for the provided [tenant].
 */
fun Context.getStringForTenant(tenant: Tenant, @StringRes resId: Int): String = Utilities.getTenantString(this, tenant, resId)

/**
 * Resolves the localised string for [resId] using the current tenant and assigns it to the layout's error text.
 */
fun TextInputLayout.setErrorResId(@StringRes resId: Int) {
    val tenant = InShortsApp.getInstance().preferenceManager.tenant
    error = Utilities.getTenantString(context, tenant, resId)
}

/**
 * Assigns a tenant-aware helper text for this [TextInputLayout].
 */
fun TextInputLayout.setHelperTextResId(@StringRes resId: Int) {
    val tenant = InShortsApp.getInstance().preferenceManager.tenant
    helperText = Utilities.getTenantString(context, tenant, resId)
}

/**
 * Assigns a tenant-aware hint for this [EditText].
 */
fun EditText.setHintResId(@StringRes resId: Int) {
    val tenant = InShortsApp.getInstance().preferenceManager.tenant
    hint = Utilities.getTenantString(context, tenant, resId)
}

/**
 * Applies tenant-specific text for this [TextView] using the supplied [resId].
 */
fun TextView.setTextResId(@StringRes resId: Int) {
    // The `!!` makes this throw NullPointerException when no tenant is stored in preferences; the
    // error, helper and hint setters above pass that value on without the check.
    val tenant = InShortsApp.getInstance().preferenceManager.tenant!!
    setTextForTenant(tenant, resId)
}

/**
 * Formats tenant-specific text for this [TextView] using [formatArgs].
 */
fun TextView.setFormattedText(@StringRes resId: Int, vararg formatArgs: Any) {
    val tenant = InShortsApp.getInstance().preferenceManager.tenant!!
    // The spread operator forwards each argument separately; without `*` the whole array would
    // reach the formatter as a single argument.
    setFormattedTextForTenant(tenant, resId, *formatArgs)
}

/**
 * Applies the tenant-aware [resId] string to this [TextView] using [tenant].
 */
fun TextView.setTextForTenant(tenant: Tenant, @StringRes resId: Int) {
    text = Utilities.getTenantString(context, tenant, resId)
    Utilities.setTenantText(context, tenant, this, resId)
}

/**
 * Formats a tenant-aware string using [formatArgs] and assigns the result to this [TextView].
 */
fun TextView.setFormattedTextForTenant(tenant: Tenant, @StringRes resId: Int, vararg formatArgs: Any) {
    text = Utilities.getTenantFormattedString(context, tenant, resId, *formatArgs)
}

/**
 * Resolves the tenant-aware string for [resId] and assigns the result to this activity's title.
 */
fun Activity.setActivityTitleFromResource(@StringRes resId: Int) {
    // The CharSequence overload of setTitle is used here; passing resId to setTitle(Int) would
    // resolve the default resource and skip the tenant lookup.
    setTitle(getStringForCurrentTenant(resId))
}

/**
 * Applies the tenant-specific string [resId] to this [Toolbar]'s title.
 */
fun Toolbar.setToolbarTitleFromResource(@StringRes resId: Int) {
    title = Utilities.getTenantString(context, Utils.getCurrentTenant(), resId)
}
