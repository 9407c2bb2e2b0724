/*
 * The constructor maps the views and calls invalidateAll; setViewModel and onFieldChange record
 * changes in mDirtyFlags, and executeBindings applies them. Bit 0x1 marks a change of the view
 * model's loading observable, 0x2 a new or changed view model, and 0x4 a full rebind. All three
 * bits drive the visibility step, while only 0x4 sets the click listener, which never changes.
 * Clicks reach onClick2, which reads mViewModel at that moment.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.BR;
import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.CustomErrorView;
import com.lorvetro.app.ui.customView.NonSkippableViewLayout;
import com.lorvetro.app.ui.customView.cardView.BaseCustomCardViewModel;
import com.lorvetro.app.ui.customView.webview.CustomCardWebView;

/**
 * Binds the card's view model. Its visibility flag switches between the web view and the error
 * view, and a click on the root frame goes to reload.
 */
public class CustomCardBindingImpl extends CustomCardBinding implements OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps R.id.gd to slot 3 of the array mapBindings fills, which the constructor casts to
   * NonSkippableViewLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.gd, 3);
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final View.OnClickListener mCallback4;

  private long mDirtyFlags = -1L;

  public CustomCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CustomCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observables tracked. Local field 0 is the loading observable and 1 is the
    // view model itself, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (CustomCardWebView) bindings[1]
        , (CustomErrorView) bindings[2]
        , (NonSkippableViewLayout) bindings[3]
        );
    this.webView.setTag(null);
    this.errorView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 is what onClick2 receives for a click on the root frame; onClick2 does not check
    // it, since there is only one click source here.
    mCallback4 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
    // 4 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
    // returns false and the value is ignored.
    if (4 == variableId) {
      setViewModel((BaseCustomCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BaseCustomCardViewModel ViewModel) {
    // Registers the new view model as local field 1, replacing any earlier registration, so its
    // BR._all notifications reach onChangeViewModel.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVisibility((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModel((BaseCustomCardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVisibility(ObservableBoolean ViewModelVisibility, int fieldId) {
    // Only whole-object notifications count. ObservableBoolean.set notifies with BR._all, so each
    // change of the loading flag marks bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(BaseCustomCardViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change arriving while the views are updated
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelVisibilityInt0 = 0;
    int viewModelVisibilityInvertedInt0 = 0;
    boolean viewModelVisibility = false;
    BaseCustomCardViewModel viewModel = mViewModel;
    ObservableBoolean viewModelVisibilityNotify1 = null;

    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelVisibilityNotify1 = viewModel.loading;
                }
                // Runs on every pass through this block, so when the view model or its loading
                // observable is replaced, the old observable is unregistered. With a null view
                // model, null is passed and nothing stays registered.
                updateRegistration(0, viewModelVisibilityNotify1);


                if (viewModelVisibilityNotify1 != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibility = viewModelVisibilityNotify1.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisibility) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.visibility.get() ? View.VISIBLE : View.GONE
                viewModelVisibilityInt0 = ((viewModelVisibility) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.visibility.get() ? View.GONE : View.VISIBLE
                viewModelVisibilityInvertedInt0 = ((viewModelVisibility) ? (View.GONE) : (View.VISIBLE));
    }
    // Example: loading true gives errorView VISIBLE and webView GONE. Loading false, or no view
    // model at all, leaves viewModelVisibility false, so the web view shows and the error view is
    // gone.
    if ((dirtyFlags & 0x7L) != 0) {
        // the web view is hidden while the error view is shown
        this.webView.setVisibility(viewModelVisibilityInvertedInt0);
        this.errorView.setVisibility(viewModelVisibilityInt0);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    BaseCustomCardViewModel viewModel = mViewModel;



    // mViewModel is read when the click happens, so a view model set later is used without
    // rebinding the listener. With none set, the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



        viewModel.reload();
    }
  }
}
