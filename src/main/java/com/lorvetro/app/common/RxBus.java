/*
 * App-wide event bus over a serialized PublishRelay. Any thread may post, and each event reaches
 * only the observers subscribed at that moment, with no replay.
 */
package com.lorvetro.app.common;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

import javax.inject.Singleton;

@Singleton
public class RxBus {

    private final Relay relay = PublishRelay.create().toSerialized();

    public void post(Object event) {
        relay.accept(event);
    }

    public Observable<Object> observe() {
        return relay;
    }

}
