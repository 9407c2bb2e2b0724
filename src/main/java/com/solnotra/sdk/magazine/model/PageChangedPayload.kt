package com.solnotra.sdk.magazine.model

/**
 * The partial-rebind payload sent to every page when the magazine moves to [pageNumber].
 */
data class PageChangedPayload(val pageNumber: Int)
