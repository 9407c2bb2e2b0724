/*
 * Binds an onboarding login-dialog layout of eight mapped views, with no variables and no observed
 * fields. The private constructor casts three MaterialButtons, a container, an image and two texts
 * for the base class, and keeps the ConstraintLayout root privately. Its flag holds only 0x1, set
 * by invalidateAll. executeBindings clears it without touching any view.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvetro.app.R;

public class FragmentOnboardingLoginDialogBindingImpl extends FragmentOnboardingLoginDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 7. Slot 0 is the root.
        sViewsWithIds.put(R.id.I2, 1);
        sViewsWithIds.put(R.id.jb, 2);
        sViewsWithIds.put(R.id.Il, 3);
        sViewsWithIds.put(R.id.kl, 4);
        sViewsWithIds.put(R.id.v1, 5);
        sViewsWithIds.put(R.id.r1, 6);
        sViewsWithIds.put(R.id.G1, 7);
    }

    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    public FragmentOnboardingLoginDialogBindingImpl(DataBindingComponent boundComponent, View root) {
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 8
                , sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingLoginDialogBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        // The buttons come from slots 6, 5 and 7 in that order. Slot 1 is cast to
        // carbon.widget.ConstraintLayout, a different class from the root's androidx
        // ConstraintLayout, so the view with R.id.I2 must be that carbon type or the cast fails.
        super(boundComponent, root, 0
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[7]
                , (carbon.widget.ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything. No change of a field ever requests a
        // rebind.
        return true;
    }
}
