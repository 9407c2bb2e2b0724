/*
 * Concrete data binding for the custom card layout. It resolves three views into slots, exposes
 * two through the parent's fields, and keeps the root ConstraintLayout privately. No variables are
 * bound, so the dirty flag only records whether invalidateAll has run since the last
 * executeBindings.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class ActivityCustomCardBindingImpl extends ActivityCustomCardBinding {
   private static final IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewIdsToIndex;
   /**
    * The layout's root, taken from slot 0. It is held here because the parent class has no field
    * for it.
    */
   private final ConstraintLayout rootLayout;
   private long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdsToIndex = ids;
      ids.put(R.id.content_frame, 1);
      viewIdsToIndex.put(R.id.background_image, 2);
   }

   public ActivityCustomCardBindingImpl(DataBindingComponent component, View view) {
      // Three slots: the root at 0, content_frame at 1, background_image at 2.
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewIdsToIndex));
   }

   private ActivityCustomCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (FrameLayout)bindings[1], (ImageView)bindings[2]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(view);
      // Replaces the -1 set above with 1 and schedules the first rebind.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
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
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Ignores value and returns true for any variableId.
      return true;
   }
}
