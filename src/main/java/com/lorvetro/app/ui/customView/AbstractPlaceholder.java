/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.lorvetro.app.ui.customView;

public abstract class AbstractPlaceholder {
}
