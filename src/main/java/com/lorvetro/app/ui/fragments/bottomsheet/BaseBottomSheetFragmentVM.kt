/*
 * This is an empty view model for the base bottom sheet and adds nothing to BaseJetpackViewModel.
 */
package com.lorvetro.app.ui.fragments.bottomsheet

import com.lorvetro.app.ui.base.BaseJetpackViewModel

class BaseBottomSheetFragmentVM : BaseJetpackViewModel()
