package com.lorvetro.app.models.cards;

import com.lorvetro.app.models.LoadMoreCardData;

/**
 * The card at the end of a feed page: loading, retry, no internet, failure, success or finished.
 * isFirst tells that it stands first in an otherwise empty feed.
 */
public class LoadMoreCard extends Card<LoadMoreCardData> {

    private State state;
    private boolean isFirst;

    public LoadMoreCard(State state) {
        this(state, false);
    }

    public LoadMoreCard(State state, boolean isFirst) {
        super(Type.LOAD_MORE);
        this.state = state;
        this.isFirst = isFirst;
    }

    public LoadMoreCard(LoadMoreCardData data) {
        super(Type.LOAD_MORE, data);
        this.state = data.getState();
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public enum State {
        STATE_LOADING,
        STATE_SUCCESS,
        STATE_FAILURE,
        STATE_NO_INTERNET,
        STATE_RETRY,
        STATE_FINISHED
    }
}
