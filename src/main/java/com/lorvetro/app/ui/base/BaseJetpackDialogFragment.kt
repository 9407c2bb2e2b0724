/*
 * Base centred dialog that inflates the layout given to the constructor, sets the window
 * background from a colour resource, and in onStart sizes the window to 80% of screen width with
 * height fitting the content. It holds an injected ViewModel factory and skips show once the host
 * activity is finishing.
 */
package com.lorvetro.app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.lorvetro.app.R
import javax.inject.Inject

open class BaseJetpackDialogFragment @JvmOverloads constructor(
    @LayoutRes private val layoutRes: Int = 0
) : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.color.q8)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (layoutRes != 0) {
            inflater.inflate(layoutRes, container, false)
        } else {
            null
        }
    }

    /**
     * Sizing happens here because the dialog window exists by onStart; a 1080-pixel-wide screen
     * gives a width of 864 pixels.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val width = (resources.displayMetrics.widthPixels * 0.80).toInt()

        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (activity?.isFinishing != true) {
            super.show(manager, tag)
        }
    }
}
