/*
 * Holds a verified contact for Gson and for Parcel transport, writing four constructor fields and
 * then a mutable status in a fixed order that the private constructor reads back.
 */
package com.prirador.v2.android.sdk.view.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifiedContact(
    @SerializedName("contact") val contact: String,
    @SerializedName("providerName") val providerName: String,
    @SerializedName("contactType") val contactType: ContactType,
    @SerializedName("uuid") val uuid: String,
): Parcelable {
    /**
     * Declared in the body, so status is left out of the data class equals, hashCode, copy and
     * toString.
     */
    var status: Int = 0;

    /**
     * A missing string stops parsing with IllegalArgumentException instead of leaving a null
     * field.
     */
    private constructor(parcel: Parcel): this(
        contact = parcel.readString() ?: throw IllegalArgumentException("error in parsing"),
        providerName = parcel.readString() ?: throw IllegalArgumentException("error in parsing"),
        contactType = ContactType.fromIndex(parcel.readInt()),
        uuid = parcel.readString() ?: throw IllegalArgumentException("")
    ) {
        // Status is read last, matching its position in writeToParcel.
        status = parcel.readInt();
    }

    override fun describeContents(): Int {
        return 0;
    }

    fun getContactText(): String {
        return contact;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contact);
        dest.writeString(providerName);
        dest.writeInt(contactType.ordinal);
        dest.writeString(uuid);
        dest.writeInt(status);
    }

    companion object CREATOR: Parcelable.Creator<VerifiedContact> {
        override fun createFromParcel(parcel: Parcel): VerifiedContact {
            return VerifiedContact(parcel);
        }

        override fun newArray(size: Int): Array<VerifiedContact?> {
            return arrayOfNulls<VerifiedContact>(size);
        }

    }
}
