/*
 * Concrete binding for the feedback layout. It maps each view id in the inflated tree to a slot in
 * an array and casts those slots into the parent's typed fields. Pending work is tracked in a
 * single dirty-flag word. No variables or observed fields are bound (local field count 0), so
 * executeBindings only clears the flag. invalidateAll sets the flag and schedules a rebind,
 * hasPendingBindings reads it, and all three use the instance lock to guard it.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvetro.app.R;

public class ActivityCreateFeedbackBindingImpl extends ActivityCreateFeedbackBinding {
   private static final IncludedLayouts includedLayouts = null;
   /**
    * Maps each resource id to its slot for mapBindings. Slot 0 is not in this table and holds the
    * root ConstraintLayout.
    */
   private static final SparseIntArray viewIdsToIndex;
   private long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdsToIndex = ids;
      ids.put(R.id.form_layout, 1);
      viewIdsToIndex.put(R.id.divider, 2);
      viewIdsToIndex.put(R.id.end_guideline, 3);
      viewIdsToIndex.put(R.id.start_guideline, 4);
      viewIdsToIndex.put(R.id.error_text, 5);
      viewIdsToIndex.put(R.id.submit_text, 6);
      viewIdsToIndex.put(R.id.email_layout, 7);
      viewIdsToIndex.put(R.id.email_input, 8);
      viewIdsToIndex.put(R.id.hint_text, 9);
      viewIdsToIndex.put(R.id.name_layout, 10);
      viewIdsToIndex.put(R.id.name_input, 11);
      viewIdsToIndex.put(R.id.header_text, 12);
      viewIdsToIndex.put(R.id.counter_text, 13);
      viewIdsToIndex.put(R.id.barrier, 14);
      viewIdsToIndex.put(R.id.feedback_list, 15);
      viewIdsToIndex.put(R.id.attachment_image, 16);
      viewIdsToIndex.put(R.id.footer_text, 17);
      viewIdsToIndex.put(R.id.progress, 18);
   }

   public ActivityCreateFeedbackBindingImpl(DataBindingComponent component, View view) {
      // Asks for 19 slots: the root plus the 18 ids above. A view that is absent from the tree
      // leaves its slot null.
      this(component, view, ViewDataBinding.mapBindings(component, view, 19, includedLayouts, viewIdsToIndex));
   }

   private ActivityCreateFeedbackBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Slot order differs from parameter order. For example, barrier is slot 14 and the root
      // contentLayout is slot 0. loadingBar comes from the id named progress at slot 18.
      super(component, view, 0, (Barrier)bindings[14], (TextView)bindings[12], (TextView)bindings[17], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[1], (TextInputEditText)bindings[11], (TextInputEditText)bindings[8], (Guideline)bindings[4], (Guideline)bindings[3], (ImageView)bindings[16], (ProgressBar)bindings[18], (RecyclerView)bindings[15], (TextInputLayout)bindings[10], (TextInputLayout)bindings[7], (TextView)bindings[13], (TextView)bindings[9], (TextView)bindings[5], (TextView)bindings[6], (View)bindings[2]);
      // The value -1 marks every bit dirty, but invalidateAll below replaces it with 1 before the
      // constructor returns.
      this.dirtyFlags = -1L;
      // Clears the tag that was used to locate this view, leaving the view's tag null.
      this.contentLayout.setTag(null);
      // Stores this binding on the root view so the library can find it from the view later.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There is nothing to apply, so running bindings only marks the state clean.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Pending means a bit is still set. After executeBindings this returns false until the
         // next invalidateAll.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // Called outside the synchronized block, so the rebind request is made without holding this
      // binding's lock.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields, no change can mark this binding dirty.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Ignores value and returns true for any variableId.
      return true;
   }
}
