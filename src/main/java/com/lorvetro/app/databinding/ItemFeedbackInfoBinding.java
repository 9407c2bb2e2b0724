package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvetro.app.R;

/**
 * Holds direct references to the card's child views so callers avoid repeated lookups. Every field
 * is non-null once the object exists, because bind() refuses to construct it if any required view
 * is absent.
 */
public final class ItemFeedbackInfoBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final View actionIcon;

  public final ConstraintLayout cardContent;

  public final Guideline cardEnd;

  public final Guideline cardStart;

  public final ImageView copyAction;

  public final RecyclerView feedbackHistoryRecycler;

  public final RecyclerView feedbackStatusRecycler;

  public final TextView noteLabel;

  public final TextView noteText;

  public final TextView offerCodeText;

  public final TextView offerTitleText;

  public final TextView offerWebsiteText;

  public final TextView offerWebsiteValue;

  public final TextView statusSubtitleText;

  public final TextView statusText;

  public final TextView statusTitleText;

  private ItemFeedbackInfoBinding(MaterialCardView rootView, View actionIcon,
          ConstraintLayout cardContent, Guideline cardEnd,
          Guideline cardStart, ImageView copyAction,
          RecyclerView feedbackHistoryRecycler,
          RecyclerView feedbackStatusRecycler, TextView noteLabel,
          TextView noteText, TextView offerCodeText,
          TextView offerTitleText, TextView offerWebsiteText,
          TextView offerWebsiteValue, TextView statusSubtitleText,
          TextView statusText, TextView statusTitleText) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.cardContent = cardContent;
    this.cardEnd = cardEnd;
    this.cardStart = cardStart;
    this.copyAction = copyAction;
    this.feedbackHistoryRecycler = feedbackHistoryRecycler;
    this.feedbackStatusRecycler = feedbackStatusRecycler;
    this.noteLabel = noteLabel;
    this.noteText = noteText;
    this.offerCodeText = offerCodeText;
    this.offerTitleText = offerTitleText;
    this.offerWebsiteText = offerWebsiteText;
    this.offerWebsiteValue = offerWebsiteValue;
    this.statusSubtitleText = statusSubtitleText;
    this.statusText = statusText;
    this.statusTitleText = statusTitleText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, then adds the view by hand, so the returned root is the
   * inflated card rather than the parent. When attachToParent is true, parent must be non-null or
   * addView throws.
   */
  public static ItemFeedbackInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order, and the first one not found stops the
   * search. rootView must be a MaterialCardView, or the cast at construction throws
   * ClassCastException.
   */
  public static ItemFeedbackInfoBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path below while id
    // still holds the id that failed.
    missingId: {
      id = R.id.o2;
      View actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.c3;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.N7;
      Guideline cardEnd = ViewBindings.findChildViewById(rootView, id);
      if (cardEnd == null) {
        break missingId;
      }

      id = R.id.O7;
      Guideline cardStart = ViewBindings.findChildViewById(rootView, id);
      if (cardStart == null) {
        break missingId;
      }

      id = R.id.V8;
      ImageView copyAction = ViewBindings.findChildViewById(rootView, id);
      if (copyAction == null) {
        break missingId;
      }

      id = R.id.Bg;
      RecyclerView feedbackHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.Cg;
      RecyclerView feedbackStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStatusRecycler == null) {
        break missingId;
      }

      id = R.id.Mk;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.Sk;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.Wk;
      TextView offerCodeText = ViewBindings.findChildViewById(rootView, id);
      if (offerCodeText == null) {
        break missingId;
      }

      id = R.id.Xk;
      TextView offerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleText == null) {
        break missingId;
      }

      id = R.id.ml;
      TextView offerWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (offerWebsiteText == null) {
        break missingId;
      }

      id = R.id.tl;
      TextView offerWebsiteValue = ViewBindings.findChildViewById(rootView, id);
      if (offerWebsiteValue == null) {
        break missingId;
      }

      id = R.id.ul;
      TextView statusSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusSubtitleText == null) {
        break missingId;
      }

      id = R.id.zl;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.Hl;
      TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleText == null) {
        break missingId;
      }

      return new ItemFeedbackInfoBinding((MaterialCardView) rootView, actionIcon, cardContent,
          cardEnd, cardStart, copyAction, feedbackHistoryRecycler, feedbackStatusRecycler,
          noteLabel, noteText, offerCodeText, offerTitleText, offerWebsiteText, offerWebsiteValue,
          statusSubtitleText, statusText, statusTitleText);
    }
    // Only reached through a break, so id is always the id whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
