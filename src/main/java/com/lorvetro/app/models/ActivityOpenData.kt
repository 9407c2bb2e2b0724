/*
 * Plain holder for an activity's full name, extras as JSON, intent action and transition.
 */
package com.lorvetro.app.models

data class ActivityOpenData(
    val activityFullName: String?,
    val extrasJson: String?,
    val intentAction: String?,
    val activityOpenTransition: String?)
