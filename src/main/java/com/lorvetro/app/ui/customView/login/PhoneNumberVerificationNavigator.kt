/*
 * Empty navigator contract that PhoneNumberVerificationView implements and that its view model is
 * typed against.
 */
package com.lorvetro.app.ui.customView.login

interface PhoneNumberVerificationNavigator {

}
