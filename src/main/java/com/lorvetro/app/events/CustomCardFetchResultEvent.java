/*
 * Holds a custom card fetch result: the key, the card and a message, stored as given with no null
 * checks and exposed through getters.
 */
package com.lorvetro.app.events;

import com.lorvetro.app.database.dao.CustomCard;

public class CustomCardFetchResultEvent {

    private String key;
    private CustomCard card;
    String message;

    public CustomCardFetchResultEvent(String key, CustomCard card, String message) {
        this.key = key;
        this.card = card;
        this.message = message;
    }

    public CustomCard getCard() {
        return card;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }
}
