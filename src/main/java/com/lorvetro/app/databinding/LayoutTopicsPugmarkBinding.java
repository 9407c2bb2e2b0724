/*
 * Holds final references to the eleven views of a topics layout and has no data variable. The
 * views are four LinearLayout rows, three ImageViews, three MaxLinesTextView labels and one plain
 * TextView badge. A subclass supplies the views through the constructor, which assigns each field
 * once.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.MaxLinesTextView;

public abstract class LayoutTopicsPugmarkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final MaxLinesTextView actionLabel;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ImageView pugmarkImage;

  @NonNull
  public final MaxLinesTextView pugmarkTitle;

  @NonNull
  public final TextView pugmarkBadge;

  @NonNull
  public final LinearLayout pugmarkRow;

  @NonNull
  public final ImageView pugmarkThumb;

  @NonNull
  public final MaxLinesTextView pugmarkSubtitle;

  @NonNull
  public final LinearLayout topicsContainer;

  /**
   * Parameter order differs from field order: pugmarkBadge comes fourth and topicsContainer
   * eighth. A subclass must pass views in this parameter order, not in field order, or views land
   * in the wrong fields.
   */
  protected LayoutTopicsPugmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout actionRow, @NonNull ImageView actionIcon,
      @NonNull MaxLinesTextView actionLabel, @NonNull TextView pugmarkBadge,
      @NonNull LinearLayout footerRow, @NonNull ImageView pugmarkImage,
      @NonNull MaxLinesTextView pugmarkTitle, @NonNull LinearLayout topicsContainer,
      @NonNull LinearLayout pugmarkRow, @NonNull ImageView pugmarkThumb,
      @NonNull MaxLinesTextView pugmarkSubtitle) {
    // _localFieldCount goes to ViewDataBinding unchanged. The subclass in this document passes 0,
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRow = actionRow;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.footerRow = footerRow;
    this.pugmarkImage = pugmarkImage;
    this.pugmarkTitle = pugmarkTitle;
    this.pugmarkBadge = pugmarkBadge;
    this.pugmarkRow = pugmarkRow;
    this.pugmarkThumb = pugmarkThumb;
    this.pugmarkSubtitle = pugmarkSubtitle;
    this.topicsContainer = topicsContainer;
  }
}
