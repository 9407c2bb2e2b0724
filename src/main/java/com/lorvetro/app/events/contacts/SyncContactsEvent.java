package com.lorvetro.app.events.contacts;

/**
 * An event to sync contacts
 */
public class SyncContactsEvent {
}
