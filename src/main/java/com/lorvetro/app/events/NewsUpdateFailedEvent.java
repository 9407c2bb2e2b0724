/*
 * Empty marker class with no fields, so every instance is interchangeable.
 */
package com.lorvetro.app.events;

public class NewsUpdateFailedEvent {}
