/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry
 * mirror does not serve. Only the entry point the app names; it holds no remote values.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }
}
