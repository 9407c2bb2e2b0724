/*
 * Page type registered under the key full_page for MagazineType.fromKey.
 */
package com.solnotra.sdk.magazine.model

object FullPage : MagazineType(key = "full_page")
