/*
 * Base type for contacts identified by a key, built from user-service contact models. The static
 * converters choose a phone or Facebook contact for each model and drop models that yield neither,
 * and equality rests only on the key.
 */
package com.lorvetro.app.models.contact;

import android.text.TextUtils;

import com.lorvetro.app.network.models.user_service.ContactModel;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.ArrayList;
import java.util.List;

@HanselInclude
public abstract class Contact {
    private ContactType type;

    protected Contact(ContactType type) {
        this.type = type;
    }

    public ContactType getType() {
        return type;
    }

    public abstract String getName();

    public abstract String getKey();

    /**
     * A non-empty number wins over a Facebook id, so a model with both becomes a PhoneContact; a
     * null model, or one with neither value, gives null.
     */
    public static Contact fromContactModel(ContactModel contactModel) {
        Contact contact = null;

        if (contactModel != null) {
            if (!TextUtils.isEmpty(contactModel.getNumber())) {
                contact = new PhoneContact(contactModel.getName(), contactModel.getNumber(), null);
            } else if (!TextUtils.isEmpty(contactModel.getFbRegId())) {
                contact = new FacebookContact(contactModel.getName(), contactModel.getFbRegId(), null);
            }
        }

        return contact;
    }

    /**
     * A null input list gives an empty list, and models that convert to null are skipped.
     */
    public static List<Contact> fromContactModel(List<ContactModel> contactModelList) {
        List<Contact> contacts = new ArrayList<>();

        if (contactModelList != null) {
            for (ContactModel contactModel : contactModelList) {
                Contact contact = fromContactModel(contactModel);
                if (contact != null) {
                    contacts.add(contact);
                }
            }
        }

        return contacts;
    }

    /**
     * Only keys are compared, not types, so a phone and a Facebook contact with the same key are
     * equal; an other contact whose key is null or empty never counts as equal.
     */
    @Override
    public boolean equals(Object other){
        if (!(other instanceof Contact)) {
            return false;
        }

        Contact otherContact = (Contact) other;
        return otherContact != null && !TextUtils.isEmpty(otherContact.getKey()) &&
                otherContact.getKey().equals(getKey());
    }
}
