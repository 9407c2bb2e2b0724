/*
 * Converts the card_details list into LiveCard rows, dropping null entries and cards that
 * LiveCardData.convert rejects, then sorts them by rank in ascending order. Example: valid cards
 * with ranks 3, 1 and 2 come out as 1, 2, 3. A missing list yields an empty result, never null.
 */
package com.lorvetro.app.network.models.search;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.database.dao.LiveCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveCardsResponse {


    @SerializedName("card_details")
    private List<LiveCardData> cardDetails;

    public LiveCardsResponse() {
    }

    public LiveCardsResponse(List<LiveCardData> cardDetails) {
        this.cardDetails = cardDetails;
    }

    public List<LiveCard> convert() {
        List<LiveCard> cardData = new ArrayList<>();
        if (this.cardDetails != null) {
            for (LiveCardData item : this.cardDetails) {
                LiveCard cardDataLocal = item != null ? item.convert() : null;
                if (cardDataLocal != null) {
                    cardData.add(cardDataLocal);
                }
            }
            if (!cardData.isEmpty()) {
                // Integer.compare avoids the int overflow that subtracting one rank from another
                // could cause.
                Collections.sort(cardData,
                        (o1, o2) -> Integer.compare(o1.getRank(), o2.getRank()));
            }
        }
        return cardData;
    }

    public List<LiveCardData> getCardDetails() {
        return cardDetails;
    }
}
