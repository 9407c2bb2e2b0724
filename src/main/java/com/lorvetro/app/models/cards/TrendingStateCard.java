package com.lorvetro.app.models.cards;

/**
 * The card shown while the trending stories load: loading, no internet or failure.
 */
public class TrendingStateCard extends Card {

    private State state;

    public TrendingStateCard(State state) {
        super(Type.LOADING_TRENDING);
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
        STATE_FAILURE,
        STATE_NO_INTERNET
    }
}
