/*
 * Adapts CompoundButton checked-state changes into calls on one shared Listener, adding the int
 * position fixed at construction so a single Listener can tell apart many buttons wired with
 * different ids.
 */
package com.lorvetro.app.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Listener listener;
    final int position;

    public interface Listener {
        void onCheckedChanged2(int position, CompoundButton view, boolean isChecked);
    }

    public OnCheckedChangeListener(Listener onCheckedChangeListener, int position) {
        this.listener = onCheckedChangeListener;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        this.listener.onCheckedChanged2(this.position, view, isChecked);
    }
}
