/*
 * Empty abstract base class with no fields or methods of its own.
 */
package com.lorvetro.app.ui.customView;

public abstract class AbstractMarker {
}
