package com.lorvetro.app.models.cards;

/**
 * The card shown while the feed reloads after a relevancy change: loading, success, failure or no
 * internet.
 */
public class LoadRelevancyRefreshCard extends Card {

    private State state;

    public LoadRelevancyRefreshCard(State state) {
        super(Type.LOAD_RELEVANCY_REFRESH);
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public enum State {
        STATE_LOADING,
        STATE_SUCCESS,
        STATE_FAILURE,
        STATE_NO_INTERNET
    }
}
