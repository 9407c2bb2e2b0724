/*
 * Holds the two views of a scrollbar layout, a carbon LinearLayout container and a carbon
 * FrameLayout frame, which its subclass supplies once through the constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class ScrollbarViewBinding extends ViewDataBinding {

    @NonNull
    public final carbon.widget.LinearLayout container;
    @NonNull
    public final carbon.widget.FrameLayout frame;

    /**
     * The local field count is passed through unchanged; the subclass passes 0 because it observes
     * nothing.
     */
    protected ScrollbarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.LinearLayout container
        , carbon.widget.FrameLayout frame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frame = frame;
    }
}
