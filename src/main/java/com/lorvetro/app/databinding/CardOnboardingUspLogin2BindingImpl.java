/*
 * Locates the layout's 26 views and hands them to the base class; there are no variables,
 * observers or listeners to manage. mapBindings fills a 26-slot array, using sViewsWithIds for
 * slots 1 to 25. The constructor casts each slot into its field, clears the tag on slot 0 and
 * calls invalidateAll. executeBindings then only clears the dirty bit, so a pass changes no view,
 * and hasPendingBindings turns false afterwards.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

public class CardOnboardingUspLogin2BindingImpl extends CardOnboardingUspLogin2Binding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each view id maps to a fixed slot of the array mapBindings returns, and these slots must agree
   * with the casts in the constructor; for example, the id put at slot 21 becomes primaryButton.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fm, 1);
    sViewsWithIds.put(R.id.f2, 2);
    sViewsWithIds.put(R.id.g2, 3);
    sViewsWithIds.put(R.id.s9, 4);
    sViewsWithIds.put(R.id.t9, 5);
    sViewsWithIds.put(R.id.r9, 6);
    sViewsWithIds.put(R.id.cq, 7);
    sViewsWithIds.put(R.id.Sp, 8);
    sViewsWithIds.put(R.id.Pa, 9);
    sViewsWithIds.put(R.id.b6, 10);
    sViewsWithIds.put(R.id.c6, 11);
    sViewsWithIds.put(R.id.d6, 12);
    sViewsWithIds.put(R.id.a0, 13);
    sViewsWithIds.put(R.id.t4, 14);
    sViewsWithIds.put(R.id.Vn, 15);
    sViewsWithIds.put(R.id.yo, 16);
    sViewsWithIds.put(R.id.Jn, 17);
    sViewsWithIds.put(R.id.Ro, 18);
    sViewsWithIds.put(R.id.y4, 19);
    sViewsWithIds.put(R.id.M0, 20);
    sViewsWithIds.put(R.id.K0, 21);
    sViewsWithIds.put(R.id.R0, 22);
        sViewsWithIds.put(R.id.indicator_dot1, 23);
        sViewsWithIds.put(R.id.indicator_dot2, 24);
        sViewsWithIds.put(R.id.indicator_dot3, 25);
  }

  private long dirtyFlags = -1;

  public CardOnboardingUspLogin2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 26 slots hold indexes 0 to 25; the highest index belongs to the third indicator dot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private CardOnboardingUspLogin2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Observed-field count is 0 because nothing is observed. Slot 0, the one slot not listed in
    // sViewsWithIds, arrives as footerLayout.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[13]
        , (MaterialButton) bindings[21]
        , (MaterialButton) bindings[20]
        , (MaterialButton) bindings[22]
        , (ConstraintLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (ConstraintLayout) bindings[14]
        , (LinearLayout) bindings[19]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[17]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[18]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
    
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            );
    // The tag is cleared only on the slot 0 view, the one view not located through an id mapping.
    this.footerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply, so the pass only marks everything clean.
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable was ever registered.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the value, since this class has no field to hold it.
    boolean variableSet = true;
    return variableSet;
  }

}
