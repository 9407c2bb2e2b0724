/*
 * Concrete binding for the deck feedback layout. It resolves six slots from the view tree, assigns
 * them to the parent's fields, and binds no variables or observed fields. Its single dirty flag is
 * set by invalidateAll and cleared by executeBindings under the instance lock.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvetro.app.R;

public class ActivityDeckFeedbackBindingImpl extends ActivityDeckFeedbackBinding {
   private static final IncludedLayouts includedLayouts = null;
   /**
    * Maps resource ids to slots 1 to 5. Slot 0 is the root and is not listed.
    */
   private static final SparseIntArray viewIdsToIndex;
   private long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdsToIndex = ids;
      ids.put(R.id.toolbar, 1);
      viewIdsToIndex.put(R.id.close_image, 2);
      viewIdsToIndex.put(R.id.feedback_title, 3);
      viewIdsToIndex.put(R.id.tabs_layout, 4);
      viewIdsToIndex.put(R.id.view_pager, 5);
   }

   public ActivityDeckFeedbackBindingImpl(DataBindingComponent component, View view) {
      // Six slots: the root at 0 and the five ids above at 1 to 5.
      this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdsToIndex));
   }

   private ActivityDeckFeedbackBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // bottomLayout comes from the toolbar id and titleText from feedback_title. rootLayout is
      // the root at slot 0.
      super(component, view, 0, (ImageView)bindings[2], (LinearLayout)bindings[4], (ConstraintLayout)bindings[0], (carbon.widget.ConstraintLayout)bindings[1], (TextView)bindings[3], (ViewPager2)bindings[5]);
      this.dirtyFlags = -1L;
      // Clears the tag that was used to locate the root, leaving its tag null.
      this.rootLayout.setTag(null);
      this.setRootTag(view);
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
         // Stays true from construction until the first executeBindings clears the flag.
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
