/*
 * Declares an empty singleton object with no members.
 */
package com.solnotra.sdk.magazine.utils

internal object VideoMagazineDataMapper
