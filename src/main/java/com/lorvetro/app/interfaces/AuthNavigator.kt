/*
 * Callback interface with a single hook, onAuthStep, whose default body does nothing, so
 * implementers may skip it.
 */
package com.lorvetro.app.interfaces

interface AuthNavigator {
    fun onAuthStep(){}
}
