/*
 * Base bottom sheet that stretches its dialog window to full screen, inflates the layout given to
 * the constructor, and clears the background of the container holding that layout. It holds an
 * injected ViewModel factory and skips showing once the host activity is finishing.
 */
package com.lorvetro.app.ui.base

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

open class BaseJetpackBottomSheetDialogFragment @JvmOverloads constructor(
    @LayoutRes private val layoutRes: Int = 0
) : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // ✅ Force full screen
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A layoutRes of 0 means no layout was given; returning null creates no view, so
        // onViewCreated is not called.
        return if (layoutRes != 0) {
            inflater.inflate(layoutRes, container, false)
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as? View)?.let {
            it.backgroundTintMode = PorterDuff.Mode.CLEAR
            it.backgroundTintList = android.content.res.ColorStateList.valueOf(android.graphics.Color.TRANSPARENT)
            it.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
    }
    override fun show(manager: FragmentManager, tag: String?) {
        // activity is null when detached, and null != true still shows the sheet; only a finishing
        // activity skips it.
        if (activity?.isFinishing != true) {
            super.show(manager, tag)
        }
    }
}
