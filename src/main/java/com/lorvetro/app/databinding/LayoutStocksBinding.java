/*
 * Abstract binding for a stocks section. It exposes two RecyclerViews, two TextViews and a
 * LinearLayout as public final fields, plus a protected StocksLayoutVM field for a subclass to
 * set. The constructor only forwards the base arguments and copies the view references, leaving
 * mViewModel null until something assigns it.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutStocksBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView stocksList;

    public final android.widget.TextView stocksTitle;

    public final android.widget.LinearLayout stocksContainer;

    public final androidx.recyclerview.widget.RecyclerView stocksGrid;

    public final android.widget.TextView stocksFooter;

    protected com.lorvetro.app.ui.customView.discover.stocks.StocksLayoutVM mViewModel;

    /**
     * The two RecyclerView parameters share a type, so the caller's argument order alone decides
     * which becomes stocksList and which becomes stocksGrid.
     */
    protected LayoutStocksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView stocksList
        , android.widget.TextView stocksTitle
        , android.widget.LinearLayout stocksContainer
        , androidx.recyclerview.widget.RecyclerView stocksGrid
        , android.widget.TextView stocksFooter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stocksList = stocksList;
        this.stocksTitle = stocksTitle;
        this.stocksContainer = stocksContainer;
        this.stocksGrid = stocksGrid;
        this.stocksFooter = stocksFooter;
    }

}
