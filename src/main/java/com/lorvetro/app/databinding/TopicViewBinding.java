/*
 * Holds typed handles to a topic tile's views (thumbnail, icon, title and four divider views) plus
 * a protected TrendingTopicViewModel field. TopicViewBindingImpl builds it from several root views
 * and fills each field through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel;

public abstract class TopicViewBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  protected TrendingTopicViewModel mViewModel;

  /**
   * Parameter order differs from the field order: topDivider comes third and the left and right
   * dividers come last, so positional callers must follow this signature.
   */
  protected TopicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ImageView icon, View topDivider, ImageView thumbnail, TextView titleText,
      View leftDivider, View rightDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }
}
