/*
 * Binds a YouTube thumbnail layout to a YoutubeNativeViewModel and forwards taps on the container
 * frame to that model. The root FrameLayout is slot 0, the container is slot 1 and the other views
 * are slots 2 to 4; the model is observed through local field 0. Setting the model marks bit 0,
 * while invalidateAll sets bit 1. Bit 1 is the only bit executeBindings checks, and when it is set
 * the click listener is attached to the container. On each click the current model is read, and
 * onPlayClicked is called if one is set.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeViewModel;

public class YoutubeNativeViewBindingImpl extends YoutubeNativeViewBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The container in slot 1 is not listed here, yet the constructor casts slot 1 to it and
    // clears its tag, as it does for the root.
    sViewsWithIds.put(R.id.Iq, 2);
    sViewsWithIds.put(R.id.t8, 3);
    sViewsWithIds.put(R.id.xq, 4);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * Bit 0 tracks the view model and bit 1 the listener setup; -1 keeps the binding pending until
   * the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public YoutubeNativeViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 5 slots: the root, the container and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private YoutubeNativeViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Passes 1 as the observed-field count, which reserves local field 0 for the view model
    // registration in setViewModel.
    super(bindingComponent, root, 1,
        (ImageView) bindings[3],
        (FrameLayout) bindings[4],
        (ImageView) bindings[2],
        (FrameLayout) bindings[1]
    );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the listener exists when the first rebind attaches it;
    // onClick2 does not read source id 1.
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 1, which makes executeBindings attach the click listener; bit 0 is left to
      // setViewModel and model change notifications.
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
    // Id 4 is routed to setViewModel; any other id returns false to show it was not handled.
    if (4 == variableId) {
      setViewModel((YoutubeNativeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable YoutubeNativeViewModel ViewModel) {
    // Registers the model under local field 0 so that its change notifications reach onFieldChange
    // with id 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that property 4 changed, then schedules a rebind.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((YoutubeNativeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(YoutubeNativeViewModel ViewModel, int fieldId) {
    // Only field id 0 marks bit 0 and returns true to ask for a rebind; other field ids are
    // ignored.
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
    // Copies and clears the flags under the lock, so changes made while binding stay set for the
    // next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 1 comes only from invalidateAll and the initial -1, so the listener is attached on the
    // first rebind and after each full invalidation, not on a model change.
    if ((dirtyFlags & 0x2L) != 0) {
        this.container.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // The model is read at click time, so a model set after binding is still used; with no model
    // the click does nothing.
    YoutubeNativeViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      viewModel.onPlayClicked();
    }
  }

  // dirty flag
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
