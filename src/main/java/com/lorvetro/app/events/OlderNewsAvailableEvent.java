/*
 * Payload-free marker type; instances carry no state and differ only by identity.
 */
package com.lorvetro.app.events;

public class OlderNewsAvailableEvent {}
