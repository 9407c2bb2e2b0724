/*
 * Inflates the phone number login layout and builds its view model with this view as navigator and
 * the view's context; @JvmOverloads supplies the (Context, AttributeSet) constructor that layout
 * inflation uses.
 */
package com.lorvetro.app.ui.customView.login

import android.content.Context
import android.util.AttributeSet
import com.lorvetro.app.R
import com.lorvetro.app.databinding.FrameViewPhoneNumberLoginBinding
import com.lorvetro.app.ui.base.BaseFrameLayout

/**
 * Phone number entry view of the login card; it serves as its own navigator.
 */
class PhoneNumberLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, ) :
    BaseFrameLayout<FrameViewPhoneNumberLoginBinding, PhoneNumberLoginViewVM>(context, attrs, defStyle),
    PhoneNumberLoginNavigator {

    override fun getLayoutId() = R.layout.frame_view_phone_number_login

    override fun createViewModel(): PhoneNumberLoginViewVM {
        return PhoneNumberLoginViewVM(this, context)
    }
}
