/*
 * Connects an OnboardingCardViewModel to the layout's views and turns clicks on skipText into a
 * call on that model. The constructor locates the views with mapBindings and passes them to the
 * base class. It then creates the click listener and calls invalidateAll, which schedules
 * executeBindings to attach that listener. setModel registers the model as observed field 0 and
 * marks bit 0x1, but the click handler reads mModel at click time, so a later model is used
 * without reattaching anything. Every read and write of dirtyFlags holds this object's lock.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public class CardOnboardingTopicSelectBindingImpl extends CardOnboardingTopicSelectBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to fixed indexes in the array mapBindings returns. Slots 0 and 1 are absent
   * here, and they are the two views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.M1, 2);
    sViewsWithIds.put(R.id.d2, 3);
    sViewsWithIds.put(R.id.c2, 4);
    sViewsWithIds.put(R.id.zk, 5);
    sViewsWithIds.put(R.id.E1, 6);
    sViewsWithIds.put(R.id.uq, 7);
  }

  private final NestedScrollView scrollView;

  private final View.OnClickListener skipClickListener;

  /**
   * Bit 0x1 marks a model change and 0x2 a full rebind. The initial -1 has every bit set, but the
   * constructor's invalidateAll replaces it with 0x2 before any pass runs.
   */
  private long dirtyFlags = -1;

  public CardOnboardingTopicSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CardOnboardingTopicSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Count 1 reserves registration slot 0 for the model. The casts place slots into fields: for
    // example, slot 1 becomes skipText and slot 6 becomes selectButton.
    super(bindingComponent, root, 1
        , (Button) bindings[6]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (AppRecyclerView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
    );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.skipText.setTag(null);
    setRootTag(root);
    // Listeners
    skipClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so bits set while the pass runs survive for the
    // next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Set OnClickListener

      this.skipText.setOnClickListener(skipClickListener);

    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, so a pending 0x1 is dropped; executeBindings never tests that
      // bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeModel((OnboardingCardViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 4 is the only variable accepted and is routed to setModel; any other id returns false.
    if (4 == variableId) {
      setModel((OnboardingCardViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeModel(OnboardingCardViewModel Model, int fieldId) {
    // Only a notification with property id 0 marks the model dirty; any other id is ignored and
    // returns false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setModel(OnboardingCardViewModel Model) {
    // Moves the slot 0 observer from any previous model to this one before the model is stored.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  // Listener Stub Implementations
  // callbacks for skipClickListener

  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    OnboardingCardViewModel model = mModel;
    // model != null
    boolean modelJavaLangObjectNull = false;

    modelJavaLangObjectNull = (model) != (null);
    // With no model set, the click is a no-op.
    if (modelJavaLangObjectNull) {



      model.closeCard();
    }
  }
}
