/*
 * An empty singleton object that declares no members here.
 */
package com.solnotra.sdk.listen

object CustomCommands
