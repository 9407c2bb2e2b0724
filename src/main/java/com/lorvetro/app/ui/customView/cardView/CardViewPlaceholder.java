/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.lorvetro.app.ui.customView.cardView;

public abstract class CardViewPlaceholder {
}
