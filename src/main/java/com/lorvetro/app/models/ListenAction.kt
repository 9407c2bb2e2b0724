/*
 * Builds a play/pause action from JsParams, copying its play and pause flags and using the card id
 * as the media id.
 */
package com.lorvetro.app.models

import com.lorvetro.app.network.models.custom_card_js.JsParams

data class ListenAction(val play: Boolean, val pause: Boolean, val mediaId: String) {
    companion object {
        /**
         * JvmStatic lets Java code call ListenAction.fromJsParams directly.
         */
        @JvmStatic
        fun fromJsParams(jsMessage: JsParams, cardId: String): ListenAction {
            return ListenAction(jsMessage.play, jsMessage.pause, cardId)
        }
    }
}
