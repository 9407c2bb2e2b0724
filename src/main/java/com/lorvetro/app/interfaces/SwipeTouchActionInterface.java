/*
 * Three callbacks, one per recognised swipe: down, left or right.
 */
package com.lorvetro.app.interfaces;

public interface SwipeTouchActionInterface {
    void onSwipeDown();

    void onSwipeLeft();

    void onSwipeRight();
}
