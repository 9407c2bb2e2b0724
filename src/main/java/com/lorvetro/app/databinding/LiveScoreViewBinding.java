/*
 * Abstract data-binding type for the live score bottom bar layout. It exposes the root frame and
 * three included bindings, one per live score template, and holds the view model that a subclass
 * stores through setViewModel. All static factories route through the data-binding machinery with
 * R.layout.live_score_view. Callers therefore receive this type while the machinery supplies the
 * implementation.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreViewModel;

/**
 * Data-binding base for the live score bottom view: a frame holding the three live score templates as included bindings; the view model is set through the subclass.
 */
public abstract class LiveScoreViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LiveScoreView1Binding liveScoreView1;

  @NonNull
  public final LiveScoreView2Binding liveScoreView2;

  @NonNull
  public final LiveScoreView3Binding liveScoreView3;

  /**
   * Stays null until a view model is set; getViewModel returns it as stored.
   */
  @Nullable
  protected LiveScoreViewModel mViewModel;

  /**
   * This constructor only keeps the references it is given; the included bindings reach callers
   * through these fields.
   */
  protected LiveScoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout,
      LiveScoreView1Binding liveScoreView1,
      LiveScoreView2Binding liveScoreView2,
      LiveScoreView3Binding liveScoreView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.liveScoreView1 = liveScoreView1;
    this.liveScoreView2 = liveScoreView2;
    this.liveScoreView3 = liveScoreView3;
  }

  /**
   * getViewModel reads mViewModel, so an implementation that doesn't assign that field leaves the
   * getter returning the old value.
   */
  public abstract void setViewModel(@Nullable LiveScoreViewModel viewModel);

  @Nullable
  public LiveScoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates live_score_view, including its three template layouts. It is attached only when
    // attachToRoot is true and root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_score_view, root, attachToRoot, component);
  }

  @NonNull
  public static LiveScoreViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveScoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of live_score_view.
    return (LiveScoreViewBinding) bind(component, view, R.layout.live_score_view);
  }
}
