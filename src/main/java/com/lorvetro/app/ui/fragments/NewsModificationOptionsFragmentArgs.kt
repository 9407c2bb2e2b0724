/*
 * Carries the options fragment's navigation arguments, rebuilt from its arguments Bundle by
 * fromBundle with a single boolean flag.
 */
package com.lorvetro.app.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewsModificationOptionsFragmentArgs(
    val isEditEnabled: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsModificationOptionsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(NewsModificationOptionsFragmentArgs::class.java.classLoader)
            // A missing key means editing is disabled
            val isEditEnabled = if (bundle.containsKey("isEditEnabled")) bundle.getBoolean("isEditEnabled") else false
            return NewsModificationOptionsFragmentArgs(isEditEnabled)
        }
    }
}
