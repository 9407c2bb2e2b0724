package com.lorvetro.app.events.contacts;

/**
 * An event to trigger saving phone contacts
 */
public class SavePhoneContacts {
}
