/*
 * Binds the profile news item layout to thirty typed child views plus its ConstraintLayout root.
 * inflate builds the view tree without attaching it and hands it to bind. bind fetches each child
 * by id in a fixed sequence and, once all thirty are present, passes them to the private
 * constructor in that same sequence. One missing id stops the sequence at that point and becomes a
 * NullPointerException naming the resource, so a partly filled binding is never returned. Beyond
 * the references and the root, the instance keeps no state.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvetro.app.R;

/**
 * Item layout for profile news item.
 */
public final class ItemProfileNewsBinding implements ViewBinding {
    /**
     * Root of the inflated item, returned by getRoot; bind casts the view it receives to this
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier takes its position from the outermost edge of the views it references, so
     * constraints against barrierTop, barrierMiddle or barrierBottom follow whichever referenced
     * view reaches furthest.
     */
    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final Barrier barrierMiddle;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * A Flow helper arranges its referenced views as a chain or as wrapping rows inside the
     * ConstraintLayout; the views stay children of the root.
     */
    @NonNull
    public final Flow flow;

    /**
     * A Guideline never draws anything; it is a fixed position in the parent that other views
     * constrain to.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final View dividerView;

    /**
     * The fields from here on use fully qualified types. bind resolves them after the eighteen
     * fields above, while the constructor assigns them first.
     */
    @NonNull
    public final android.widget.LinearLayout containerStatusReason;

    /**
     * Declared as plain View rather than Flow, so only View methods are reachable without a cast.
     */
    @NonNull
    public final android.view.View flowAnalytics;

    @NonNull
    public final android.widget.TextView tvBookmarkCount;

    @NonNull
    public final android.widget.TextView tvFullStoryCount;

    @NonNull
    public final android.widget.TextView tvShareCount;

    /**
     * A MaterialButton, which is a TextView subclass, so text can be set on it just like the tv
     * fields around it.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton tvStatus;

    @NonNull
    public final android.widget.TextView tvStatusReason;

    @NonNull
    public final android.widget.TextView tvViewsCount;

    @NonNull
    public final android.view.View viewSeperator;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.ImageView buttonMenu;

    private ItemProfileNewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierTop, @NonNull Barrier barrierMiddle,
            @NonNull Barrier barrierBottom, @NonNull TextView titleText,
            @NonNull ShapeableImageView avatarImage, @NonNull LinearLayout contentLayout,
            @NonNull Flow flow, @NonNull Guideline guideline,
            @NonNull ShapeableImageView thumbnailImage, @NonNull TextView headlineText,
            @NonNull TextView sourceText, @NonNull TextView timeText, @NonNull TextView summaryText,
            @NonNull TextView ageText, @NonNull TextView commentCountText,
            @NonNull TextView shareText, @NonNull TextView likeText, @NonNull View dividerView, android.widget.LinearLayout containerStatusReason, android.view.View flowAnalytics, android.widget.TextView tvBookmarkCount, android.widget.TextView tvFullStoryCount, android.widget.TextView tvShareCount, com.google.android.material.button.MaterialButton tvStatus, android.widget.TextView tvStatusReason, android.widget.TextView tvViewsCount, android.view.View viewSeperator, android.widget.TextView tvTitle, android.widget.ImageView ivImage, android.widget.ImageView buttonMenu) {
        // Assignment order differs from the parameter order, which has no effect since every line
        // stores only its own argument.
        this.rootView = rootView;
        this.buttonMenu = buttonMenu;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.viewSeperator = viewSeperator;
        this.tvViewsCount = tvViewsCount;
        this.tvStatusReason = tvStatusReason;
        this.tvStatus = tvStatus;
        this.tvShareCount = tvShareCount;
        this.tvFullStoryCount = tvFullStoryCount;
        this.tvBookmarkCount = tvBookmarkCount;
        this.flowAnalytics = flowAnalytics;
        this.containerStatusReason = containerStatusReason;
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierBottom = barrierBottom;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.flow = flow;
        this.guideline = guideline;
        this.thumbnailImage = thumbnailImage;
        this.headlineText = headlineText;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.summaryText = summaryText;
        this.ageText = ageText;
        this.commentCountText = commentCountText;
        this.shareText = shareText;
        this.likeText = likeText;
        this.dividerView = dividerView;
    }

    /**
     * Returns the same root instance that bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent can still provide layout params; addView follows only when
        // attachToParent is true, and a non-null parent is then needed.
        View root = inflater.inflate(R.layout.C3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate ends in bind, so a layout lacking a required id fails at inflation time
        // rather than on later use.
        return bind(root);
    }

    @NonNull
    public static ItemProfileNewsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the absent
        // view's id, and the code after the block reports it.
        missingId: {
            id = R.id.H;
            // findChildViewById searches the descendants of rootView but not rootView itself, and
            // returns null when nothing matches or when rootView is not a ViewGroup.
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            id = R.id.K;
            Barrier barrierMiddle = ViewBindings.findChildViewById(rootView, id);
            if (barrierMiddle == null) {
                break missingId;
            }

            id = R.id.N;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            // Order decides the error message: if both R.id.o1 and R.id.y1 were absent, only
            // R.id.o1 would be named, because the first break wins.
            id = R.id.o1;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.y1;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.k3;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.e7;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.R7;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.lb;
            ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.Lk;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.fl;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.vl;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.zl;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.Al;
            TextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.Hl;
            TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.Il;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.Ul;
            TextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }

            id = R.id.cr;
            // The generic lookup takes its target type from the variable, so any View with this id
            // passes here.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The remaining lookups follow the same required-and-checked pattern, only with
            // readable resource names.
            id = R.id.container_status_reason;
            android.widget.LinearLayout containerStatusReason = ViewBindings.findChildViewById(rootView, id);
            if (containerStatusReason == null) {
              break missingId;
            }

            id = R.id.flow_analytics;

            android.view.View flowAnalytics = ViewBindings.findChildViewById(rootView, id);

            if (flowAnalytics == null) {

              break missingId;

            }


            // Each count text view below is required; a layout without any one of them makes bind
            // throw.
            id = R.id.tv_bookmark_count;


            android.widget.TextView tvBookmarkCount = ViewBindings.findChildViewById(rootView, id);


            if (tvBookmarkCount == null) {


              break missingId;


            }



            id = R.id.tv_full_story_count;



            android.widget.TextView tvFullStoryCount = ViewBindings.findChildViewById(rootView, id);



            if (tvFullStoryCount == null) {



              break missingId;



            }




            id = R.id.tv_share_count;




            android.widget.TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);




            if (tvShareCount == null) {




              break missingId;




            }





            id = R.id.tv_status;





            // findChildViewById casts to the variable's type without checking, so a view of
            // another class with this id throws ClassCastException on this line instead of taking
            // the missing-id path.
            com.google.android.material.button.MaterialButton tvStatus = ViewBindings.findChildViewById(rootView, id);





            if (tvStatus == null) {





              break missingId;





            }






            id = R.id.tv_status_reason;






            android.widget.TextView tvStatusReason = ViewBindings.findChildViewById(rootView, id);






            if (tvStatusReason == null) {






              break missingId;






            }







            id = R.id.tv_views_count;







            android.widget.TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);







            if (tvViewsCount == null) {







              break missingId;







            }








            // R.id.view_seperator must exist under exactly this spelling, or this line does not
            // compile.
            id = R.id.view_seperator;








            android.view.View viewSeperator = ViewBindings.findChildViewById(rootView, id);








            if (viewSeperator == null) {








              break missingId;








            }









            id = R.id.tv_title;









            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);









            if (tvTitle == null) {









              break missingId;









            }










            id = R.id.iv_image;










            android.widget.ImageView ivImage = ViewBindings.findChildViewById(rootView, id);










            if (ivImage == null) {










              break missingId;










            }











            id = R.id.button_menu;











            android.widget.ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);











            if (buttonMenu == null) {











              break missingId;











            }












            // Reached only after all thirty lookups succeed; the cast to ConstraintLayout still
            // throws ClassCastException if the root is some other class.
            return new ItemProfileNewsBinding((ConstraintLayout) rootView, barrierTop,
                    barrierMiddle, barrierBottom, titleText, avatarImage, contentLayout, flow,
                    guideline, thumbnailImage, headlineText, sourceText, timeText, summaryText,
                    ageText, commentCountText, shareText, likeText, dividerView, containerStatusReason, flowAnalytics, tvBookmarkCount, tvFullStoryCount, tvShareCount, tvStatus, tvStatusReason, tvViewsCount, viewSeperator, tvTitle, ivImage, buttonMenu);
        }
        // getResourceName gives the full package:type/entry name of the saved id; if the id has no
        // resource name, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
