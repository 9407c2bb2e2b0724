/*
 * Declares an empty abstract base class with no fields or methods of its own.
 */
package com.lorvetro.app.ui.activities;

public abstract class AbstractUiActivity {
}
