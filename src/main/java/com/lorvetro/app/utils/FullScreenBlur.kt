package com.lorvetro.app.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A shown full-screen blur; dismiss removes it. Dismissing twice does nothing.
 */
class FullScreenBlurHandle internal constructor(
    private var scrim: View?,
    private val lifecycleOwner: LifecycleOwner?
) : DefaultLifecycleObserver {

    fun dismiss() {
        scrim?.let { (it.parent as? ViewGroup)?.removeView(it) }
        scrim = null
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }
}

/**
 * Lays a scrim of the given color resource over the whole content of an activity, above its
 * views. It goes away with the lifecycle owner, or when the handle is dismissed.
 */
object FullScreenBlur {

    fun showBlur(activity: Activity, lifecycleOwner: LifecycleOwner?, scrimColor: Int): FullScreenBlurHandle {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val scrim = View(activity).apply {
            setBackgroundColor(ContextCompat.getColor(activity, scrimColor))
            isClickable = true
        }
        content?.addView(scrim, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val handle = FullScreenBlurHandle(if (content != null) scrim else null, lifecycleOwner)
        lifecycleOwner?.lifecycle?.addObserver(handle)
        return handle
    }
}
