/*
 * Binds one page of an image magazine by handing the entity and the shared init data to the root
 * view, and forwards page-change payloads to it.
 */
package com.solnotra.sdk.magazine.ui.imagemagazine

import com.solnotra.sdk.magazine.base.BaseViewHolder
import com.solnotra.sdk.magazine.databinding.MagazinesdkItemImageMagazinePageViewBinding
import com.solnotra.sdk.magazine.model.Entity
import com.solnotra.sdk.magazine.model.ImageMagazinePageInitData
import com.solnotra.sdk.magazine.model.PageChangedPayload

class ImageMagazinePageViewHolder(
    binding: MagazinesdkItemImageMagazinePageViewBinding
) : BaseViewHolder<MagazinesdkItemImageMagazinePageViewBinding, ImageMagazinePageViewHolder.BindData>(binding) {

    data class BindData(
        val entity: Entity,
        val pageInitData: ImageMagazinePageInitData
    )

    override fun bind(data: BindData) {
        binding.root.bindPage(data.entity, data.pageInitData)
    }

    override fun bindPayload(payload: Any) {
        // Payloads of any other type are ignored.
        when (payload) {
            is PageChangedPayload -> binding.root.onPageChanged(payload, position)
        }
    }

    fun onRecycled() {
    }
}
