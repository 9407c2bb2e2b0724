/*
 * Lets the view model close its dialog through an inherited dismiss.
 */
package com.lorvetro.app.ui.fragments.dialog

interface AddSubTopicsDialogNavigator {
    fun dismiss()
}
