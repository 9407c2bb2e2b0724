package com.lorvetro.app.utils

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object AccessibilityUtils {
    /**
     * Marks the given [view] as an accessibility button.
     *
     * - Ensures screen readers announce it as a button.
     * - Optionally assigns a [contentDescription].
     */
    /**
     * Sets the label screen readers announce for the view's click action; a null [label] clears
     * it back to the default.
     */
    @JvmStatic
    fun setClickActionLabel(view: View, label: CharSequence?) {
        ViewCompat.replaceAccessibilityAction(view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, label, null)
    }

    @JvmStatic
    fun markAsButton(view: View, contentDescription: CharSequence?) {
        // A null description leaves any existing contentDescription on the view untouched instead
        // of clearing it.
        if (contentDescription != null) {
            view.contentDescription = contentDescription
        }
        // This replaces any accessibility delegate already set on the view.
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // super runs first so the default node info is kept. Only the class name is
                // overridden, which makes screen readers announce a button.
                info.className = Button::class.java.name
            }
        })
    }
}
