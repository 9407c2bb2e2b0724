/*
 * Holds typed references to the views of the activity_create_short layout, found by id beneath a
 * CoordinatorLayout root. inflate and inflateWithParent build the view tree and hand it to bind.
 * bind looks up each required child in a fixed order and either returns a fully populated binding
 * or throws with the first id it could not find. An instance keeps no state beyond these
 * references.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvetro.app.R;

public final class ActivityCreateShortBinding implements ViewBinding {
   /**
    * Private, so callers reach the root only through getRoot.
    */
   private final CoordinatorLayout rootView;
   public final AppBarLayout appBar;
   public final TextView titleText;
   public final ImageView iconImage;
   public final FragmentContainerView fragmentContainer;
   public final CircularProgressIndicator progressIndicator;
   public final View divider;
   public final MaterialToolbar toolbar;
   public final TextView subtitleText;

   private ActivityCreateShortBinding(CoordinatorLayout rootView, AppBarLayout appBar, TextView titleText, ImageView iconImage, FragmentContainerView fragmentContainer, CircularProgressIndicator progressIndicator, View divider, MaterialToolbar toolbar, TextView subtitleText) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.fragmentContainer = fragmentContainer;
      this.progressIndicator = progressIndicator;
      this.divider = divider;
      this.toolbar = toolbar;
      this.subtitleText = subtitleText;
   }

   /**
    * rootView must be a CoordinatorLayout, or the cast in the constructor throws
    * ClassCastException. Each lookup searches below rootView, not rootView itself.
    */
   public static ActivityCreateShortBinding bind(View rootView) {
      // id is reassigned before every lookup. When a lookup returns null, id still holds the
      // failing id for the message at the end.
      int id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(rootView, id);
      if (appBar != null) {
         // Field names do not follow the ids here: titleText comes from short_title, and divider
         // below comes from separator.
         id = R.id.short_title;
         TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (titleText != null) {
            id = R.id.icon_image;
            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
               id = R.id.i7;
               FragmentContainerView fragmentContainer = (FragmentContainerView)ViewBindings.findChildViewById(rootView, id);
               if (fragmentContainer != null) {
                  id = R.id.progress;
                  CircularProgressIndicator progressIndicator = (CircularProgressIndicator)ViewBindings.findChildViewById(rootView, id);
                  if (progressIndicator != null) {
                     id = R.id.separator;
                     View divider = ViewBindings.findChildViewById(rootView, id);
                     if (divider != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                           id = R.id.subtitle_text;
                           TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (subtitleText != null) {
                              return new ActivityCreateShortBinding((CoordinatorLayout)rootView, appBar, titleText, iconImage, fragmentContainer, progressIndicator, divider, toolbar, subtitleText);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a lookup returns null. For example, if the toolbar view is absent, id
      // still equals R.id.toolbar and that resource name goes into the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static ActivityCreateShortBinding inflate(LayoutInflater inflater) {
      // With no parent, the root gets no layout params from a container and stays detached.
      return inflateWithParent(inflater, null, false);
   }

   public static ActivityCreateShortBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent together with false lets the inflater use parent for the root's layout
      // params without attaching. Attaching happens below, and only on request.
      View root = inflater.inflate(R.layout.activity_create_short, parent, false);
      // parent must be non-null when attachToParent is true. The root is added as parent's last
      // child before bind runs.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }
}
