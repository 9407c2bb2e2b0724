/*
 * Declares an empty singleton object that defines no members.
 */
package com.solnotra.sdk.listen.other

object Constants
