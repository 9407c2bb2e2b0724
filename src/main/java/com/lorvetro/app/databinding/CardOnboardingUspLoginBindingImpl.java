/*
 * Finds the layout's ten views and gives nine of them to the base class; there are no variables or
 * listeners. mapBindings fills a ten-slot array, using sViewsWithIds for slots 1 to 9. The
 * constructor casts the slots into fields, keeps slot 0 privately as rootLayout2, clears its tag
 * and calls invalidateAll. executeBindings only clears the dirty bit, so a rebind changes no view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lorvetro.app.R;

public class CardOnboardingUspLoginBindingImpl extends CardOnboardingUspLoginBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.wl, 1);
    sViewsWithIds.put(R.id.ar, 2);
    sViewsWithIds.put(R.id.Oa, 3);
    sViewsWithIds.put(R.id.lc, 4);
    sViewsWithIds.put(R.id.v1, 5);
    sViewsWithIds.put(R.id.r1, 6);
    sViewsWithIds.put(R.id.C1, 7);
    sViewsWithIds.put(R.id.S4, 8);
    sViewsWithIds.put(R.id.Gl, 9);
  }

  /**
   * Holds slot 0 of the binding array, which the base class does not expose; the base class gets
   * its rootLayout from slot 4 instead.
   */
  private final ConstraintLayout rootLayout2;

  private long dirtyFlags = -1;

  public CardOnboardingUspLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CardOnboardingUspLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Count is 0 because nothing is observed. For example, slot 2 becomes viewPager and slot 3
    // becomes tabLayout.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[6]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[7]
        , (FrameLayout) bindings[8]
        , (TabLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (ViewPager2) bindings[2]
    );
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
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
      // Sets the single bit, so hasPendingBindings reports true until the scheduled pass clears
      // it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id reports success, while the value itself is discarded.
    return variableSet;
  }

}
