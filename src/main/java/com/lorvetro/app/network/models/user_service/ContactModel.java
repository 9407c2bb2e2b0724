/*
 * Maps app contacts into the name, number and fb_reg_id shape that Gson serializes.
 * fromContact(Contact) picks the fields by contact type. Phone contacts fill name and number,
 * Facebook contacts fill name and fb_reg_id, and the unused field stays null. The list overload
 * applies this to each element and keeps only non-null results. Every method first asks
 * HanselCrashReporter for a patch keyed by its name and parameter types, and returns the patch's
 * result when one exists.
 */
package com.lorvetro.app.network.models.user_service;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.models.contact.Contact;
import com.lorvetro.app.models.contact.FacebookContact;
import com.lorvetro.app.models.contact.PhoneContact;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@HanselInclude
public class ContactModel {

    @SerializedName("name")
    private String name;

    @SerializedName("number")
    private String number;

    /**
     * Holds a Facebook user id; it is null for phone contacts, just as number is null for Facebook
     * contacts.
     */
    @SerializedName("fb_reg_id")
    private String fbRegId;

    private ContactModel() {
    }

    public ContactModel(String name, String number, String fbRegId) {
        this.name = name;
        this.number = number;
        this.fbRegId = fbRegId;
    }

    public String getName() {
		Patch patch = HanselCrashReporter.getPatch(ContactModel.class, "getName", null);
		if (patch != null) {
			return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		}
        return name;
    }

    public String getNumber() {
		Patch patch = HanselCrashReporter.getPatch(ContactModel.class, "getNumber", null);
		if (patch != null) {
			return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		}
        return number;
    }

    public String getFbRegId() {
		Patch patch = HanselCrashReporter.getPatch(ContactModel.class, "getFbRegId", null);
		if (patch != null) {
			return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		}
        return fbRegId;
    }

    @Override
    public String toString() {
		Patch patch = HanselCrashReporter.getPatch(ContactModel.class, "toString", null);
		if (patch != null) {
			return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
		}
        return "ContactModel{" +
                "name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", fbRegId='" + fbRegId + '\'' +
                '}';
    }

    public static ContactModel fromContact(Contact contact) {
		Patch patch = HanselCrashReporter.getPatch(ContactModel.class, "fromContact", new Class[]{Contact.class});
		if (patch != null) {
			return (ContactModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactModel.class).setArguments(new Object[]{contact}).toPatchJoinPoint());
		}
        // A null contact, or one without a type, yields null, which the list overload filters out.
        if (contact == null || contact.getType() == null) {
            return null;
        }

        switch (contact.getType()) {
            case PHONE: {
                // The cast depends on PHONE-typed contacts being PhoneContact instances; a
                // mismatch throws ClassCastException.
                PhoneContact phoneContact = (PhoneContact) contact;
                // Both name and number must be present; otherwise the switch breaks and the method
                // returns null.
                if (phoneContact.getName() != null && phoneContact.getPhoneNumber() != null) {
                    return new ContactModel(phoneContact.getName(), phoneContact.getPhoneNumber(),
                            null);
                }
                break;
            }
            case FACEBOOK: {
                FacebookContact facebookContact = (FacebookContact) contact;
                // Both name and user id are required, so a Facebook contact with a name but a null
                // user id is dropped.
                if (facebookContact.getName() != null && facebookContact.getUserId() != null) {
                    return new ContactModel(facebookContact.getName(), null,
                            facebookContact.getUserId());
                }
                break;
            }
        }
        // This is reached for incomplete contacts and for any type other than PHONE or FACEBOOK.
        return null;
    }

    public static List<ContactModel> fromContact(List<? extends Contact> list) {
		Patch patch = HanselCrashReporter.getPatch(ContactModel.class, "fromContact", new Class[]{List.class});
		if (patch != null) {
			return (List<ContactModel>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactModel.class).setArguments(new Object[]{list}).toPatchJoinPoint());
		}
        // Without a patch the result is never null: a null input gives an empty list.
        List<ContactModel> contactModels = new ArrayList<>();

        if (list != null) {
            for (Contact contact : list) {
                // This resolves to the single-Contact overload, so a list of three contacts where
                // one lacks a number yields two models.
                ContactModel model = fromContact(contact);
                if (model != null) {
                    contactModels.add(model);
                }
            }
        }

        return contactModels;
    }
}
