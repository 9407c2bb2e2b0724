/*
 * Singleton type that passes the string "video" to MagazineType.
 */
package com.solnotra.sdk.magazine.model

object Video : MagazineType("video")
