/*
 * Binds a RateUsCardViewModel to the views: it colours the title and description by the model's
 * night-mode setting and routes layout and button clicks to the model. The constructor locates
 * five views, creates two click listeners and calls invalidateAll. setModel registers the model as
 * observed field 0 and marks bit 0x1. executeBindings recomputes the colours when bit 0x1 or 0x2
 * is set, but attaches the listeners only for 0x2, and onClick2 chooses the model method by source
 * id.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.RateUsCardViewModel;

public class CardRateUsBindingImpl extends CardRateUsBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the icon is found by id, at slot 4; slots 0 to 3 are the views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.ha, 4);
  }

  private final View.OnClickListener onButtonClickListener;

  private final View.OnClickListener onCardClickListener;

  private long dirtyFlags = -1;

  public CardRateUsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CardRateUsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
    );
    this.actionButton.setTag(null);
    this.cardLayout.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // Listeners
    onButtonClickListener = new OnClickListener(this, 2);
    onCardClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RateUsCardViewModel model = mModel;
    boolean modelNightMode = false;
    int titleTextColor = 0;
    int descriptionTextColor = 0;

    // Worked case: after setModel alone, the flags are 0x1. Since 0x1 & 0x3 is nonzero, the
    // colours are recomputed; since 0x1 & 0x2 is zero, the listeners are not reattached.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves modelNightMode false, so the false-branch colours are applied.
      if (model != null) {
        modelNightMode = model.preferenceManager.isNightMode();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= modelNightMode ? 0x28L : 0x14L;
      }
      titleTextColor = ViewDataBinding.getColorFromResource(titleText, modelNightMode ? R.color.r4 : R.color.q4);
      descriptionTextColor = ViewDataBinding.getColorFromResource(descriptionText, modelNightMode ? R.color.p2 : R.color.g7);
    }
    // Listeners are attached only on a full rebind, and the constructor's invalidateAll ensures
    // one such pass.
    if ((dirtyFlags & 0x2L) != 0) {
      // Set OnClickListener
      this.actionButton.setOnClickListener(onButtonClickListener);
      this.cardLayout.setOnClickListener(onCardClickListener);

    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Set color value
      this.titleText.setTextColor(titleTextColor);
      this.descriptionText.setTextColor(descriptionTextColor);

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
      // Assigns 0x2 outright; the colours still refresh because the 0x3 mask includes this bit.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeModel((RateUsCardViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 4 is the only variable accepted; any other id returns false without touching the model.
    if (4 == variableId) {
      setModel((RateUsCardViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeModel(RateUsCardViewModel Model, int fieldId) {
    // Only property id 0 marks the model dirty; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setModel(RateUsCardViewModel Model) {
    // Moves the slot 0 observer to this model, so its later notifications reach onChangeModel.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  // Listener Stub Implementations
  // callbacks for onCardClickListener

  // callbacks for onButtonClickListener

  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    // Case 1 comes from the cardLayout listener and case 2 from the actionButton listener; each
    // does nothing when no model is set.
    switch(sourceId) {
      case 1: {
        RateUsCardViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



          model.dismissRateUs();
        }
        break;
      }
      case 2: {
        RateUsCardViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



          model.onRateUsClicked();
        }
        break;
      }
    }
  }
}
