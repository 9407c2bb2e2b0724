/*
 * Reads phone numbers from the Android contacts provider, normalizes each to E.164 and builds
 * PhoneContact objects; it can also look up a single number or build a contact URI. On the main
 * path through getPhoneContacts, getCountryCode picks a default region once. Each cursor row then
 * goes through getValidPhoneNumber, which calls formatPhoneNumber and drops short results, and a
 * set of seen numbers keeps one row per normalized number. findPhoneContact wraps
 * lookupPhoneContact so that any failure becomes null. Every method first asks HanselCrashReporter
 * for a patch and, if one is returned, uses the patch result instead of running its own body.
 */
package com.lorvetro.app.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lorvetro.app.models.contact.PhoneContact;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

@HanselInclude
public class ContactUtils {
    private static PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    /**
     * Only the row id, display name and number columns are read; getPhoneContacts resolves each
     * column index by name, so their order here does not matter.
     */
    private static final String[] contactProjection = new String[] {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.DATA1
    };

    public static List<PhoneContact> getPhoneContacts(Context context) {
        // Stays null when the provider query returns no cursor, so callers must handle null as
        // well as an empty list.
        List<PhoneContact> contacts = null;
        Patch patch = HanselCrashReporter.getPatch(ContactUtils.class, "a", Context.class);
        if (patch != null) {
            contacts = (List<PhoneContact>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactUtils.class).setArguments(new Object[]{context}).toPatchJoinPoint());
        } else {
            contacts = null;
            // Holds the E.164 strings already added; rows are handled in query order, so the first
            // row with a given normalized number wins and later rows with it are skipped, even
            // under other names.
            Set<String> phoneNumbers = new HashSet<>();
            // Resolved once before the loop and passed to every getValidPhoneNumber call as the
            // default region for numbers written without a leading plus.
            final String countryCode = getCountryCode(context);
            final ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contactProjection, null, null, null);
            if (cursor != null) {
                contacts = new ArrayList<>();
                try {
                    // A missing column gives index -1; the checks below then use null for that
                    // value instead of calling getString with it.
                    final int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
                    final int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    final int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1);
                    while (cursor.moveToNext()) {
                        final String contactId = (idIndex >= 0) ? cursor.getString(idIndex) : null;
                        final String name;

                        if (nameIndex >= 0) {
                            name = cursor.getString(nameIndex);
                            // A row dropped here never marks its number as seen, so a later row
                            // with the same number and a usable name can still be kept.
                            if (name == null || name.equalsIgnoreCase("Identified As Spam"))
                                continue;
                        } else {
                            name = null;
                        }

                        final String number = (numberIndex >= 0) ? cursor.getString(numberIndex) : null;
                        if (number != null) {
                            final String validNumber = getValidPhoneNumber(number, countryCode);
                            if (validNumber != null && !phoneNumbers.contains(validNumber)) {
                                Long id = null;
                                try {
                                    // A null or non-numeric id makes valueOf throw; the exception
                                    // is swallowed and the contact is stored with a null id.
                                    id = Long.valueOf(contactId);
                                } catch (Exception e) {

                                }
                                contacts.add(new PhoneContact(name, validNumber, id));
                                phoneNumbers.add(validNumber);
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }

        }
        return contacts;
    }

    private static String formatPhoneNumber(String number, String countryCode) {
        String formattedNumber = null;
        Patch patch = HanselCrashReporter.getPatch(ContactUtils.class, "a", String.class,String.class);
        if (patch != null){
            formattedNumber = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactUtils.class).setArguments(new Object[]{number, countryCode}).toPatchJoinPoint());
        } else {
            formattedNumber = null;
            try {
                // countryCode is only the default region, so a number that already starts with a
                // plus keeps its own country code. A parse failure is caught below and leaves the
                // result null.
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number, countryCode);
                // E.164 output is a plus sign, country code and national number with no spaces or
                // punctuation, which lets getPhoneContacts use it as the duplicate key.
                formattedNumber = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            } catch (Exception e) {

            }
        }
        return formattedNumber;
    }

    private static String getValidPhoneNumber(String number, String countryCode) {
        String phoneNumber = null;
        Patch patch = HanselCrashReporter.getPatch(ContactUtils.class, "b", String.class,String.class);
        if (patch != null){
            phoneNumber = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactUtils.class).setArguments(new Object[]{number, countryCode}).toPatchJoinPoint());
        } else {
            phoneNumber = formatPhoneNumber(number, countryCode);
            // The length includes the plus and country code, so with region IN, '+91' plus 3
            // digits (6 chars) is rejected, while '+91' plus 4 digits (7 chars) passes.
            if (phoneNumber != null && phoneNumber.length() < 7) {
                phoneNumber = null;
            }
        }
        return phoneNumber;
    }

    private static String getCountryCode(Context context) {
        String countryCode = null;
        Patch patch = HanselCrashReporter.getPatch(ContactUtils.class, "b", Context.class);
        if (patch != null){
            countryCode = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactUtils.class).setArguments(new Object[]{context}).toPatchJoinPoint());
        } else {
            // IN is the fallback used when the SIM reports no country or when reading it throws,
            // since the empty catch keeps whatever was last assigned.
            countryCode = "IN";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String simCountry = telephonyManager.getSimCountryIso();
                // Locale.US makes uppercasing independent of the device locale, so an ISO code
                // such as 'in' becomes the uppercase region code 'IN' that the phone number
                // library takes.
                countryCode = (TextUtils.isEmpty(simCountry)) ? "IN" : simCountry.toUpperCase(Locale.US);
            } catch (Exception e) {

            }
        }
        return countryCode;
    }

    private static PhoneContact lookupPhoneContact(Context context, String number) {
        PhoneContact phoneContact = null;
        Patch patch = HanselCrashReporter.getPatch(ContactUtils.class, "b", Context.class,String.class);
        if (patch != null){
            phoneContact = (PhoneContact) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactUtils.class).setArguments(new Object[]{context, number}).toPatchJoinPoint());
        } else {
            final ContentResolver contentResolver = context.getContentResolver();
            // The number is URI-encoded before it is appended, so characters such as '+' or '#'
            // stay part of the path.
            Uri contactsUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            Cursor cursor = contentResolver.query(contactsUri, new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null, null);
            String id = null;
            String name = null;
            if (cursor != null) {
                // Only the first matching row is used; if several contacts share the number, the
                // provider decides which one comes first.
                if (cursor.moveToNext()) {
                    int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
                    int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    id = (idIndex >= 0) ? cursor.getString(idIndex) : null;
                    name = (nameIndex >= 0) ? cursor.getString(nameIndex) : null;
                }
                cursor.close();
            }
            Long linkId = null;
            try {
                linkId = Long.valueOf(id);
            } catch (Exception e) {

            }
            // A PhoneContact is returned even when nothing matched, with a null name and id and
            // the number exactly as passed in, not normalized.
            phoneContact = new PhoneContact(name, number, linkId);
        }
        return phoneContact;
    }

    public static PhoneContact findPhoneContact(Context context, String number) {
        PhoneContact phoneContact = null;
        Patch patch = HanselCrashReporter.getPatch(ContactUtils.class, "a", Context.class,String.class);
        if (patch != null){
            phoneContact = (PhoneContact) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactUtils.class).setArguments(new Object[]{context, number}).toPatchJoinPoint());
        } else {
            phoneContact = null;
            try {
                // Any exception from the lookup, such as a SecurityException when the contacts
                // permission is missing, is swallowed and null is returned instead.
                phoneContact = lookupPhoneContact(context, number);
            } catch (Exception e) {

            }
        }
        return phoneContact;
    }

    public static String trimText(String text) {
        String trimmedText = null;
        Patch patch = HanselCrashReporter.getPatch(ContactUtils.class, "a", String.class);
        if (patch != null){
            trimmedText = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactUtils.class).setArguments(new Object[]{text}).toPatchJoinPoint());
        } else {
            // Assigning text first means a null argument, on which trim throws, comes back
            // unchanged as null.
            trimmedText = text;
            try {
                trimmedText = text.trim();
            } catch (Exception e) {

            }
        }
        return trimmedText;
    }

    public static String getContactUri(long contactId) {
        String uri = null;
        Patch patch = HanselCrashReporter.getPatch(ContactUtils.class, "a", long.class);
        if (patch != null){
            uri = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ContactUtils.class).setArguments(new Object[]{new Long(contactId)}).toPatchJoinPoint());
        } else {
            uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId).toString();
        }
        return uri;
    }

}
