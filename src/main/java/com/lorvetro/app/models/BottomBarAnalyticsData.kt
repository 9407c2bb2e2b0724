/*
 * Analytics fields for a bottom-bar event. @JvmOverloads lets Java callers leave out trailing
 * arguments, which default to null.
 */
package com.lorvetro.app.models

data class BottomBarAnalyticsData @JvmOverloads constructor (
    val type: String? = null,
    val title:String? = null,
    val url:String? = null,
    val campaign:String? = null
)
