// Stand-in for the overscroll library me.everything:overscroll-decor-android (not served by the registry).
package me.everything.android.ui.overscroll;

public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
