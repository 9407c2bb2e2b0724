/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.lorvetro.app.utils;

public abstract class UtilityBase {
}
