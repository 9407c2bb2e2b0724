/*
 * Pairs a fixed Type with an optional CardData model, and is the base for the card classes that
 * follow. getGson derives a Gson from the application's shared instance with CardTypeAdapter
 * registered for Card, so Card values go through that adapter. isSame decides whether two cards
 * stand for the same item by comparing a type-specific key. The Type enum lists every kind of card
 * the feed can hold.
 */
package com.lorvetro.app.models.cards;

import com.google.gson.Gson;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.typeadapter.CardTypeAdapter;
import com.lorvetro.app.models.cards.deck.DeckCard;

import java.util.Objects;

public class Card<T extends CardData> {
    private final Type cardType;
    /**
     * Stays null when the one-argument constructor is used, as with the load, location and
     * notification cards.
     */
    protected T model;

    public Card(Type cardType) {
        this.cardType = cardType;
    }

    public Card(Type cardType, T model) {
        this.cardType = cardType;
        this.model = model;
    }

    /**
     * Builds a fresh Gson on each call. newBuilder copies the shared instance's configuration, so
     * registering the adapter leaves the application's Gson unchanged.
     */
    public static Gson getGson() {
        return InShortsApp.getInstance().getGson().newBuilder()
                .registerTypeAdapter(Card.class, new CardTypeAdapter())
                .create();
    }

    /**
     * False for a null card or for differing types. Types with no case below, such as RATE_US,
     * also give false even when both arguments are the same object.
     */
    public static boolean isSame(Card card1, Card card2) {
        if (card1 == null || card2 == null || (card1.getCardType() != card2.getCardType())) {
            return false;
        }

        // Each case casts both cards to the class tied to that type, so a card must carry the Type
        // that matches its class.
        switch (card1.getCardType()) {
            case NEWS:
                if (((NewsCard) card1).getModel().news.getNewsId()
                        .equals(((NewsCard) card2).getModel().news.getNewsId())) {
                    return true;
                }
                break;
            case CUSTOM:
                if (((CustomTypeCard) card1).getModel().getCardId()
                        .equals(((CustomTypeCard) card2).getModel().getCardId())) {
                    return true;
                }
                break;
            case AD:
                // AD cards match only when both point to the same ad object (reference equality),
                // not merely an equal one.
                if (((AdCard) card1).getAd() == ((AdCard) card2).getAd()) {
                    return true;
                }
                break;
            case DECK:
                // Objects.equals tolerates null, so two deck cards that both have a null deck id
                // count as the same.
                if (Objects.equals(((DeckCard) card1).getDeckId(), ((DeckCard) card2).getDeckId())) {
                    return true;
                }
                break;
            case VIDEO_NEWS:
                if (((VideoNewsCard) card1).getModel().news.getNewsId()
                        .equals(((VideoNewsCard) card2).getModel().news
                                .getNewsId())) {
                    return true;
                }
                break;
            case OTHER_CARD:
                // Casts to OtherCardsData and compares the models' hash ids.
                if (((OtherCardsData) card1).getModel().getHashId()
                        .equals(((OtherCardsData) card2).getModel().getHashId())) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    public Type getCardType() {
        return cardType;
    }

    public T getModel() {
        return model;
    }

    public enum Type {
        NEWS,
        VIDEO_NEWS,
        RATE_US,
        SPONSORED_RATE_US,
        SHARE_US,
        LOAD_MORE,
        EMPTY,
        BOOKMARKS_EMPTY,
        DONE_BOOKMARK,
        TOSS_EMPTY,
        LIKED_EMPTY,
        ONBOARDING,
        DONE_TRENDING,
        DONE_UNREAD,
        LOADING_TRENDING,
        MY_FEED_DONE,
        FORCE_UPDATE,
        CUSTOM,
        SEARCH_LOADING,
        NEWS_LOAD,
        AD,
        LOAD_ONBOARDING,
        CUSTOM_CARD_LOAD,
        VIDEO_OPINION,
        FEED_LOCATION,
        FEED_NOTIFICATION,
        DECK,
        DECK_COVER,
        DECK_COVER_2,
        DECK_COVER_3,
        DECK_COVER_4,
        DECK_COVER_5,
        DECK_COVER_6,
        DECK_COVER_7,
        DECK_COVER_8,
        DECK_COVER_9,
        DECK_CONTENT,
        DECK_FINISHED,
        DECK_FINISHED_2,
        DECK_EXPLORE_MORE,
        DECK_EXPLORE_MORE_2,
        DECK_EXPLORE_MORE_3,
        FEEDBACK_FINISHED,
        FEED_PERSONALIZED_SUCCESS,
        RELEVANCY,
        LOAD_RELEVANCY_REFRESH,
        RELEVANCY_TOPIC,
        RELEVANCY_PREFERENCES,
        DISCUSSIONS_CARD,
        TOPIC_HOME,
        OTHER_CARD,
        SPACES_DIGEST_DECK_EXPLORE_CARD,
        SPACES_CURATED_PICKS_EXPLORE_CARD,
        MULTI_VIDEO,
        CANCELLATION_FEEDBACK_CARD,
        PORTFOLIO,
        SUB_TOPICS_HOME
    }
}
