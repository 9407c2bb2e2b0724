/*
 * Forwards long clicks to a shared Listener along with the stored position; the Listener's boolean
 * is returned unchanged, so it decides whether Android treats the long click as consumed.
 */
package com.lorvetro.app.generated.callback;

import android.view.View;

public final class OnLongClickListener implements View.OnLongClickListener {
    final Listener listener;
    final int position;

    public interface Listener {
        boolean onLongClick2(int position, View view);
    }

    public OnLongClickListener(Listener onLongClickListener, int position) {
        this.listener = onLongClickListener;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.listener.onLongClick2(this.position, view);
    }
}
