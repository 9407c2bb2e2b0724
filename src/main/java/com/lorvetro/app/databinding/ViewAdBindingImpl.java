/*
 * Builds the ad layout binding from an array of root views and maps twelve views into a bindings
 * array. It passes them to ViewAdBinding in field order. viewsWithIds places four views by id in
 * slots 8 to 11. Dirty flags start at -1: invalidateAll sets 0x2 and a view model change sets 0x1.
 * executeBindings only clears the flags and sets no view values, and setViewModel just stores the
 * reference.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customView.AdViewModel;

public class ViewAdBindingImpl extends ViewAdBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.N5, 8);
        viewsWithIds.put(R.id.L5, 9);
        viewsWithIds.put(R.id.M5, 10);
        viewsWithIds.put(R.id.K5, 11);
    }

    private long dirtyFlags = -1L;

    public ViewAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Several roots are accepted; roots[0] becomes the parent's root, while setRootTag
        // receives the whole array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12,
                includedLayouts, viewsWithIds));
    }

    private ViewAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each slot goes to one field; for example, bindings[11], placed by id in viewsWithIds,
        // becomes titleText, and bindings[0] becomes iconView.
        super(bindingComponent, roots[0], 1
                , (android.widget.FrameLayout) bindings[5]
                , (com.lorvetro.app.ui.customView.bannerCta.BannerCTAView) bindings[4]
                , (android.view.View) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[2]
                , (com.lorvetro.app.ui.customView.CustomImageView) bindings[1]
                , (android.widget.ImageView) bindings[0]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        // These eight views fill slots 0 to 7, the ones not placed by id, and their tags are
        // cleared now that fields hold them.
        this.adContainer.setTag(null);
        this.ctaView.setTag(null);
        this.dividerView.setTag(null);
        this.headerLayout.setTag(null);
        this.mediaContainer.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.pagerView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted and cast to AdViewModel; any other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((AdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AdViewModel ViewModel) {
        // Only stores the reference; no registration, dirty bit or rebind request follows from
        // this call.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the starting -1.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x2 and then requests a rebind pass.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(AdViewModel ViewModel, int arg1) {
        // Field id 0 sets bit 0x1 and returns true; other ids return false and set nothing.
        switch (arg1) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AdViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag without reading it, so after any pass hasPendingBindings returns false
        // and no view is changed.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
