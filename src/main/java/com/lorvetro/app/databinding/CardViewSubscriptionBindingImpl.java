/*
 * Binds the inflated subscription card layout to typed view fields. A static table maps each view
 * ID to a slot in the array that mapBindings fills from the root. The private constructor then
 * casts those slots into the parent's fields in a fixed positional order. No variable or
 * observable is bound, so the lifecycle reduces to one pending flag: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it. setVariable
 * returns true for any ID, and onFieldChange ignores every change.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class CardViewSubscriptionBindingImpl extends CardViewSubscriptionBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its index in the bindings array; the listed indices run from 1 to 47.
     * Index 0 has no entry here, yet the constructor still reads bindings[0] as a
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l4, 1);
        sViewsWithIds.put(R.id.B9, 2);
        sViewsWithIds.put(R.id.T9, 3);
        sViewsWithIds.put(R.id.zo, 4);
        sViewsWithIds.put(R.id.N4, 5);
        sViewsWithIds.put(R.id.cq, 6);
        sViewsWithIds.put(R.id.Ln, 7);
        sViewsWithIds.put(R.id.Mn, 8);
        sViewsWithIds.put(R.id.jr, 9);
        sViewsWithIds.put(R.id.iq, 10);
        sViewsWithIds.put(R.id.jq, 11);
        sViewsWithIds.put(R.id.ap, 12);
        sViewsWithIds.put(R.id.bp, 13);
        sViewsWithIds.put(R.id.lr, 14);
        sViewsWithIds.put(R.id.Io, 15);
        sViewsWithIds.put(R.id.Jo, 16);
        sViewsWithIds.put(R.id.kr, 17);
        sViewsWithIds.put(R.id.Bn, 18);
        sViewsWithIds.put(R.id.Cn, 19);
        sViewsWithIds.put(R.id.nm, 20);
        sViewsWithIds.put(R.id.Dr, 21);
        sViewsWithIds.put(R.id.Dn, 22);
        sViewsWithIds.put(R.id.E0, 23);
        sViewsWithIds.put(R.id.F0, 24);
        sViewsWithIds.put(R.id.pf, 25);
        sViewsWithIds.put(R.id.Wn, 26);
        sViewsWithIds.put(R.id.btn_cancel, 27);
        sViewsWithIds.put(R.id.btn_change_plan, 28);
        sViewsWithIds.put(R.id.container_content, 29);
        sViewsWithIds.put(R.id.container_plan, 30);
        sViewsWithIds.put(R.id.img_close, 31);
        sViewsWithIds.put(R.id.img_feature_logo, 32);
        sViewsWithIds.put(R.id.progress_bar, 33);
        sViewsWithIds.put(R.id.txt_contact_support, 34);
        sViewsWithIds.put(R.id.txt_details_label, 35);
        sViewsWithIds.put(R.id.txt_end_date, 36);
        sViewsWithIds.put(R.id.txt_message, 37);
        sViewsWithIds.put(R.id.txt_plan_label, 38);
        sViewsWithIds.put(R.id.txt_plan_name, 39);
        sViewsWithIds.put(R.id.txt_retry, 40);
        sViewsWithIds.put(R.id.txt_space_description, 41);
        sViewsWithIds.put(R.id.txt_start_date_label, 42);
        sViewsWithIds.put(R.id.txt_subscription_end, 43);
        sViewsWithIds.put(R.id.txt_subscription_period_label, 44);
        sViewsWithIds.put(R.id.txt_subscription_start, 45);
        sViewsWithIds.put(R.id.txt_total_label, 46);
        sViewsWithIds.put(R.id.txt_total_value, 47);
    }
    /**
     * Any nonzero value means a rebind is pending; the constructor's call to invalidateAll
     * replaces the -1 start value with 1.
     */
    private long dirtyFlags = -1L;

    public CardViewSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array size: slot 0 plus the 47 indexed IDs above. A view added to the table
        // with index 48 or higher would need this count raised, or mapBindings would have no slot
        // for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private CardViewSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable field count, then the views in the parent constructor's
        // parameter order, with slots 27 to 47 after the first group. Each cast must match the
        // view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[26]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[9]
            , (View) bindings[17]
            , (View) bindings[14]
            , (View) bindings[21]
        
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            );
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // code.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound to any view, so a pass only resets the flag, under the same lock that
        // the other methods take.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock so a concurrent invalidateAll is seen consistently.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;

        }
        // Requests the rebind outside the lock, after the flag is set, so the scheduled pass finds
        // work pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable ID without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding declares zero observable slots, so no change notice calls for a rebind.
        return false;
    }
}
