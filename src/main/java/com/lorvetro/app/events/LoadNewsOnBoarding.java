/*
 * Pairs a success flag with a callback, both public and mutable.
 */
package com.lorvetro.app.events;

public class LoadNewsOnBoarding {
    public boolean success;
    public Runnable callback;

    public LoadNewsOnBoarding(boolean success, Runnable callback) {
        this.success = success;
        this.callback = callback;
    }
}
