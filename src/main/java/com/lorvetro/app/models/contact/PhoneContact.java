package com.lorvetro.app.models.contact;

/**
 * A contact known by phone number, with its device contact id where it has one; the number is its key.
 */
public class PhoneContact extends Contact {
    private final String name;
    private final String phoneNumber;
    private final Long contactId;

    public PhoneContact(String name, String phoneNumber, Long contactId) {
        super(ContactType.PHONE);
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.contactId = contactId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getKey() {
        return phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Long getContactId() {
        return contactId;
    }
}
