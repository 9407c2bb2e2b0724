/*
 * Binds a full-story layout of sixteen mapped views, one of them an included toolbar binding, to a
 * FullStoryPugmarkFragmentVM. The public constructor maps the root once and passes the views to
 * the superclass. It then creates one click callback and one touch callback and calls
 * invalidateAll, so the first executeBindings attaches both callbacks to fifthContainer.
 * mDirtyFlags is shared under the instance lock by the change handlers, setVm, invalidateAll and
 * executeBindings: 0x1 marks a toolbar change, 0x2 a view-model change and 0x4 a full rebind. Taps
 * and touches on fifthContainer are forwarded to whatever view model is set when the event
 * arrives.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;
import com.lorvetro.app.application.BindingAdapters;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.generated.callback.OnTouchListener;
import com.lorvetro.app.ui.fragments.FullStoryPugmarkFragmentVM;

public class FragmentFullStoryPugmarkBindingImpl extends FragmentFullStoryPugmarkBinding implements OnClickListener.Listener, OnTouchListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 16 must equal the count given to mapBindings. This entry says the view in slot 0
        // includes R.layout.G5, tagged "toolbar_full_story", and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"toolbar_full_story"}, new int[]{1}, new int[]{R.layout.G5});
        // Each id maps to the slot the private constructor casts from. Slots 0 and 1 hold the root
        // and the toolbar, so the ids start at slot 2, for example R.id.s8 to slot 10 (imageView
        // cast) and R.id.ur to slot 2 (plain View).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ur, 2);
        sViewsWithIds.put(R.id.Lb, 3);
        sViewsWithIds.put(R.id.Ob, 4);
        sViewsWithIds.put(R.id.up, 5);
        sViewsWithIds.put(R.id.sp, 6);
        sViewsWithIds.put(R.id.Mb, 7);
        sViewsWithIds.put(R.id.Nb, 8);
        sViewsWithIds.put(R.id.Pb, 9);
        sViewsWithIds.put(R.id.s8, 10);
        sViewsWithIds.put(R.id.vp, 11);
        sViewsWithIds.put(R.id.tp, 12);
        sViewsWithIds.put(R.id.Qb, 13);
        sViewsWithIds.put(R.id.w9, 14);
        sViewsWithIds.put(R.id.J9, 15);
    }

    private final View.OnClickListener mCallback2;
    private final View.OnTouchListener mCallback3;
    /**
     * All bits are set at first, so hasPendingBindings reports true until invalidateAll narrows
     * the flags to 0x4.
     */
    private long mDirtyFlags = -1;

    public FragmentFullStoryPugmarkBindingImpl(DataBindingComponent boundComponent, View root) {
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentFullStoryPugmarkBindingImpl(DataBindingComponent boundComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local field slots: slot 0 is the toolbar and slot 1 is
        // the view model, matching the two cases in onFieldChange.
        super(boundComponent, root, 2
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[0]
                , (ToolbarFullStoryBinding) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (View) bindings[2]
        );
        // fifthContainer is bindings[0], the root view, so this clears the root's tag before
        // setRootTag stores this binding on it.
        this.fifthContainer.setTag(null);
        // Links the included toolbar binding to this one, so its bindings run from this
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnTouchListener(this, 2);
        // Runs last so that the 0x4 pass finds both final callback fields already assigned.
        invalidateAll();
    }

    /**
     * A fieldId of 0 means the whole observed object changed. It sets 0x1 and returns true, which
     * makes the base class request a rebind. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeToolbar(ToolbarFullStoryBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as for the toolbar, but it sets bit 0x2. executeBindings acts only on 0x4, so a
     * view-model change only leads to a pass that runs the toolbar's pending bindings.
     */
    private boolean onChangeVm(FullStoryPugmarkFragmentVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. Bits set while the pass runs then wait
        // for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x4 is only set by T(), so the root listeners are attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            this.fifthContainer.setOnClickListener(mCallback2);
            BindingAdapters.bindOnTouchListener(this.fifthContainer, mCallback3);
        }
        // This runs on every pass, whatever bits are set, so the toolbar's own pending changes are
        // applied here.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the toolbar, 1 for the view
        // model as set in setVm.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarFullStoryBinding) object, fieldId);
            case 1:
                return onChangeVm((FullStoryPugmarkFragmentVM) object, fieldId);
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // this.viewModel is read once, so the null check and the call use the same object even if setVm runs
        // in between.
        FullStoryPugmarkFragmentVM vm = this.viewModel;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Runs only when a view model is set; a tap with none does nothing.
            vm.handleTap();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted. Any other id returns false, telling the caller this
        // binding does not know that variable.
        switch (variableId) {
            case 4:
                setVm((FullStoryPugmarkFragmentVM) variable);
                return true;
        }
        return false;
    }

    @Override
    public final boolean onTouch2(int sourceId, View callbackArg_0, MotionEvent callbackArg_1) {
        FullStoryPugmarkFragmentVM vm = this.viewModel;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            return vm.handleBack();
        }
        return false;
    }
    // Setters
    public void setVm(FullStoryPugmarkFragmentVM Vm) {
        // Registering in slot 1 replaces any previously observed view model, so onChangeVm fires
        // only for the new one.
        updateRegistration(1, Vm);
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 4 changed, then requests a rebind that
        // will see the 0x2 bit.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
