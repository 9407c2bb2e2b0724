/*
 * After a save, reloads the headers by delegating entirely to reloadHeaders.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

internal fun SubTopicsHomeCardViewModel.reloadAfterSave() {
    reloadHeaders()
}
