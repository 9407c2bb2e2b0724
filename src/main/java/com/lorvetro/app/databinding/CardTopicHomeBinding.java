/*
 * Base type for the topic-home card binding. It holds four views, each assigned once in the
 * constructor: a progress indicator, a topics list, a chip group and its horizontal scroll view.
 * It declares no model field, so there is nothing here to observe.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public abstract class CardTopicHomeBinding extends ViewDataBinding {
    protected CardTopicHomeBinding(Object bindingComponent, View root, int localFieldCount
            , CircularProgressIndicator progressIndicator
            , AppRecyclerView topicsList
            , ChipGroup chipGroup
            , HorizontalScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressIndicator = progressIndicator;
        this.topicsList = topicsList;
        this.chipGroup = chipGroup;
        this.scrollView = scrollView;
    }
    public final CircularProgressIndicator progressIndicator;
    public final AppRecyclerView topicsList;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView scrollView;
}
