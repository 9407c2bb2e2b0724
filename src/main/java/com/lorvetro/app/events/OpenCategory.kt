/*
 * Category string plus a nullable reloadFeed flag, so null stays distinct from false.
 */
package com.lorvetro.app.events

data class OpenCategory(val category: String, val reloadFeed: Boolean?)
