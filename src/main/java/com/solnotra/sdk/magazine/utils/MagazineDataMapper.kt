package com.solnotra.sdk.magazine.utils

/**
 * Declares an empty singleton object with no members or state.
 */
object MagazineDataMapper
