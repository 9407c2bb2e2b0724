/*
 * Connects the verification view, as its navigator, and a context to the shared frame-layout view
 * model base, and adds nothing else.
 */
package com.lorvetro.app.ui.customView.login

import android.content.Context
import com.lorvetro.app.ui.base.BaseFrameLayoutVM

class PhoneNumberVerificationViewVM(phoneNumberVerificationNavigator: PhoneNumberVerificationNavigator, context: Context) :
    BaseFrameLayoutVM<PhoneNumberVerificationNavigator>(phoneNumberVerificationNavigator, context)
