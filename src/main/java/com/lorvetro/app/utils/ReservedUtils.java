/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.lorvetro.app.utils;

public abstract class ReservedUtils {
}
