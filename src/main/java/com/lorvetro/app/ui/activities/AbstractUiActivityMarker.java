/*
 * Declares an empty abstract class with no members of its own.
 */
package com.lorvetro.app.ui.activities;

public abstract class AbstractUiActivityMarker {}
