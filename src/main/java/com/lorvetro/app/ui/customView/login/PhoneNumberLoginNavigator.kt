/*
 * Declares an empty navigator contract that the phone login view model is typed against.
 */
package com.lorvetro.app.ui.customView.login

interface PhoneNumberLoginNavigator {

}
