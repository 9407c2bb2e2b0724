// Stand-in for com.bekawestberg.loopinglayout.library.LoopingLayoutManager (the looping-layout
// library, not served by the registry): a plain vertical LinearLayoutManager, without wrap-around.
package com.bekawestberg.loopinglayout.library;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LoopingLayoutManager extends LinearLayoutManager {
    public LoopingLayoutManager(Context context) {
        super(context);
    }
}
