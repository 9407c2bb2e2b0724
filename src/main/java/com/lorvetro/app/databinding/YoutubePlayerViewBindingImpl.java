/*
 * Builds the player binding with the container FrameLayout in slot 0 and the player view in slot
 * 1. It accepts a YoutubeViewModel through variable id 4. setViewModel only stores the model; it
 * does not register it, mark flags or request a rebind. executeBindings applies nothing to the
 * views and only clears the flags.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.youtube.YoutubeViewModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubePlayerViewBindingImpl extends YoutubePlayerViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the YouTubePlayerView cast in the private constructor.
    sViewsWithIds.put(R.id.Pr, 1);
  }

  /**
   * Bit 0 is set by onViewModelChanged and bit 1 by invalidateAll; -1 keeps the binding pending
   * until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public YoutubePlayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 2 slots: the container root and the player view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private YoutubePlayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // An observed-field count of 1 reserves local field 0, which onFieldChange routes to
    // onViewModelChanged.
    super(bindingComponent, root, 1,
        (FrameLayout) bindings[0],
        (YouTubePlayerView) bindings[1]
    );
    // The container is the root here; its tag is cleared before setRootTag links the root to this
    // binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 4 goes to setViewModel; other ids return false to mark them as unhandled.
    if (4 == variableId) {
      setViewModel((YoutubeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable YoutubeViewModel ViewModel) {
    // Stores the model in mViewModel for callers to read; no view is updated from it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((YoutubeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(YoutubeViewModel ViewModel, int fieldId) {
    // Only field id 0 sets bit 0 and returns true to ask for a rebind.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears both bits; no view property depends on either of them.
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
