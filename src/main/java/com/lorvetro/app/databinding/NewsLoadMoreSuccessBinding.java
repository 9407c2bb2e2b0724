/*
 * Declares the views of a load-more success card. One set is an image, two ConstraintLayout
 * Groups, a publisher image, a title, a subtitle row with its icon, a publisher, a source count, a
 * published time and a description. A second set holds title, description, image, body, action and
 * subtitle views. It also holds the protected view model and the abstract setViewModel a subclass
 * implements. The constructor only stores each argument in its same-named field, and the fully
 * qualified android.widget types are the same classes as the imported ones.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;

public abstract class NewsLoadMoreSuccessBinding extends ViewDataBinding {
  public final ImageView image;

  /**
   * A ConstraintLayout Group shows or hides all the views it references together.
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

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvDesc;

  public final android.widget.ImageView imageView;

  public final android.widget.TextView bodyText;

  public final android.widget.TextView actionText;

  public final android.widget.LinearLayout actionLayout;

  public final android.widget.LinearLayout subtitleLayout;

  /**
   * _localFieldCount tells the superclass how many observable objects the subclass will register;
   * every view argument maps one-to-one onto a field.
   */
  protected NewsLoadMoreSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, Group primaryGroup, Group secondaryGroup, ImageView publisherImage,
      TextView title, LinearLayout subTitleView, ImageView subTitleIcon,
      TextView publisher, TextView sourceCount, TextView publishedTime,
      TextView description, android.widget.TextView tvTitle, android.widget.TextView tvDesc, android.widget.ImageView imageView, android.widget.TextView bodyText, android.widget.TextView actionText, android.widget.LinearLayout actionLayout, android.widget.LinearLayout subtitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.imageView = imageView;
    this.bodyText = bodyText;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
    this.subtitleLayout = subtitleLayout;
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
   * Subclasses implement this to store the model that the card's bindings read and to schedule a
   * rebind.
   */
  public abstract void setViewModel(LoadMoreCardViewModel viewModel);
}
