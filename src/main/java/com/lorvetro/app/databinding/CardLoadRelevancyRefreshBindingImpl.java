/*
 * Shows exactly one of three parts of the relevancy-refresh card, chosen from the view model's
 * observable state, and passes the view model down to the two nested bindings. Change notices set
 * bits in mDirtyFlags under the instance lock. executeBindings reads the state, sets the three
 * visibilities, forwards the view model when it changed, and then runs the nested bindings in the
 * same pass. Pending work and invalidation both cascade into the nested bindings, so the card and
 * its parts stay consistent.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class CardLoadRelevancyRefreshBindingImpl extends CardLoadRelevancyRefreshBinding  {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The root, at index 0, holds two includes placed at slots 2 and 3 of the bindings array,
    // using the given layout resources. The capacity of 4 matches the array length.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(
        0
        , new String[] {"load_relevancy_refresh_failure", "load_relevancy_refresh_success"}
        , new int[] {2, 3}
        , new int[] {com.lorvetro.app.R.layout.h4,
            com.lorvetro.app.R.layout.i4});
    // No views are located by id; every slot comes from tags or includes.
    sViewsWithIds = null;
  }

  // pending change bits, -1 until the first invalidateAll()
  private long mDirtyFlags = -1L;

  public CardLoadRelevancyRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CardLoadRelevancyRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 observable slots: 0 is the success binding, 1 is viewModel.state, 2 is the failure
    // binding, and 3 is the view model. Slot 0 of the array is the root FrameLayout and slot 1 is
    // the loading animation.
    super(bindingComponent, root, 4
        , (carbon.widget.FrameLayout) bindings[0]
        , (com.lorvetro.app.databinding.LoadRelevancyRefreshFailureBinding) bindings[2]
        , (com.lorvetro.app.databinding.LoadRelevancyRefreshSuccessBinding) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
    this.containerLayout.setTag(null);
    // Attaches each nested binding to this one, so their rebinding is carried out through this
    // binding's passes.
    setContainedBinding(failureBinding);
    setContainedBinding(successBinding);
    this.loadingAnimation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work when only a nested binding has unbound changes, even if this
    // binding's own flags are clear.
    if (failureBinding.hasPendingBindings()) {
      return true;
    }
    if (successBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-rebind bit. Both nested bindings are also invalidated, so the first pass
      // redraws everything.
      mDirtyFlags = 0x10L;
    }
    failureBinding.invalidateAll();
    successBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids follow the registration order given in the constructor comment. Each handler below
    // sets one bit: 0x1 for success, 0x2 for state, 0x4 for failure and 0x8 for the view model.
    switch (localFieldId) {
      case 0 :
        return onChangeSuccessBinding((com.lorvetro.app.databinding.LoadRelevancyRefreshSuccessBinding) object, fieldId);
      case 1 :
        return onChangeViewModelState((androidx.databinding.ObservableField<com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State>) object, fieldId);
      case 2 :
        return onChangeFailureBinding((com.lorvetro.app.databinding.LoadRelevancyRefreshFailureBinding) object, fieldId);
      case 3 :
        return onChangeViewModel((com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSuccessBinding(com.lorvetro.app.databinding.LoadRelevancyRefreshSuccessBinding SuccessBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelState(androidx.databinding.ObservableField<com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State> ViewModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFailureBinding(com.lorvetro.app.databinding.LoadRelevancyRefreshFailureBinding FailureBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    androidx.databinding.ObservableField<com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State> viewModelState = null;
    com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State viewModelStateGet = null;
    int viewModelStateVisibilityToFailureViewFailureBindingRootVisibilityGone = 0;
    int viewModelStateVisibilityToLoadingAnimationVisibilityGone = 0;
    com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel viewModel = mViewModel;
    boolean isStateLoading = false;
    boolean isStateFailure = false;
    boolean isStateSuccess = false;
    int viewModelStateVisibilityToSuccessViewSuccessBindingRootVisibilityGone = 0;

    // The mask 0x1a combines 0x2 (state changed), 0x8 (view model replaced) and 0x10 (full
    // rebind).
    if ((dirtyFlags & 0x1aL) != 0) {



      if (viewModel != null) {
        // read viewModel.state
        viewModelState = viewModel.state;
      }
      // Watches the state field of the current view model in slot 1. A null view model leaves slot
      // 1 unwatched.
      updateRegistration(1, viewModelState);


      if (viewModelState != null) {
        // read viewModel.state.get()
        viewModelStateGet = viewModelState.get();
      }


      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State.STATE_LOADING)
      isStateLoading = (viewModelStateGet) == (com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State.STATE_LOADING);
      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State.STATE_FAILURE)
      isStateFailure = (viewModelStateGet) == (com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State.STATE_FAILURE);
      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State.STATE_SUCCESS)
      isStateSuccess = (viewModelStateGet) == (com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State.STATE_SUCCESS);
      // The branch bits from 0x20 to 0x400 are set only in the local copy, and nothing later in
      // this method reads them.
      if((dirtyFlags & 0x1aL) != 0) {
        if(isStateLoading) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x1aL) != 0) {
        if(isStateFailure) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x1aL) != 0) {
        if(isStateSuccess) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }


      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State.STATE_LOADING) ? View.VISIBLE : View.GONE
      viewModelStateVisibilityToLoadingAnimationVisibilityGone = ((isStateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State.STATE_FAILURE) ? View.VISIBLE : View.GONE
      viewModelStateVisibilityToFailureViewFailureBindingRootVisibilityGone = ((isStateFailure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read (viewModel.state.get()) == (com.lorvetro.app.models.cards.LoadRelevancyRefreshCard.State.STATE_SUCCESS) ? View.VISIBLE : View.GONE
      viewModelStateVisibilityToSuccessViewSuccessBindingRootVisibilityGone = ((isStateSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.failureBinding.getRoot().setVisibility(viewModelStateVisibilityToFailureViewFailureBindingRootVisibilityGone);
      this.successBinding.getRoot().setVisibility(viewModelStateVisibilityToSuccessViewSuccessBindingRootVisibilityGone);
      this.loadingAnimation.setVisibility(viewModelStateVisibilityToLoadingAnimationVisibilityGone);
    }
    // The mask 0x18 means the view model is passed down only when it was replaced or on a full
    // rebind. A state change alone does not resend it.
    if ((dirtyFlags & 0x18L) != 0) {

      this.failureBinding.setViewModel(viewModel);
      this.successBinding.setViewModel(viewModel);
    }
    // Runs after the view model has been forwarded, so the nested bindings apply the new view
    // model in this same pass.
    executeBindingsOn(failureBinding);
    executeBindingsOn(successBinding);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 4 is the only one accepted. Any other id returns false.
    if (4 == variableId) {
      setViewModel((com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel ViewModel) {
    // Re-registers slot 3 to watch the new view model, stores it, marks bit 0x8, announces
    // property 4, and schedules a rebind.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
}
