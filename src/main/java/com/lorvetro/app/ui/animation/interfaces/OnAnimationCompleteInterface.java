/*
 * Single-method callback, so it can be supplied as a lambda.
 */
package com.lorvetro.app.ui.animation.interfaces;

public interface OnAnimationCompleteInterface {
    void onAnimationComplete();
}
