/*
 * Empty marker class; it holds no fields and defines no methods.
 */
package com.lorvetro.app.events;

public class TrendingStoriesRequestFailedEvent {}
