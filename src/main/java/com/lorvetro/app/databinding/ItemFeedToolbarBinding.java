/*
 * Declares the binding type for a feed toolbar that exposes four FrameLayout items, a title
 * TextView and a feed container. A subclass passes them through the protected constructor in
 * first-to-fourth, title, container order.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFeedToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout firstToolbarItem;

  @NonNull
  public final FrameLayout fourthToolbarItem;

  @NonNull
  public final FrameLayout secondToolbarItem;

  @NonNull
  public final FrameLayout thirdToolbarItem;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Written with its full name, but it is the same android.widget.FrameLayout type as the imported
   * one.
   */
  @NonNull
  public final android.widget.FrameLayout feedContainer;

  /**
   * This parameter order fixes how the subclass must order its mapped slots.
   */
  protected ItemFeedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstToolbarItem, FrameLayout secondToolbarItem, FrameLayout thirdToolbarItem,
      FrameLayout fourthToolbarItem, TextView toolbarTitle, android.widget.FrameLayout feedContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstToolbarItem = firstToolbarItem;
    this.secondToolbarItem = secondToolbarItem;
    this.thirdToolbarItem = thirdToolbarItem;
    this.fourthToolbarItem = fourthToolbarItem;
    this.toolbarTitle = toolbarTitle;
    this.feedContainer = feedContainer;
  }

}
