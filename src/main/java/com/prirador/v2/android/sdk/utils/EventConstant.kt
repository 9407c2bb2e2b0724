/*
 * Declares an empty singleton with no members yet.
 */
package com.prirador.v2.android.sdk.utils

object EventConstant
