package com.lorvetro.app.utils;

import androidx.core.provider.d;

import java.util.List;

public abstract class ListUtils {
	/**
	 * Wraps the single element in a one-element array before delegating.
	 */
	public static List asList(Object element) {
		return d.a(new Object[]{element});
	}
}
