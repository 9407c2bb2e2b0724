/*
 * Carries a link preview's headline, summary, source URL and optional image URI, and flattens it
 * into a Parcel and rebuilds it from one.
 */
package com.lorvetro.app.models.create

import android.os.Parcel
import android.os.Parcelable

data class PreviewData(
    val headline: String,
    val summary: String,
    val sourceUrl: String,
    val imageUri: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewData> = Creator()
    }

    class Creator : Parcelable.Creator<PreviewData> {
        override fun createFromParcel(parcel: Parcel): PreviewData {
            // Reads the strings in the same order writeToParcel wrote them; the first three are
            // asserted non-null, so a null there throws, while imageUri may be null.
            return PreviewData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreviewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headline)
        parcel.writeString(summary)
        parcel.writeString(sourceUrl)
        parcel.writeString(imageUri)
    }
}
