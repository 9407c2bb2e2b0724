/*
 * Declares the data-binding holder for the add-subtopics dialog. It exposes its frames, header
 * row, texts, divider and the topic RecyclerView, and keeps an AddSubTopicsDialogVM reference for
 * the subclass. All view fields are set once in the constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.ui.fragments.dialog.AddSubTopicsDialogVM;

public abstract class DialogAddSubTopicsBinding extends ViewDataBinding {
  public final TextView leftText;

  public final ImageView imageView;

  public final TextView titleText;

  public final LinearLayout headerRow;

  public final View divider;

  public final FrameLayout bottomFrame;

  public final FrameLayout listFrame;

  public final TextView rightText;

  /**
   * The list the dialog fills with topics; its adapter is set outside this class.
   */
  public final RecyclerView topicList;

  public final FrameLayout topFrame;

  /**
   * Stored by the subclass's setViewModel; nothing in this class reads it.
   */
  protected AddSubTopicsDialogVM mViewModel;

  /**
   * Parameters arrive in the subclass's bindings-array order, not field order, so both sides must
   * change together.
   */
  protected DialogAddSubTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, LinearLayout headerRow, FrameLayout topFrame,
      RecyclerView topicList, FrameLayout listFrame, View divider, FrameLayout bottomFrame,
      TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.headerRow = headerRow;
    this.topFrame = topFrame;
    this.topicList = topicList;
    this.listFrame = listFrame;
    this.divider = divider;
    this.bottomFrame = bottomFrame;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
