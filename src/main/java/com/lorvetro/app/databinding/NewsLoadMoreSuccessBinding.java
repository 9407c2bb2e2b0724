package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;

/**
 * Base for the load-more success card. It exposes eleven views: image, two groups, publisher
 * image, title, subtitle row and icon, publisher, source count, time and description.
 */
public abstract class NewsLoadMoreSuccessBinding extends ViewDataBinding {
  public final ImageView image;

  /**
   * Each Group shows or hides the views it references as one unit.
   */
  public final Group primaryGroup;

  public final Group secondaryGroup;

  public final ImageView publisherImage;

  public final TextView title;

  public final LinearLayout subTitleView;

  public final ImageView subTitleIcon;

  public final TextView publisher;

  public final TextView sourceCount;

  public final TextView publishedTime;

  public final TextView description;

  protected LoadMoreCardViewModel viewModel;

  protected NewsLoadMoreSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, Group primaryGroup, Group secondaryGroup, ImageView publisherImage,
      TextView title, LinearLayout subTitleView, ImageView subTitleIcon,
      TextView publisher, TextView sourceCount, TextView publishedTime,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.publisherImage = publisherImage;
    this.title = title;
    this.subTitleView = subTitleView;
    this.subTitleIcon = subTitleIcon;
    this.publisher = publisher;
    this.sourceCount = sourceCount;
    this.publishedTime = publishedTime;
    this.description = description;
  }

  /**
   * Implementations store the model and decide how it is observed.
   */
  public abstract void setViewModel(LoadMoreCardViewModel viewModel);
}
