/*
 * An empty callback interface; the error view implements it.
 */
package com.lorvetro.app.ui.customView;

public interface CustomErrorViewNavigator {
}
