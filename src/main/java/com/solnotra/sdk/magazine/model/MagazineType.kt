/*
 * Closed set of page types in which each singleton pairs itself with its key through toPair for
 * lookup by fromKey.
 */
package com.solnotra.sdk.magazine.model

sealed class MagazineType(private val key: String) {

    fun toPair() = key to this

    companion object {
        /**
         * The key map is built on first lookup and reused after that.
         */
        private val types = lazy {
            mapOf(
                Slider.toPair(),
                FullPage.toPair(),
                Video.toPair(),
                Gallery.toPair()
            )
        }

        private val typeMap
            get() = types.value

        /**
         * An unmatched key, for example "carousel", yields Slider.
         */
        fun fromKey(key: String) = typeMap[key] ?: Slider
    }
}
