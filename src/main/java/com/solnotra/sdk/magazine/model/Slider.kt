/*
 * Page type for the key slider, which fromKey also returns for unknown keys.
 */
package com.solnotra.sdk.magazine.model

object Slider : MagazineType(key = "slider")
