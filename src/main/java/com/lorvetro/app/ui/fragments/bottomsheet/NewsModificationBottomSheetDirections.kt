/*
 * Declares no navigation actions, and the private constructor prevents creating instances.
 */
package com.lorvetro.app.ui.fragments.bottomsheet

class NewsModificationBottomSheetDirections private constructor() {
    companion object
}
