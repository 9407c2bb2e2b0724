/*
 * Keeps the bound text area, its card and position, and its action classifiers ordered by layer.
 * Selected actions are routed here: EditText actions go back to the view as a forced focus
 * request, and everything else, null included, goes to the base dispatch.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine.magazinepage

import android.content.Context
import com.solnotra.sdk.magazine.base.BaseViewGroupViewModel
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.EditText
import com.solnotra.sdk.magazine.model.TextAreaClassifier
import com.solnotra.sdk.magazine.model.card.MagazineCard

class MagazineTextViewModel(
    context: Context,
    navigator: MagazineTextViewNavigator
) : BaseViewGroupViewModel<MagazineTextViewNavigator>(context, navigator) {

    lateinit var data: TextAreaClassifier
    lateinit var actionClassifiers: List<ActionClassifier>
    lateinit var card: MagazineCard
    /**
     * Stays -1 until bind sets a real position.
     */
    var position: Int = -1

    fun getAreaClassifierId(): String {
        return data.id
    }

    fun sortActionClassifiers() {
        // A missing list becomes empty. The sort is stable, so classifiers on the same layer keep
        // their given order.
        actionClassifiers = (data.actionClassifier ?: emptyList()).sortedByDescending { it.layer }
    }

    fun selectActionClassifier(actionClassifier: ActionClassifier?) {
        dispatchActionIfMatch(card, position, actionClassifier, getAreaClassifierId())
    }

    override fun dispatchAction(
        card: MagazineCard,
        position: Int,
        actionClassifier: ActionClassifier?
    ) {
        if (actionClassifier?.getActionType() == EditText) {
            navigator.requestTextFocus(true)
        } else {
            super.dispatchAction(card, position, actionClassifier)
        }
    }
}
