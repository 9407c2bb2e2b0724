// Stand-in for Firebase App Indexing (firebase-appindexing), which the registry does not serve.
// Only the members the app calls; actions are accepted and nothing is sent.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions() {
    };

    public static FirebaseUserActions getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> start(Action action) {
        return Tasks.forResult(null);
    }

    public Task<Void> end(Action action) {
        return Tasks.forResult(null);
    }
}
