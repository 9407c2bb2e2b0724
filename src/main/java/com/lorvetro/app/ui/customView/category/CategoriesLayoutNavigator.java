/*
 * Empty navigator type that lets CategoriesLayout be passed to its view model.
 */
package com.lorvetro.app.ui.customView.category;

public interface CategoriesLayoutNavigator {
}
