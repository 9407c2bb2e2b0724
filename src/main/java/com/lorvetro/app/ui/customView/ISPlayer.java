/*
 * MediaPlayer that records a coarse state of its own in the overridden pause, prepareAsync, reset
 * and start calls, and reports isPlaying as false unless that state is playable.
 */
package com.lorvetro.app.ui.customView;

import android.media.MediaPlayer;

public class ISPlayer extends MediaPlayer {
    public static int stateIdle=0;
    public static int statePreparing=1;
    public static int stateStarted=3;
    public static int statePaused=4;
    public static int stateCompleted=5;
    private int state=stateIdle;

    public boolean isPlayableState(){
        return  !(state==stateCompleted ||state==stateIdle ||state==statePreparing);
    }
    /**
     * The check short-circuits, so the platform isPlaying is not queried while idle, preparing or
     * completed.
     */
    @Override
    public boolean isPlaying(){
        return isPlayableState() && super.isPlaying();
    }
    /**
     * State is assigned only after the super call returns, so a call that throws leaves the
     * recorded state unchanged.
     */
    @Override
    public void pause() {
        super.pause();
        state=statePaused;
    }

    @Override
    public void prepareAsync() {
        super.prepareAsync();
        state=statePreparing;
    }

    @Override
    public void reset() {
        try {
            super.reset();
        }catch (Exception e){
        }
        state=stateIdle;
    }

    @Override
    public void start() {
        super.start();
        state=stateStarted;
    }

}
