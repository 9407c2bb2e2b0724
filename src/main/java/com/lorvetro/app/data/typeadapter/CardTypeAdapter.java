/*
 * Lets Gson read and write Card objects by their cardType value. Both directions share one
 * enum-to-class mapping. A type with a mapped subclass goes back to the Gson context with that
 * subclass as the target type. Any other type is written and read as a bare Card holding only its
 * type.
 */
package com.lorvetro.app.data.typeadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lorvetro.app.models.cards.CancellationFeedbackCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.OtherCardsData;
import com.lorvetro.app.models.cards.VideoNewsCard;

import java.lang.reflect.Type;

/**
 * Adapter to help serialize and deserialize inner Card objects.
 */
public class CardTypeAdapter implements JsonSerializer<Card>, JsonDeserializer<Card> {
    /**
     * Fetches the subclass of Card to be parsed from json for a given card type.
     */
    private Type classForCardType(Card.Type cardType) {
        // Stays null for any Card.Type without a case, which both callers treat as having no
        // subclass.
        Type type = null;
        switch (cardType) {
            case NEWS:
                type = NewsCard.class;
                break;
            case OTHER_CARD:
                type = OtherCardsData.class;
                break;
            case CUSTOM:
                type = CustomTypeCard.class;
                break;
            case VIDEO_NEWS:
                type = VideoNewsCard.class;
                break;
            case CANCELLATION_FEEDBACK_CARD:
                type = CancellationFeedbackCard.class;
                break;
        }
        return type;
    }

    /**
     * A missing cardType field leads to a NullPointerException, and a name that is not a Card.Type
     * constant makes valueOf throw IllegalArgumentException.
     */
    @Override
    public Card deserialize(JsonElement json, Type typeOfT,
                            JsonDeserializationContext context) {
        //Type and casting of the property "cardType" of the json body, which will specify the type of card.
        Card.Type typeOfCard = Card.Type.valueOf(json.getAsJsonObject().get("cardType").getAsString());
        Type type = classForCardType(typeOfCard);
        if (type != null) {
            return context.deserialize(json, type);
        }
        // Any other JSON fields are dropped, so only the type survives.
        return new Card<>(typeOfCard);
    }

    @Override
    public JsonElement serialize(Card src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        Card.Type cardType = src.getCardType();
        Type type = classForCardType(cardType);
        if (type != null) {
            return context.serialize(src, type);
        }

        // For example, a card of an unmapped type is written as an object whose only property is
        // cardType set to its enum name, and deserialize turns that back into a bare Card of the
        // same type.
        JsonObject object = new JsonObject();
        object.addProperty("cardType", cardType.name());
        return object;
    }
}
