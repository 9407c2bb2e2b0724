/*
 * Carries no data; only the class itself distinguishes it from the other markers.
 */
package com.lorvetro.app.events;

public class OlderNewsFinishedEvent {}
