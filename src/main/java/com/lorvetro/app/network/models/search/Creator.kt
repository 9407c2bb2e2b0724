package com.lorvetro.app.network.models.search

/**
 * A creator in the search response: the user's id, name, profile image and user type.
 */
data class Creator(
    val userId: String,
    val name: String? = null,
    val profileImageUrl: String? = null,
    val userType: String? = null
)
