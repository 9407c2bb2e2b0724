/*
 * Abstract base for a data binding layout whose public fields expose three icon-and-title groups
 * (first, second, fourth), each made of a LinearLayout container, an ImageView and a
 * MaxLinesTextView, plus a third container with no icon or title field. The concrete subclass
 * casts the views it maps and passes all ten through the constructor in this order.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.MaxLinesTextView;

public abstract class StoriesTypeViewBinding extends ViewDataBinding {
  public final LinearLayout firstContainer;

  public final ImageView firstIcon;

  public final MaxLinesTextView firstTitle;

  public final LinearLayout secondContainer;

  public final ImageView secondIcon;

  public final MaxLinesTextView secondTitle;

  public final LinearLayout thirdContainer;

  public final LinearLayout fourthContainer;

  public final ImageView fourthIcon;

  public final MaxLinesTextView fourthTitle;

  /**
   * Arguments are passed positionally, so reordering these parameters would silently misassign
   * views of the same type, such as the four containers.
   */
  protected StoriesTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstContainer, ImageView firstIcon, MaxLinesTextView firstTitle,
      LinearLayout secondContainer, ImageView secondIcon, MaxLinesTextView secondTitle,
      LinearLayout thirdContainer, LinearLayout fourthContainer, ImageView fourthIcon,
      MaxLinesTextView fourthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContainer = firstContainer;
    this.firstIcon = firstIcon;
    this.firstTitle = firstTitle;
    this.secondContainer = secondContainer;
    this.secondIcon = secondIcon;
    this.secondTitle = secondTitle;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.fourthIcon = fourthIcon;
    this.fourthTitle = fourthTitle;
  }
}
