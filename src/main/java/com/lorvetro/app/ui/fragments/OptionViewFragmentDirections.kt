/*
 * Declares an empty class holding only an empty companion object.
 */
package com.lorvetro.app.ui.fragments

class OptionViewFragmentDirections {
    companion object
}
