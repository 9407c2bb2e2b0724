/*
 * Holds the dialog state filled in by AddSubTopicsDialog.Builder and turns close or save requests
 * into a dismiss, calling the save callback first on save.
 */
package com.lorvetro.app.ui.fragments.dialog

import android.content.Context
import com.lorvetro.app.models.cards.AdditionalHeaderItem
import com.lorvetro.app.network.models.search.HeaderTopicExtraMetadata
import com.lorvetro.app.ui.base.BaseDialogFragmentVM

class AddSubTopicsDialogVM(navigator: AddSubTopicsDialogNavigator, context: Context) :
    BaseDialogFragmentVM<AddSubTopicsDialogNavigator>(navigator, context) {

    var headers: List<AdditionalHeaderItem> = emptyList()
    var metadata: HeaderTopicExtraMetadata? = null
    var selectionCallback: ((List<String>) -> Unit)? = null

    fun close() {
        data?.dismiss()
    }

    fun submitSelection(selectedTopicIds: List<String>) {
        // The callback runs before dismissal; with no callback set, saving only dismisses.
        selectionCallback?.invoke(selectedTopicIds)
        data?.dismiss()
    }
}
