/*
 * Holds one success flag; the constructor always overwrites the false initializer.
 */
package com.lorvetro.app.events;

public class MyFeedRefreshed {
    public boolean success = false;

    public MyFeedRefreshed(boolean success) {
        this.success = success;
    }
}
