/*
 * Base activity that passes an optional layout id to AppCompatActivity, implements AuthNavigator,
 * and exposes an injected ViewModel factory to subclasses.
 */
package com.lorvetro.app.ui.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lorvetro.app.interfaces.AuthNavigator
import javax.inject.Inject

abstract class BaseJetpackActivity @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int= 0
): AppCompatActivity(contentLayoutId), AuthNavigator {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

}
