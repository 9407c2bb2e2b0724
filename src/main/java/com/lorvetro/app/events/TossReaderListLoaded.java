/*
 * Carries a public, mutable list of Contact objects, stored as the reference given.
 */
package com.lorvetro.app.events;

import com.lorvetro.app.models.contact.Contact;

import java.util.List;

public class TossReaderListLoaded {
    public List<Contact> contacts;
    public TossReaderListLoaded(List<Contact> contacts){
        this.contacts=contacts;
    }
}
