/*
 * Configures a MediaPlayer when run: it gives the player a data source and an output surface, then
 * starts asynchronous preparation. Failures are logged with the URI and a stack trace instead of
 * being rethrown.
 */
package com.lorvetro.app.ui.customView;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import androidx.appcompat.app.AppCompatActivity;

public class PlayerRunnable implements Runnable {
    private MediaPlayer mediaPlayer;
    private AppCompatActivity activity;
    private Uri uri;
    private Surface surface;

    public PlayerRunnable() {
    }

    public PlayerRunnable(MediaPlayer mediaPlayer, AppCompatActivity activity, Uri uri, Surface surface) {
        this.mediaPlayer = mediaPlayer;
        this.activity = activity;
        this.uri = uri;
        this.surface = surface;
    }

    @Override
    public void run() {
        try {
            // MediaPlayer needs its data source before prepareAsync, which returns at once and
            // reports readiness through the player's own listeners.
            mediaPlayer.setDataSource(activity, uri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.d("zaza", "error " + uri);
            e.printStackTrace();
        }
    }
}
