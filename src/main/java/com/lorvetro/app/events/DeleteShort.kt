/*
 * Data class pairing a news position with the short's data, compared by value.
 */
package com.lorvetro.app.events

import com.lorvetro.app.models.create.CreateShortData

data class DeleteShort(val newsPosition: Int, val createShortData: CreateShortData)
