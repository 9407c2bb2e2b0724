/*
 * Wraps MultiVideoCardData as a MULTI_VIDEO card, exposing the model's hashId as cardId.
 */
package com.lorvetro.app.models.cards

import com.lorvetro.app.models.MultiVideoCardData

class MultiVideoCard(data: MultiVideoCardData?) : Card<MultiVideoCardData>(Type.MULTI_VIDEO, data) {
    val cardId: String?
        get() = model.hashId

}
