/*
 * Single callback mirroring Android MediaPlayer completion, error, prepared, info and buffering
 * events, so one object can receive them all.
 */
package com.lorvetro.app.interfaces;

import android.media.MediaPlayer;

public interface MediaPlayerListener {
    void onCompletion(MediaPlayer mediaPlayer);
    boolean onError(MediaPlayer mediaPlayer, int what, int extra);
    void onPrepared(MediaPlayer mediaPlayer);
    boolean onInfo(MediaPlayer mediaPlayer, int what, int extra);
    void onBufferingUpdate(MediaPlayer mediaPlayer, int percent, int extra);
}
