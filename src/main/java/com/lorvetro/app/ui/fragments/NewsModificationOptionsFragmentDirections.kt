/*
 * Declares a directions holder whose empty companion defines no navigation actions.
 */
package com.lorvetro.app.ui.fragments

class NewsModificationOptionsFragmentDirections private constructor() {
    companion object
}
