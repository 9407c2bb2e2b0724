/*
 * Looks up the children of a create-short screen under a NestedScrollView root and holds them as
 * typed final fields. bind is the only way to build an instance. It looks up each required child
 * id in a fixed order and stops at the first one that is not found, throwing with that id's name.
 * Otherwise it passes every view to the private constructor, which stores them by position. The
 * root itself is not looked up but cast, and the same object is stored as both rootView and
 * scrollView, which getRoot returns.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvetro.app.R;

public final class FragmentCreateShortBinding implements ViewBinding {
    /**
     * Every public field is non-null once bind returns, because bind throws before construction if
     * any lookup comes back null.
     */
    public final MaterialButton actionButton;
    public final CheckBox agreeCheckBox;
    public final Barrier barrier;
    public final ShapeableImageView coverImage;
    public final TextView counterText;
    public final TextInputEditText descriptionInput;
    public final TextView descriptionLabel;
    public final TextInputLayout descriptionLayout;
    /**
     * Held privately and exposed only through getRoot, typed as NestedScrollView so callers need
     * no cast.
     */
    private final NestedScrollView rootView;
    public final Group firstGroup;
    /**
     * The three dividers and footerView are typed as plain View, so a view of any class with those
     * ids is accepted.
     */
    public final View firstDivider;
    public final View footerView;
    public final TextView hintText;
    public final ImageView imageView;
    public final View secondDivider;
    public final Group secondGroup;
    /**
     * Same object as rootView; bind passes its cast of the root view for both.
     */
    public final NestedScrollView scrollView;
    public final TextInputEditText subtitleInput;
    public final TextView subtitleLabel;
    public final TextInputLayout subtitleLayout;
    public final TextInputEditText titleInput;
    public final TextView titleLabel;
    public final TextInputLayout titleLayout;
    public final View thirdDivider;
    public final LinearProgressIndicator progressIndicator;

    /**
     * Requires a view whose root is a NestedScrollView and whose descendants include each id below
     * with the right class. A view that has the right id but another class fails its cast with
     * ClassCastException rather than reaching the NullPointerException at the end.
     */
    public static FragmentCreateShortBinding bind(View view) {
        // i always holds the id currently being looked up, so when a lookup fails the throw below
        // reports exactly that id.
        int i = R.id.O;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = R.id.f0;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.h0;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                if (materialButton != null) {
                    i = R.id.t6;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                    if (textInputEditText != null) {
                        i = R.id.v6;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                        if (textInputEditText2 != null) {
                            i = R.id.w6;
                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                            if (textInputEditText3 != null) {
                                i = R.id.E7;
                                Group group = (Group) ViewBindings.findChildViewById(view, i);
                                if (group != null) {
                                    i = R.id.J7;
                                    Group group2 = (Group) ViewBindings.findChildViewById(view, i);
                                    if (group2 != null) {
                                        i = R.id.pb;
                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                        if (shapeableImageView != null) {
                                            i = R.id.le;
                                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
                                            if (checkBox != null) {
                                                // The root is cast, not searched for. A root of
                                                // another class throws ClassCastException here,
                                                // after the first ten lookups have already
                                                // succeeded.
                                                NestedScrollView nestedScrollView = (NestedScrollView) view;
                                                i = R.id.Bh;
                                                // findChildViewById searches only below the root, so
                                                // the root itself never satisfies this or any other
                                                // id.
                                                View firstDividerView = ViewBindings.findChildViewById(view, i);
                                                if (firstDividerView != null) {
                                                    i = R.id.Dh;
                                                    View secondDividerView = ViewBindings.findChildViewById(view, i);
                                                    if (secondDividerView != null) {
                                                        i = R.id.Fh;
                                                        View thirdDividerView = ViewBindings.findChildViewById(view, i);
                                                        if (thirdDividerView != null) {
                                                            i = R.id.rj;
                                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                            if (textInputLayout != null) {
                                                                i = R.id.tj;
                                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                if (textInputLayout2 != null) {
                                                                    i = R.id.uj;
                                                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (textInputLayout3 != null) {
                                                                        i = R.id.gl;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView != null) {
                                                                            i = R.id.yl;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView2 != null) {
                                                                                i = R.id.El;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.Ml;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView4 != null) {
                                                                                        i = R.id.Nl;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView5 != null) {
                                                                                            i = R.id.rq;
                                                                                            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, i);
                                                                                            if (linearProgressIndicator != null) {
                                                                                                i = R.id.Zq;
                                                                                                View footer = ViewBindings.findChildViewById(view, i);
                                                                                                if (footer != null) {
                                                                                                    // All 23 lookups succeeded. Arguments follow the
                                                                                                    // constructor's parameter order, which differs from
                                                                                                    // the field declaration order, and nestedScrollView
                                                                                                    // appears twice: once as the root and once as
                                                                                                    // scrollView.
                                                                                                    return new FragmentCreateShortBinding(nestedScrollView, barrier, imageView, materialButton, textInputEditText, textInputEditText2, textInputEditText3, group, group2, shapeableImageView, checkBox, nestedScrollView, firstDividerView, secondDividerView, thirdDividerView, textInputLayout, textInputLayout2, textInputLayout3, textView, textView2, textView3, textView4, textView5, linearProgressIndicator, footer);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i holding that first missing id. Example:
        // if the barrier and image are found but the lookup for the MaterialButton returns null,
        // the message names the id assigned just before that lookup. Lookups after it are never
        // tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Stores each argument by position. Reordering parameters here or arguments in bind would swap
     * views of the same type without a compile error, such as the three text inputs, the three
     * input layouts or the five text views.
     */
    private FragmentCreateShortBinding(NestedScrollView nestedScrollView, Barrier barrier, ImageView imageView, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, Group group, Group group2, ShapeableImageView shapeableImageView, CheckBox checkBox, NestedScrollView nestedScrollView2, View view, View view2, View view3, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, LinearProgressIndicator linearProgressIndicator, View view4) {
        this.rootView = nestedScrollView;
        this.barrier = barrier;
        this.imageView = imageView;
        this.actionButton = materialButton;
        // Inputs map title, subtitle, description in the same order bind finds the three
        // TextInputEditText views.
        this.titleInput = textInputEditText;
        this.subtitleInput = textInputEditText2;
        this.descriptionInput = textInputEditText3;
        this.firstGroup = group;
        this.secondGroup = group2;
        this.coverImage = shapeableImageView;
        this.agreeCheckBox = checkBox;
        this.scrollView = nestedScrollView2;
        this.firstDivider = view;
        this.secondDivider = view2;
        this.thirdDivider = view3;
        // The input layouts follow the same title, subtitle, description order, taken from their
        // position in the bind lookups.
        this.titleLayout = textInputLayout;
        this.subtitleLayout = textInputLayout2;
        this.descriptionLayout = textInputLayout3;
        // By lookup position, the five text views become the title, subtitle and description
        // labels, then counterText and hintText.
        this.titleLabel = textView;
        this.subtitleLabel = textView2;
        this.descriptionLabel = textView3;
        this.counterText = textView4;
        this.hintText = textView5;
        this.progressIndicator = linearProgressIndicator;
        this.footerView = view4;
    }
}
