/*
 * Declares the view references of a profile information item for a ViewDataBinding: twenty-four
 * public final fields. The first fifteen use imported types and the last nine use fully qualified
 * ones. A concrete subclass resolves every view and passes them in declaration order. The
 * constructor forwards the binding component, root and observable-field count to ViewDataBinding
 * and then copies each argument into its field. No other state is kept.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemProfileInfoBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
     * references, so views constrained to it move as those views grow.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    /**
     * A Flow helper lays out its referenced views as a chain or as wrapping rows inside the parent
     * ConstraintLayout; it has no children of its own.
     */
    @NonNull
    public final Flow tagFlow;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * A Group changes the visibility of all its referenced views together; it is not their parent.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView footerText;

    /**
     * From here on the fields use fully qualified types; these are the same classes as the
     * imported ones above, so no new widget type is introduced.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonFollow;

    @NonNull
    public final android.widget.LinearLayout containerFollowers;

    @NonNull
    public final android.widget.LinearLayout containerFollowing;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupProfileView;

    @NonNull
    public final android.widget.ImageView ivProfile;

    @NonNull
    public final android.widget.TextView tvFollowersCount;

    @NonNull
    public final android.widget.TextView tvFollowersText;

    @NonNull
    public final android.widget.TextView tvFollowingCount;

    @NonNull
    public final android.widget.TextView tvFollowingText;

    /**
     * Arguments must arrive in declaration order. Swapping two of the same type, such as any of
     * the many TextViews, still compiles but attaches the wrong view to a field.
     */
    protected ItemProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, TextView titleText, MaterialButton actionButton, LinearLayout leftContainer, LinearLayout rightContainer, Flow tagFlow, MaterialCardView cardView, Group contentGroup, ShapeableImageView avatarImage, TextView nameText, TextView dateText, TextView countText, TextView statusText, TextView summaryText, TextView footerText, com.google.android.material.button.MaterialButton buttonFollow, android.widget.LinearLayout containerFollowers, android.widget.LinearLayout containerFollowing, androidx.constraintlayout.widget.Group groupProfileView, android.widget.ImageView ivProfile, android.widget.TextView tvFollowersCount, android.widget.TextView tvFollowersText, android.widget.TextView tvFollowingCount, android.widget.TextView tvFollowingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.tagFlow = tagFlow;
        this.cardView = cardView;
        this.contentGroup = contentGroup;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.footerText = footerText;
        this.buttonFollow = buttonFollow;
        this.containerFollowers = containerFollowers;
        this.containerFollowing = containerFollowing;
        this.groupProfileView = groupProfileView;
        this.ivProfile = ivProfile;
        this.tvFollowersCount = tvFollowersCount;
        this.tvFollowersText = tvFollowersText;
        this.tvFollowingCount = tvFollowingCount;
        this.tvFollowingText = tvFollowingText;
    }
}
