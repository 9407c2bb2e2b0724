/*
 * Carries an auth configuration that Gson maps by the annotated JSON names and that moves through
 * a Parcel as an int flag followed by two strings.
 */
package com.prirador.v2.android.sdk.view.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriradorAuthConfig(
    @SerializedName("isForeground") val isForeground: Boolean = true,
    @SerializedName("otp") val otp: String = "",
    @SerializedName("tid") val tid: String? = null
): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; any nonzero int means foreground,
     * so 1 gives true.
     */
    private constructor(parcel: Parcel): this(
        isForeground = parcel.readInt() != 0,
        otp = parcel.readString() ?: "",
        tid = parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isForeground) 1 else 0));
        dest.writeString(otp);
        // A null tid is written as an empty string, so after a round trip it comes back as ""
        // rather than null.
        dest.writeString(tid ?: "")
    }

    companion object CREATOR: Parcelable.Creator<PriradorAuthConfig> {
        override fun createFromParcel(source: Parcel): PriradorAuthConfig {
            return PriradorAuthConfig(source)
        }

        override fun newArray(size: Int): Array<PriradorAuthConfig?> {
            return arrayOfNulls<PriradorAuthConfig>(size);
        }

    }
}
