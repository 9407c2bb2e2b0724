/*
 * Parcelable vendor identity that can become a Vendor entity, or be built from a search Creator or
 * a News row. Only vendorId is required, and the other fields default to null. Each conversion
 * copies fields one to one, and userType maps onto the entity's type.
 */
package com.lorvetro.app.models

import android.os.Parcelable
import com.lorvetro.app.database.dao.News
import com.lorvetro.app.database.dao.Vendor
import kotlinx.parcelize.Parcelize

@Parcelize
data class VendorInfo(val vendorId: String, val name: String? = null, val imageUrl: String? = null, val userType: String? = null) :
    Parcelable {
    fun toVendorEntity(): Vendor {
        val vendor =  Vendor()
        vendor.vendorId = this.vendorId
        vendor.name = this.name
        vendor.imageUrl = this.imageUrl
        vendor.type = this.userType
        return vendor
    }


    companion object {
        fun fromCreator(creator: com.lorvetro.app.network.models.search.Creator): VendorInfo {
            return VendorInfo(creator.userId, creator.name, creator.profileImageUrl, creator.userType)
        }

        @JvmStatic
        fun fromNews(news: News): VendorInfo? {
            // Returns null when ext48 is null, because that field supplies the required vendorId.
            return news.ext48?.let {
                 VendorInfo(
                    vendorId = it,
                    name = news.ext45,
                    imageUrl = news.ext46,
                    userType = news.ext47
                )
            }
        }
    }
}
