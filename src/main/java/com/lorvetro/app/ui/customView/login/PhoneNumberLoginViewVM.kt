/*
 * Binds the shared frame-layout view model base to a PhoneNumberLoginNavigator and a context, and
 * adds no behavior of its own.
 */
package com.lorvetro.app.ui.customView.login

import android.content.Context
import com.lorvetro.app.ui.base.BaseFrameLayoutVM

class PhoneNumberLoginViewVM(phoneNumberLoginNavigator: PhoneNumberLoginNavigator, context: Context) :
    BaseFrameLayoutVM<PhoneNumberLoginNavigator>(phoneNumberLoginNavigator, context)
