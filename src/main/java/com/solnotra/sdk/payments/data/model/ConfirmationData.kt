/*
 * Text for a confirmation prompt, where title and description are optional and button labels are
 * required.
 */
package com.solnotra.sdk.payments.data.model

data class ConfirmationData(
    val title: String? = null,
    val description: String? = null,
    val confirmButtonText: String,
    val cancelButtonText: String
)
