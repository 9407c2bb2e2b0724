/*
 * Base fragment passing an optional layout id to Fragment and exposing an injected ViewModel
 * factory.
 */
package com.lorvetro.app.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

open class BaseJetpackFragment @JvmOverloads constructor(contentLayoutId: Int = 0) :
    Fragment(contentLayoutId) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

}
