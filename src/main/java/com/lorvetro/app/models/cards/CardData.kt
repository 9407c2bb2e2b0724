/*
 * Base payload for cards, holding two optional strings for subclasses.
 */
package com.lorvetro.app.models.cards

import com.lorvetro.app.database.dao.Metadata

open class CardData(
    var actions: String? = null,
    var bottomBarProgress: String? = null
) {
    /**
     * userNote becomes actions and barcode becomes bottomBarProgress; null metadata leaves both
     * null.
     */
    constructor(metadata: Metadata?) : this(metadata?.userNote, metadata?.barcode)
}
