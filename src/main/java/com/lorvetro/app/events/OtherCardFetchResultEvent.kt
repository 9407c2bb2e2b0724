/*
 * Mutable holder whose three fields are all var and nullable; compared by identity.
 */
package com.lorvetro.app.events

import com.lorvetro.app.database.dao.OtherCard

class OtherCardFetchResultEvent(
    var sourceId: String?,
    var otherCard: OtherCard?,
    var topicId: String?
)
