/*
 * Turns DOWN and UP touches into hits on action classifiers. A caller-supplied predicate tests
 * each one, and the first match in list order wins. On a hit the listener consumes the event and
 * calls onClick with that classifier, on UP only. With no hit it calls onClick(null) and returns
 * false. Other actions pass through untouched.
 */
package com.solnotra.sdk.magazine.utils

import android.view.MotionEvent
import android.view.View
import com.solnotra.sdk.magazine.model.ActionClassifier

class ActionClassifierTouchListener : View.OnTouchListener {
    lateinit var predicate : (ActionClassifier, MotionEvent) -> Boolean
    lateinit var classifiers: List<ActionClassifier>
    lateinit var onClick : (ActionClassifier?)-> Unit
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when {
            event?.let { it.action != MotionEvent.ACTION_UP && it.action != MotionEvent.ACTION_DOWN } == true -> false
            else -> {
                val hit = classifiers.firstOrNull { classifier ->
                    event?.let { predicate.invoke(classifier, event) }?:false
                }
                // Returning true on DOWN keeps the later UP of the same gesture coming to this
                // view.
                when (hit == null) {
                    false -> {
                        when (event?.action == MotionEvent.ACTION_UP) {
                            true -> onClick.invoke(hit)
                            false -> {}
                        }
                        true
                    }

                    true -> {
                        onClick.invoke(null)
                        false
                    }
                }
            }
        }
    }
}
