/*
 * Abstract binding that exposes four views of a topic item as public final fields, so callers
 * reach them without lookups. ItemTopicVhBindingImpl fills these fields from the mapped hierarchy.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTopicVhBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout topicLayout;

    public final android.widget.ImageView topicImage;

    public final carbon.widget.FrameLayout topicFrame;

    public final android.widget.TextView topicTitle;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots, and the impl
     * passes 0.
     */
    protected ItemTopicVhBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout topicLayout
        , android.widget.ImageView topicImage
        , carbon.widget.FrameLayout topicFrame
        , android.widget.TextView topicTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicLayout = topicLayout;
        this.topicImage = topicImage;
        this.topicFrame = topicFrame;
        this.topicTitle = topicTitle;
    }

}
