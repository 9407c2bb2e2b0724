/*
 * Declares an empty public class, with no members, that other classes may extend.
 */
package com.lorvetro.analytics.base;

public class BaseAnalyticsEvents {
}
