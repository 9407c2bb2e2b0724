/*
 * Wraps one element, even null, in a fixed-size one-item list.
 */
package com.lorvetro.app.utils;


import java.util.List;

public abstract class ListUtils {
	public static List asList(Object element) {
		return java.util.Arrays.asList(new Object[]{element});
	}
}
