// Stand-in for the overscroll library me.everything:overscroll-decor-android (not served by the registry).
package me.everything.android.ui.overscroll.adapters;

import android.view.View;
import android.widget.AbsListView;

public class AbsListViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {
    protected final AbsListView view;

    public AbsListViewOverScrollDecorAdapter(AbsListView view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isInAbsoluteStart() {
        return !view.canScrollVertically(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return !view.canScrollVertically(1);
    }
}
