/*
 * Declares an empty abstract type that defines no members.
 */
package com.lorvetro.app.utils;

public abstract class AbstractUtilityMarker {}
