/*
 * Stateless marker class; its type is the only information it carries.
 */
package com.lorvetro.app.events;

public class OlderNewsFailedEvent {}
