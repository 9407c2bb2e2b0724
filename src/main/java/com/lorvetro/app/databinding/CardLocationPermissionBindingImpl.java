/*
 * Styles and wires a location-permission card from an observable flag on its view model. A change
 * to that flag or to the view model sets bits in mDirtyFlags and requests a rebind.
 * executeBindings reads the flag, picks the title colour and the second button's background, and
 * attaches the click listeners on a full rebind. Clicks go through one callback that tells the two
 * buttons apart by source id.
 */
package com.lorvetro.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvetro.app.R;

public class CardLocationPermissionBindingImpl extends CardLocationPermissionBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps ids to slots 4 and 5 (iconImage and subtitleText). These two views are found by id, so
    // their tags are left alone in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.uc, 4);
    sViewsWithIds.put(R.id.Fj, 5);
  }

  // pending change bits, -1 until the first invalidateAll()
  private long mDirtyFlags = -1L;
  // listeners
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback6;

  public CardLocationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CardLocationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots: 0 is viewModel.locationGranted and 1 is the view model. Note that
    // titleText comes from slot 1 and firstButton from slot 2.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout.setTag(null);
    this.firstButton.setTag(null);
    this.titleText.setTag(null);
    this.secondButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
    mCallback6 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit and is the only bit that attaches listeners. Bit 0x1 marks a
      // flag change and 0x2 marks a view-model change.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLocationGranted((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLocationGranted(androidx.databinding.ObservableBoolean ViewModelLocationGranted, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM ViewModel, int fieldId) {
    if (fieldId == 0) {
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
    // The bits are copied and cleared under the lock, so a change that arrives during the pass
    // sets fresh bits and is bound on the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean viewModelLocationGranted = null;
    boolean viewModelLocationGrantedGet = false;
    Drawable buttonSecondButtonViewViewModelLocationGrantedR2dDrawableRtOrRvR2dDrawableRr = null;
    com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM viewModel = mViewModel;
    int colorPrimaryInt = 0;

    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.locationGranted
        viewModelLocationGranted = viewModel.locationGranted;
      }
      // Watches the locationGranted observable of the current view model in slot 0. A null view
      // model leaves slot 0 unwatched.
      updateRegistration(0, viewModelLocationGranted);


      if (viewModelLocationGranted != null) {
        // read viewModel.locationGranted.get()
        viewModelLocationGrantedGet = viewModelLocationGranted.get();
      }
      // The bits 0x8 through 0x40 are set only in the local copy, and nothing after this reads
      // them.
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelLocationGrantedGet) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }


      // read viewModel.locationGranted.get() ? R.color.p2 : R.color.g7
      colorPrimaryInt = ((viewModelLocationGrantedGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.p2)) : (androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.g7)));
      // read viewModel.locationGranted.get() ? R.drawable.w : R.drawable.v
      buttonSecondButtonViewViewModelLocationGrantedR2dDrawableRtOrRvR2dDrawableRr = ((viewModelLocationGrantedGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondButton.getContext(), R.drawable.w)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondButton.getContext(), R.drawable.v)));
    }
    // Listeners are set only on a full rebind. The callbacks read mViewModel at click time, so a
    // view-model swap does not need to re-attach them.
    if ((dirtyFlags & 0x4L) != 0) {

      this.firstButton.setOnClickListener(mCallback6);
      this.secondButton.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.titleText.setTextColor(colorPrimaryInt);
      // The background and text colour are set together whenever the flag or the view model
      // changes, or on a full rebind.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondButton, buttonSecondButtonViewViewModelLocationGrantedR2dDrawableRtOrRvR2dDrawableRr);
    }
  }
  // callback impls
  @Override
  public final void onClick2(int sourceId, android.view.View callbackArg_0) {
    // Source id 1 calls onAllowClicked and source id 2 calls onDismissClicked. The view model is
    // read into a local once, and a click with no view model does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onAllowClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onDismissClicked();
        }
        break;
      }
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is the only one accepted. Any other id returns false.
    if (4 == variableId) {
      setViewModel((com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.lorvetro.app.ui.customView.cardView.FeedLocationCardVM ViewModel) {
    // Re-registers slot 1 to watch the new view model, stores it, marks bit 0x2, announces
    // property 4, and schedules a rebind.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
}
