/*
 * Concrete binding for the deck card layout, which embeds one included layout bound as
 * FullStoryBinding. It maps fourteen slots and treats the included binding as its only local
 * field, folding the child's state into its own. A change reported by the child sets the 1 bit of
 * dirtyFlags, and invalidateAll sets the 2 bit and also invalidates the child. executeBindings
 * runs the child's bindings, and hasPendingBindings also asks the child.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.ScrollControlPager;
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed;

public class ActivityDeckCardBindingImpl extends ActivityDeckCardBinding {
   private static final IncludedLayouts includedLayouts;
   private static final SparseIntArray viewIdsToIndex;
   private long dirtyFlags;

   static {
      // The include table is sized to the same 14 slots passed to mapBindings.
      IncludedLayouts layouts = new IncludedLayouts(14);
      includedLayouts = layouts;
      // Within the view at slot 0, the include tagged full_story goes to slot 1 and uses layout
      // R.layout.K2.
      layouts.setIncludes(0, new String[]{"full_story"}, new int[]{1}, new int[]{R.layout.K2});
      SparseIntArray ids = new SparseIntArray();
      viewIdsToIndex = ids;
      ids.put(R.id.overlay_frame, 2);
      viewIdsToIndex.put(R.id.frame_container, 3);
      viewIdsToIndex.put(R.id.carbon_layout, 4);
      viewIdsToIndex.put(R.id.toolbar, 5);
      viewIdsToIndex.put(R.id.bottom_bar, 6);
      viewIdsToIndex.put(R.id.toolbar_close, 7);
      viewIdsToIndex.put(R.id.card_counter, 8);
      viewIdsToIndex.put(R.id.next_image, 9);
      viewIdsToIndex.put(R.id.view_pager, 10);
      viewIdsToIndex.put(R.id.constraint_layout, 11);
      viewIdsToIndex.put(R.id.progress_bar, 12);
      viewIdsToIndex.put(R.id.title_text, 13);
   }

   public ActivityDeckCardBindingImpl(DataBindingComponent component, View view) {
      // mapBindings puts the included layout's binding object in slot 1, not a View, which is why
      // slot 1 is cast to FullStoryBinding.
      this(component, view, ViewDataBinding.mapBindings(component, view, 14, includedLayouts, viewIdsToIndex));
   }

   private ActivityDeckCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // localFieldCount 1 reserves local field 0 for the included binding. Slot 0, the root, is
      // typed as ScrollControlPager.
      super(component, view, 1, (FrameLayout)bindings[3], (ConstraintLayout)bindings[4], (ScrollControlPager)bindings[0], (ProgressBar)bindings[12], (androidx.constraintlayout.widget.ConstraintLayout)bindings[11], (TextView)bindings[13], (FullStoryBinding)bindings[1], (FrameLayout)bindings[2], (Toolbar)bindings[5], (ImageView)bindings[7], (RelativeLayout)bindings[6], (TextView)bindings[8], (ImageView)bindings[9], (VerticalViewPagerFixed)bindings[10]);
      this.dirtyFlags = -1L;
      // Clears the tag that was used to locate the root, leaving its tag null.
      this.pager.setTag(null);
      // Links the child binding to this one, so a rebind the child requests goes through this
      // binding.
      this.setContainedBinding(this.fullStoryBinding);
      this.setRootTag(view);
      this.invalidateAll();
   }

   private boolean onChangeFullStoryBinding(FullStoryBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            // ORs in the 1 bit, so a pending invalidateAll (the 2 bit) is kept. Only fieldId 0,
            // the whole-object change, counts.
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      // Runs the child's pending bindings after clearing this binding's flags, because this layout
      // sets nothing of its own.
      ViewDataBinding.executeBindingsOn(this.fullStoryBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // The child can be pending while this binding is clean, for example after the child is
      // invalidated directly.
      if (this.fullStoryBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Uses assignment, not OR, so any pending 1 bit is dropped and only the 2 bit remains.
         this.dirtyFlags = 2L;
      }

      // The child is invalidated before the rebind request, so the single pass in executeBindings
      // also refreshes it.
      this.fullStoryBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0, the included binding, is observed. Any other id returns false without
      // marking anything dirty.
      return localFieldId != 0 ? false : this.onChangeFullStoryBinding((FullStoryBinding)object, fieldId);
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
