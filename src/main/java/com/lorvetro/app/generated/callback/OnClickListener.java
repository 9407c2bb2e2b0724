/*
 * Forwards each View click to a shared Listener's onClick2 together with the position fixed at
 * construction, so one handler can serve several views by id.
 */
package com.lorvetro.app.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int position;

    public interface Listener {
        void onClick2(int position, View view);
    }

    public OnClickListener(Listener onClickListener, int position) {
        this.listener = onClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onClick2(this.position, view);
    }
}
