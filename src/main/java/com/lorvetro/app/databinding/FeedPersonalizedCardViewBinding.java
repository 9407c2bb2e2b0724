/*
 * Declares the typed view fields and the view-model slot for a personalized feed card layout whose
 * container is a carbon ConstraintLayout. A subclass locates the views and passes them up, and the
 * constructor stores them once the base class has recorded the root and the number of observable
 * slots. The constructor's parameter order differs from the field order, so callers must match
 * arguments by their position in the parameter list.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.ui.customView.cardView.FeedPersonalizedCardViewModel;

public abstract class FeedPersonalizedCardViewBinding extends ViewDataBinding {

    public final Group cardElementContainer;
    public final ImageView ivVmAvatar;
    public final ImageView ivVmTabIcon;
    public final LinearLayout llVmCardFooter;
    public final ImageView stickyShareIcon;
    public final TextView tvVmCount;
    public final TextView tvVmCreator;
    public final TextView tvVmLabel;
    public final ConstraintLayout vgVmContainer;
    /**
     * Written by the subclass's setVm and read both during executeBindings and on card clicks.
     */
    protected FeedPersonalizedCardViewModel mVm;

    protected FeedPersonalizedCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivVmAvatar
        , ConstraintLayout vgVmContainer
        , Group cardElementContainer
        , ImageView ivVmTabIcon
        , TextView tvVmCount
        , LinearLayout llVmCardFooter
        , ImageView stickyShareIcon
        , TextView tvVmCreator
        , TextView tvVmLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardElementContainer = cardElementContainer;
        this.ivVmAvatar = ivVmAvatar;
        this.ivVmTabIcon = ivVmTabIcon;
        this.llVmCardFooter = llVmCardFooter;
        this.stickyShareIcon = stickyShareIcon;
        this.tvVmCount = tvVmCount;
        this.tvVmCreator = tvVmCreator;
        this.tvVmLabel = tvVmLabel;
        this.vgVmContainer = vgVmContainer;
    }

}
