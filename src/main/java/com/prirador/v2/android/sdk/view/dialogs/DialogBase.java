/*
 * An abstract class with no members of its own, left for subclasses to extend.
 */
package com.prirador.v2.android.sdk.view.dialogs;

public abstract class DialogBase {
}
