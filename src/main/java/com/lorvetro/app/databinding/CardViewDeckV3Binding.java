/*
 * Declares the typed view fields of a card layout together with a protected view model slot. The
 * fields are final and are set once from the constructor's arguments, which a subclass supplies
 * with views already found in the inflated tree.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.cardView.DeckItemCoverCardView3VM;
import com.lorvetro.app.ui.customView.discover.ScrollBar;

public abstract class CardViewDeckV3Binding extends ViewDataBinding {

    public final ScrollBar scrollBarOne;

    public final ScrollBar scrollBarTwo;

    public final ImageView imageViewOne;

    public final TextView titleTextView;

    public final ImageView imageViewTwo;

    public final TextView subtitleTextView;

    public final Guideline guideline;

    public final AppRecyclerView recyclerViewOne;

    public final AppRecyclerView recyclerViewTwo;

    /**
     * Protected so the subclass can set it and read it when a click arrives; it stays null until a
     * view model is supplied.
     */
    protected DeckItemCoverCardView3VM viewModel;

    protected CardViewDeckV3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollBar scrollBarOne
        , ScrollBar scrollBarTwo
        , ImageView imageViewOne
        , TextView titleTextView
        , ImageView imageViewTwo
        , TextView subtitleTextView
        , Guideline guideline
        , AppRecyclerView recyclerViewOne
        , AppRecyclerView recyclerViewTwo
    ) {
        // _localFieldCount tells the superclass how many observable slots the subclass will
        // register. The assignments below copy the arguments as given, so any view the subclass
        // did not find is stored as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollBarOne = scrollBarOne;
        this.scrollBarTwo = scrollBarTwo;
        this.imageViewOne = imageViewOne;
        this.titleTextView = titleTextView;
        this.imageViewTwo = imageViewTwo;
        this.subtitleTextView = subtitleTextView;
        this.guideline = guideline;
        this.recyclerViewOne = recyclerViewOne;
        this.recyclerViewTwo = recyclerViewTwo;
    }
}
