// Stand-in for the overscroll library me.everything:overscroll-decor-android (not served by the registry).
package me.everything.android.ui.overscroll;

import android.view.View;

public interface IOverScrollDecor {
    View getView();

    void setOverScrollStateListener(IOverScrollStateListener listener);

    void setOverScrollUpdateListener(IOverScrollUpdateListener listener);
}
