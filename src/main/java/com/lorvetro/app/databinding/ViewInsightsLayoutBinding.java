/*
 * Holds typed references to seven views of the insights strip layout and the static ways to create
 * a binding for it, with the fields set once in the constructor. The inflate overloads pass
 * R.layout.V5 to ViewDataBinding.inflateInternal, and the bind overloads pass the same id to
 * ViewDataBinding.bind, so a view handed to bind must belong to that layout. The shorter overload
 * of each pair passes DataBindingUtil.getDefaultComponent().
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.ShimmerFrameLayout;
import com.lorvetro.app.ui.customView.discover.ScrollBar;

/**
 * Data-binding base for the insights strip on the discover page: the title, the view-all button, the insights list with its scroll bar, and the shimmer container shown while loading.
 */
public abstract class ViewInsightsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout insightsRootConstraintLayout;

  @NonNull
  public final RecyclerView insightsRecycler;

  /**
   * This field and shimmerLayout are the two typed with the app's own view classes rather than
   * platform or library widgets.
   */
  @NonNull
  public final ScrollBar scrollBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewAllButton;

  @NonNull
  public final LinearLayout insightsContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Subclasses must pass the seven views in this parameter order, the root constraint layout first
   * and the shimmer layout last.
   */
  protected ViewInsightsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout insightsRootConstraintLayout,
      RecyclerView insightsRecycler,
      ScrollBar scrollBar,
      TextView titleText,
      TextView viewAllButton,
      LinearLayout insightsContainer,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insightsRootConstraintLayout = insightsRootConstraintLayout;
    this.insightsRecycler = insightsRecycler;
    this.scrollBar = scrollBar;
    this.titleText = titleText;
    this.viewAllButton = viewAllButton;
    this.insightsContainer = insightsContainer;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static ViewInsightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root inflates the layout without a parent, and attachToRoot true adds it to root.
   */
  @NonNull
  public static ViewInsightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.V5, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInsightsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the parent's binding for R.layout.V5 to this type; component may be null.
   */
  @NonNull
  public static ViewInsightsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewInsightsLayoutBinding) bind(component, view, R.layout.V5);
  }
}
