/*
 * Keeps the onboarding card's views in step with an observable state on its view model. Changes
 * arrive through onFieldChange or setViewModel, which set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits, reads the state once, and shows or hides the
 * buttons, images and shimmer to match it. Both buttons are wired through one click callback that
 * tells them apart by source id and forwards to the view model. All reads and writes of
 * mDirtyFlags happen under the instance lock, so change notices from other threads are not lost
 * between passes.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvetro.app.R;

public class CardLoadOnboardingBindingImpl extends CardLoadOnboardingBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 7 through 11 of the bindings array, so mapBindings finds those views by
   * id. Slots 0 through 6 are filled from the layout's tagged views instead.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.jg, 7);
    sViewsWithIds.put(R.id.dc, 8);
    sViewsWithIds.put(R.id.sb, 9);
    sViewsWithIds.put(R.id.Xl, 10);
    sViewsWithIds.put(R.id.Yl, 11);
  }

  // pending change bits, -1 until the first invalidateAll()
  private long mDirtyFlags = -1L;
  // views
  private final FrameLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback9;
  /**
   * Source id 2 goes to secondButton, and its click calls onRetryClick.
   */
  private final android.view.View.OnClickListener mCallback10;

  public CardLoadOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 12 is the length of the bindings array, covering indexes 0 through 11: seven tagged views
    // plus the five ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CardLoadOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots: slot 0 is viewModel.state and slot 1 is the view model
    // itself. The array order does not follow the field order; for example, thirdImage comes from
    // slot 9 and secondImage from slot 1.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (com.lorvetro.app.ui.customView.ShimmerFrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[8]
        , (carbon.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // Clears tags only on the views that were found by tag. The five views at slots 7 through 11
    // were found by id and are left as they are.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.fourthImage.setTag(null);
    this.shimmerLayout.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
    mCallback10 = new com.lorvetro.app.generated.callback.OnClickListener(this, 2);
    // Sets the full-rebind bit and schedules the first pass, which also attaches the click
    // listeners.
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
      // 0x4 is the full-rebind bit. It is assigned rather than OR-ed, because every block in
      // executeBindings tests a mask that includes 0x4, so any older bits are redundant. Bit 0x1
      // marks a state change and 0x2 marks a view-model change.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the slots used with updateRegistration: 0 for the state observable and
    // 1 for the view model. Any other id returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelState((androidx.databinding.ObservableField<com.lorvetro.app.models.cards.LoadMoreCard.State>) object, fieldId);
      case 1 :
        return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(androidx.databinding.ObservableField<com.lorvetro.app.models.cards.LoadMoreCard.State> ViewModelState, int fieldId) {
    // Only a change reported with field id 0 marks bit 0x1. Other property ids return false and
    // leave the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel ViewModel, int fieldId) {
    // The same rule applies to the view model: only field id 0 sets bit 0x2.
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
    // The bits are copied and cleared under the lock. A change that arrives while this pass runs
    // therefore sets fresh bits and causes another pass rather than being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<com.lorvetro.app.models.cards.LoadMoreCard.State> viewModelState = null;
    com.lorvetro.app.models.cards.LoadMoreCard.State viewModelStateGet = null;
    int viewModelStateVisibilityToFrameView8 = 0;
    com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel viewModel = mViewModel;
    boolean isStateLoading = false;
    boolean isStateNoInternet = false;
    boolean isStateSuccess = false;
    boolean isStateLoadingOrSuccess = false;
    int viewModelStateVisibilityToButtonFirstButtonViewLoadingContainerGoneIntVisibleVisibilityFrameGone = 0;
    int viewModelStateVisibilityToButtonSecondButtonViewErrorGoneIntVisibleVisibilityFrameGone = 0;
    int viewModelStateVisibilityToProgressView2ViewsLoadingVisibilityGoneIntVisibleVisibilityFrameGone = 0;

    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.state
        viewModelState = viewModel.state;
      }
      // Points slot 0 at the state field of the current view model, replacing whatever it watched
      // before. A null view model leaves nothing watched in slot 0.
      updateRegistration(0, viewModelState);


      if (viewModelState != null) {
        // read viewModel.state.get()
        viewModelStateGet = viewModelState.get();
      }


      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadMoreCard.State.STATE_LOADING)
      isStateLoading = (viewModelStateGet) == (com.lorvetro.app.models.cards.LoadMoreCard.State.STATE_LOADING);
      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadMoreCard.State.STATE_NO_INTERNET)
      isStateNoInternet = (viewModelStateGet) == (com.lorvetro.app.models.cards.LoadMoreCard.State.STATE_NO_INTERNET);
      // The branch bits from 0x8 to 0x1000 are OR-ed only into the local copy to record which side
      // was taken. Of these, only 0x8 (not loading) is tested again below. For example, when the
      // state is loading, 0x10, 0x100 and 0x400 are set and 0x8 is not.
      if((dirtyFlags & 0x7L) != 0) {
        if(isStateLoading) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
      }
      // Records whether the state is the no-internet value, using bits 0x40 or 0x20 in the local
      // copy. Neither bit is read again in this pass.
      if((dirtyFlags & 0x7L) != 0) {
        if(isStateNoInternet) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadMoreCard.State.STATE_LOADING) ? View.VISIBLE : View.GONE
      viewModelStateVisibilityToFrameView8 = ((isStateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadMoreCard.State.STATE_NO_INTERNET) ? View.VISIBLE : View.GONE
      viewModelStateVisibilityToButtonSecondButtonViewErrorGoneIntVisibleVisibilityFrameGone = ((isStateNoInternet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadMoreCard.State.STATE_LOADING) ? View.GONE : View.VISIBLE
      viewModelStateVisibilityToProgressView2ViewsLoadingVisibilityGoneIntVisibleVisibilityFrameGone = ((isStateLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // the success state is only read when the card is not loading
    if ((dirtyFlags & 0x8L) != 0) {
      isStateSuccess = (viewModelStateGet) == (com.lorvetro.app.models.cards.LoadMoreCard.State.STATE_SUCCESS);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // When the state is loading, the result is true without consulting isStateSuccess, which
      // kept its default of false because bit 0x8 was not set.
      isStateLoadingOrSuccess = ((isStateLoading) ? (true) : (isStateSuccess));
      if((dirtyFlags & 0x7L) != 0) {
        if(isStateLoadingOrSuccess) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }

      // read (loading || success) ? View.GONE : View.VISIBLE
      viewModelStateVisibilityToButtonFirstButtonViewLoadingContainerGoneIntVisibleVisibilityFrameGone = ((isStateLoadingOrSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // secondImage, fourthImage and shimmerLayout share one value and are visible only while
      // loading. firstImage is the inverse. secondButton is visible only for the no-internet
      // state. thirdImage, loadingContainer, relativeLayout and both text views are never touched
      // here.
      this.firstButton.setVisibility(viewModelStateVisibilityToButtonFirstButtonViewLoadingContainerGoneIntVisibleVisibilityFrameGone);
      this.secondButton.setVisibility(viewModelStateVisibilityToButtonSecondButtonViewErrorGoneIntVisibleVisibilityFrameGone);
      this.firstImage.setVisibility(viewModelStateVisibilityToProgressView2ViewsLoadingVisibilityGoneIntVisibleVisibilityFrameGone);
      this.secondImage.setVisibility(viewModelStateVisibilityToFrameView8);
      this.fourthImage.setVisibility(viewModelStateVisibilityToFrameView8);
      this.shimmerLayout.setVisibility(viewModelStateVisibilityToFrameView8);
    }
    // Listeners are attached only on a full rebind (bit 0x4), not on every state change, because
    // the callbacks read mViewModel at click time.
    if ((dirtyFlags & 0x4L) != 0) {

      this.firstButton.setOnClickListener(mCallback9);
      this.secondButton.setOnClickListener(mCallback10);
    }
  }
  // callback impls
  @Override
  public final void onClick2(int sourceId, android.view.View callbackArg_0) {
    // The source id picks the action. The view model is read into a local once, so a concurrent
    // setViewModel cannot null it between the check and the call. A click with no view model does
    // nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onActionClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onRetryClick();
        }
        break;
      }
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is the only one accepted. Any other id returns false without changing
    // anything.
    if (4 == variableId) {
      setViewModel((com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.lorvetro.app.ui.customView.cardView.LoadOnboardingCardViewModel ViewModel) {
    // Order matters here. Slot 1 is re-registered to watch the new object before it is stored, bit
    // 0x2 marks it dirty, property 4 is announced to anything observing this binding, and then a
    // rebind is scheduled. A null argument unregisters slot 1.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
}
