/*
 * Fragment actions the option view model, generic over this interface, can call back into.
 */
package com.lorvetro.app.ui.fragments

interface OptionViewFragmentNavigator {

    fun showRateUs()

    fun hideOptionView()

    fun setupOptionView()
}
