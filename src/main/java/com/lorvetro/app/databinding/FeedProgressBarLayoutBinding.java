/*
 * Holds the progress bar and the loading text view of a progress layout for a data-binding
 * subclass, which supplies both views and the observable-slot count to the constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FeedProgressBarLayoutBinding extends ViewDataBinding {

    public final ProgressBar pbVmProgressBarLayout;
    public final TextView tvVmLoading;

    protected FeedProgressBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar pbVmProgressBarLayout
        , TextView tvVmLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbVmProgressBarLayout = pbVmProgressBarLayout;
        this.tvVmLoading = tvVmLoading;
    }

}
