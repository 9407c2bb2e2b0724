/*
 * Declares no methods, so implementing it adds no callbacks to a class.
 */
package com.lorvetro.app.interfaces;

public interface VideoEventsListener {}
