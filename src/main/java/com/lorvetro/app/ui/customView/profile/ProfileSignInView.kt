/*
 * A frame layout that asks the user to sign in. Its view model comes from createViewModel, and
 * setupViews then shows the view and styles its texts, background and button. The profile group
 * appears only for the ENGLISH and HINDI tenants. The streak subtitle and fire icon depend on a
 * stored preference read through the view model. A tap on sign-in goes to the host activity when
 * it is an AuthNavigator.
 */
package com.lorvetro.app.ui.customView.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ViewSignInProfileBinding
import com.lorvetro.app.interfaces.AuthNavigator
import com.lorvetro.app.ui.base.BaseFrameLayout
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.findActivity
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.show
import com.lorvetro.core.Tenant

class ProfileSignInView

/**
 * @param context The [android.content.Context] object.
 * @param attrs The attributes of the XML tag that is inflating the [ProfileSignInView].
 */

constructor(context: Context, attrs: AttributeSet?) : BaseFrameLayout<ViewSignInProfileBinding, ProfileSignInViewModel>(context, attrs), ProfileSignInNavigator {
    override fun getLayoutId(): Int = R.layout.d6

    override fun createViewModel(): ProfileSignInViewModel {
        // The view passes itself as the navigator, which is why the class implements
        // ProfileSignInNavigator.
        return ProfileSignInViewModel(this, context)
    }

    // viewModel is dereferenced with !!, so this throws if it runs before the view model exists.
    fun setupViews() {
        show()
        binding.root.setBackgroundResourceForTheme(R.drawable.j4, R.drawable.k4)

        binding.infoText.apply {
            // This is called inside the infoText block but toggles profileGroup, not infoText.
            setProfileGroupVisible(Utils.getCurrentTenant() == Tenant.ENGLISH || Utils.getCurrentTenant() == Tenant.HINDI)
            setTextColorAttr(R.color.w, R.color.N7)
            setTextResId(R.string.H7)
        }

        binding.nameText.apply {
            setTextColorAttr(R.color.w, R.color.N7)
            setTextResId(R.string.G7)
        }

        binding.subtitleText.apply {
            // The subtitle and the fire icon below both read isUserStreakActive, so they always
            // show or hide together.
            if (viewModel!!.preferenceManager.isUserStreakActive) show() else hide()
            setTextColorAttr(R.color.w, R.color.N7)
            setTextResId(R.string.J7)
        }

        //Badge Image
        if (viewModel!!.preferenceManager.isUserStreakActive) binding.fireIcon.show() else binding.fireIcon.hide()

        binding.signInButton.apply {
            setBackgroundResourceForTheme(R.drawable.l4, R.drawable.m4)
            setTextResId(R.string.I7)
            setOnClickListener { onSignInClick(this, it) }
        }
    }

    private fun setProfileGroupVisible(visible: Boolean) {
        if (visible) binding.profileGroup.show() else binding.profileGroup.hide()
    }

    // The click is dropped when the context does not resolve to an activity that implements
    // AuthNavigator.
    private fun onSignInClick(button: Button, view: View) {
        (button.context.findActivity() as? AuthNavigator)?.apply { onAuthStep() }
    }
}
