/*
 * Connects CustomWebViewModel to the screen's controls without showing any model data; the only
 * bound work is attaching three listeners. A click on backButton calls close, a click on
 * closeButton calls requestClose, and a long click on webView returns isCloseable. Each handler
 * reads mViewModel when the event arrives, so replacing the view model needs no rebind. In
 * mDirtyFlags, bit 0x2 marks the full rebind that attaches the listeners and bit 0x1 a view-model
 * change.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.lorvetro.app.BR;
import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.generated.callback.OnLongClickListener;
import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.webview.CustomWebViewModel;
import com.lorvetro.app.ui.customView.webview.VideoEnabledWebView;

public class CustomWebViewBindingImpl extends CustomWebViewBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The views under R.id.Ki and R.id.Hr are found by id and placed in slots 7 and 8, which the
    // constructor reads as titleView and webViewFrame.
    sViewsWithIds.put(R.id.Ki, 7);
    sViewsWithIds.put(R.id.Hr, 8);
  }

  @NonNull
  private final View.OnClickListener mCallback6;

  @NonNull
  private final View.OnLongClickListener mCallback5;

  @NonNull
  private final View.OnClickListener mCallback4;

  private long mDirtyFlags = -1L;

  public CustomWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // The roots array is mapped into 10 slots, and roots[0] is handed to the base class as the
    // root.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
  }

  private CustomWebViewBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // One local field: the view model is the only observable registered, as local field 0.
    super(bindingComponent, roots[0], 1
        , (CustomErrorView) bindings[3]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[6]
        , (VideoEnabledWebView) bindings[4]
        , (View) bindings[8]
        , (Toolbar) bindings[0]
            , (android.view.View) bindings[9]
            );
    this.errorView.setTag(null);
    this.container.setTag(null);
    this.backButton.setTag(null);
    this.closeButton.setTag(null);
    this.actionBarLayout.setTag(null);
    this.webView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(roots);
    // The ids 1, 2 and 3 are the sourceId values the handlers receive. onClick2 uses 1 and 2 to
    // tell the back button from the close button.
    mCallback6 = new OnClickListener(this, 2);
    mCallback5 = new OnLongClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((CustomWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CustomWebViewModel ViewModel) {
    // Registering as local field 0 lets whole-object notifications from the view model mark bit
    // 0x1 through onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CustomWebViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(CustomWebViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 is tested, so the listeners are attached on a full rebind, and a view-model
    // change alone updates no views.
    if ((dirtyFlags & 0x2L) != 0) {
        this.backButton.setOnClickListener(mCallback4);
        this.closeButton.setOnClickListener(mCallback6);
        this.webView.setOnLongClickListener(mCallback5);
    }
  }

  @Override
  public final boolean onLongClick2(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.isCloseable()
    boolean viewModelIsCloseable = false;
    // viewModel
    CustomWebViewModel viewModel = mViewModel;



    // With no view model the method returns false; otherwise it returns whatever isCloseable
    // reports.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModelIsCloseable = viewModel.isCloseable();
    }
    return viewModelIsCloseable;
  }

  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    // Source 1 is mCallback4 on backButton and source 2 is mCallback6 on closeButton; any other id
    // does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CustomWebViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
        break;
      }
      case 2: {
        // viewModel
        CustomWebViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.requestClose();
        }
        break;
      }
    }
  }
}
