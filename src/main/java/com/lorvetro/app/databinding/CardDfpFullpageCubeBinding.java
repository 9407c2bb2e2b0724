/*
 * Base binding for a full-page cube card with no view model. It holds the ViewPager2 pager and the
 * NonSkippableViewLayout that CardDfpFullpageCubeBindingImpl passes in from its bindings array.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvetro.app.ui.customView.NonSkippableViewLayout;

public abstract class CardDfpFullpageCubeBinding extends ViewDataBinding {

    public final NonSkippableViewLayout nonSkippableLayout;
    public final ViewPager2 pager;

    protected CardDfpFullpageCubeBinding(Object bindingComponent, View view, int viewCount
            , NonSkippableViewLayout nonSkippableLayout
            , ViewPager2 pager
    ) {
        super(bindingComponent, view, viewCount);
        this.nonSkippableLayout = nonSkippableLayout;
        this.pager = pager;
    }
}
