/*
 * Abstract parent binding for a search screen layout. It holds final references to 23 views and a
 * protected SearchViewModel slot for subclasses. The constructor hands the binding component, root
 * and observed field count to ViewDataBinding, then stores each view argument in the field of the
 * same name. The views include a search bar with an input and three icons, three tabs, four
 * recycler lists, a loading indicator, an empty-state text, title and subtitle texts, a pager and
 * an overlay view, so screen code reaches each one as a typed field.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewCategoryWithSearchBinding extends ViewDataBinding {

    public final com.lorvetro.app.ui.customView.search.TabView firstTab;

    public final android.widget.EditText searchInput;

    public final android.widget.ImageView searchIcon;

    public final android.widget.ImageView clearIcon;

    public final android.widget.ImageView backIcon;

    public final android.widget.RelativeLayout searchBar;

    public final com.lorvetro.app.ui.customView.search.TabView secondTab;

    public final android.widget.LinearLayout tabContainer;

    public final com.lorvetro.app.ui.customView.AppLoadingIndicator loadingIndicator;

    public final android.widget.TextView emptyText;

    /**
     * Typed as a NestedScrollView, so its single child can scroll; the name is used as it stands.
     */
    public final androidx.core.widget.NestedScrollView topBar;

    public final android.widget.LinearLayout resultContainer;

    /**
     * The four recycler fields share one type and differ only by position, so a subclass must map
     * the right view to each.
     */
    public final com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView firstRecycler;

    public final com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView secondRecycler;

    public final com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView thirdRecycler;

    public final com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView fourthRecycler;

    public final android.widget.LinearLayout listContainer;

    public final com.lorvetro.app.ui.customView.search.TabView thirdTab;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.LinearLayout footerContainer;

    public final com.lorvetro.app.ui.customView.ViewPagerFixed pager;
    /**
     * Declared and passed last, after pager, unlike the other views that follow the earlier
     * grouping.
     */
    public final android.view.View overlayView;

    /**
     * Null until a subclass sets it; no constructor argument fills it.
     */
    protected com.lorvetro.app.ui.customView.search.SearchViewModel viewModel;

    /**
     * Parameters follow field declaration order, with overlayView last. Each is stored in the
     * field of the same name, so swapping two arguments of the same type, such as two TabViews,
     * would bind the wrong view without any error.
     */
    protected ViewCategoryWithSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               com.lorvetro.app.ui.customView.search.TabView firstTab
            , android.widget.EditText searchInput
            , android.widget.ImageView searchIcon
            , android.widget.ImageView clearIcon
            , android.widget.ImageView backIcon
            , android.widget.RelativeLayout searchBar
            , com.lorvetro.app.ui.customView.search.TabView secondTab
            , android.widget.LinearLayout tabContainer
            , com.lorvetro.app.ui.customView.AppLoadingIndicator loadingIndicator
            , android.widget.TextView emptyText
            , androidx.core.widget.NestedScrollView topBar
            , android.widget.LinearLayout resultContainer
            , com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView firstRecycler
            , com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView secondRecycler
            , com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView thirdRecycler
            , com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView fourthRecycler
            , android.widget.LinearLayout listContainer
            , com.lorvetro.app.ui.customView.search.TabView thirdTab
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.LinearLayout footerContainer
            , com.lorvetro.app.ui.customView.ViewPagerFixed pager
        , android.view.View overlayView
    ) {
            super(_bindingComponent, _root, _localFieldCount);
    // overlayView is assigned before the others; order does not matter, since each final field is
    // set exactly once here.
    this.overlayView = overlayView;
            this.firstTab = firstTab;
            this.searchInput = searchInput;
            this.searchIcon = searchIcon;
            this.clearIcon = clearIcon;
            this.backIcon = backIcon;
            this.searchBar = searchBar;
            this.secondTab = secondTab;
            this.tabContainer = tabContainer;
            this.loadingIndicator = loadingIndicator;
            this.emptyText = emptyText;
            this.topBar = topBar;
            this.resultContainer = resultContainer;
            this.firstRecycler = firstRecycler;
            this.secondRecycler = secondRecycler;
            this.thirdRecycler = thirdRecycler;
            this.fourthRecycler = fourthRecycler;
            this.listContainer = listContainer;
            this.thirdTab = thirdTab;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.footerContainer = footerContainer;
            this.pager = pager;
    }
}
