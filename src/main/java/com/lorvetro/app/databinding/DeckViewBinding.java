/*
 * Declares the data-binding holder for a deck card. It exposes typed fields for the card's images,
 * panels, text and layouts, plus the DeckViewVM that the subclass stores and reads on clicks. The
 * subclass resolves every view and passes them to the constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.MaxLinesTextView;
import com.lorvetro.app.ui.customView.deck.bottomBar.DeckViewVM;

public abstract class DeckViewBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and read when the content layout is clicked; it is null
   * until a view model is set.
   */
  protected DeckViewVM mViewModel;

  public final MaxLinesTextView bodyText;

  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final LinearLayout contentRow;

  public final ImageView imageBottom;

  public final ImageView imageCorner;

  public final ImageView imageEnd;

  public final ImageView imageStart;

  public final ImageView imageTop;

  public final ConstraintLayout topLayout;

  /**
   * The three panel fields use the carbon library's ConstraintLayout, not the androidx one.
   */
  public final carbon.widget.ConstraintLayout bottomPanel;

  public final View divider;

  public final ConstraintLayout footerLayout;

  public final carbon.widget.ConstraintLayout cornerPanel;

  public final carbon.widget.ConstraintLayout startPanel;

  /**
   * Parameter order differs from field declaration order. The subclass passes its bindings-array
   * entries in this exact order, so reordering either side assigns the wrong views.
   */
  protected DeckViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTop, CardView cardView, ConstraintLayout topLayout, ImageView imageStart,
      ImageView imageEnd, carbon.widget.ConstraintLayout startPanel, ImageView imageBottom,
      carbon.widget.ConstraintLayout bottomPanel, ImageView imageCorner,
      carbon.widget.ConstraintLayout cornerPanel, ConstraintLayout contentLayout, View divider,
      MaxLinesTextView bodyText, LinearLayout contentRow, ConstraintLayout footerLayout) {
    // _localFieldCount is the number of observable slots the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTop = imageTop;
    this.cardView = cardView;
    this.topLayout = topLayout;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.startPanel = startPanel;
    this.imageBottom = imageBottom;
    this.bottomPanel = bottomPanel;
    this.imageCorner = imageCorner;
    this.cornerPanel = cornerPanel;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.bodyText = bodyText;
    this.contentRow = contentRow;
    this.footerLayout = footerLayout;
  }
}
