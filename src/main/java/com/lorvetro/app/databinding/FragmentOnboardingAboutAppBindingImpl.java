/*
 * Binds an onboarding layout of four mapped views, a ConstraintLayout root plus an image and two
 * texts, with no variables and no observed fields. Its flag holds only 0x1, set by invalidateAll.
 * executeBindings clears it, so each pass changes nothing in the views.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class FragmentOnboardingAboutAppBindingImpl extends FragmentOnboardingAboutAppBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids fill slots 1 to 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.qb, 1);
        sViewsWithIds.put(R.id.Rl, 2);
        sViewsWithIds.put(R.id.Ql, 3);
    }

    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    public FragmentOnboardingAboutAppBindingImpl(DataBindingComponent boundComponent, View root) {
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 4
                , sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingAboutAppBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        // Zero local fields. R.id.Rl at slot 2 becomes descriptionView and R.id.Ql at slot 3
        // becomes titleView, so the slot order differs from the order of the fields.
        super(boundComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }
}
