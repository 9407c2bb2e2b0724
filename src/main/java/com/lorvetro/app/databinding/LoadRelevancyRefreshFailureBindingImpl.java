/*
 * Binds a load-failure card to a LoadRelevancyRefreshViewModel. It tracks both the model and the
 * model's boolean ObservableField flag, and recolors the root background and both text views from
 * that flag. executeBindings reads the flag, registers it for observation and picks one of two
 * color resources per view before applying them. It attaches the two click listeners only on a
 * full rebind. Clicks go through onClick2, which calls retry for the button and
 * cancelClickListener for the root. Change callbacks and setViewModel set bits in mDirtyFlags
 * under the instance lock, and executeBindings copies and clears them.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.LoadRelevancyRefreshViewModel;

public class LoadRelevancyRefreshFailureBindingImpl extends LoadRelevancyRefreshFailureBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Gives slots 4 to 8 to views found by id. Slots 0 to 3 are the root, subtitle, title and
     * button, which the constructor reads directly.
     */
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vb, 4);
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.tv_desc, 6);
        viewIdMap.put(R.id.iv_state, 7);
        viewIdMap.put(R.id.bt_error_retry, 8);
    }
    /**
     * Filled from slot 0 and owned by this class rather than the base. It receives both the
     * background color and the listener that calls cancelClickListener.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * mCallback4 carries source id 2 and goes on the button; mCallback3 carries id 1 and goes on
     * the root. onClick2 switches on those ids, not on the field names.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit 0x1 means the flag field changed, 0x2 the view model changed and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;
    public LoadRelevancyRefreshFailureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private LoadRelevancyRefreshFailureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers id 0 for the flag field and id 1 for the view model.
        super(bindingComponent, root, 2
                , (Button) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is needed, since the 0x7 mask in executeBindings includes
            // it and so recomputes the colors as well.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((LoadRelevancyRefreshViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is whichever ObservableField executeBindings last registered; id 1 is the model set
        // in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((ObservableField) object, fieldId);
            case 1 :
                return onViewModelChanged((LoadRelevancyRefreshViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChanged(ObservableField Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(LoadRelevancyRefreshViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LoadRelevancyRefreshViewModel ViewModel) {
        // Registered under id 1, leaving id 0 for the flag field picked up during executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadRelevancyRefreshViewModel viewModel = mViewModel;
        ObservableField flag = null;
        boolean flagBoolean = false;
        int subtitleTextColor = 0;
        int titleTextColor = 0;
        int rootLayoutBackgroundColor = 0;

        // Any of the three bits recomputes the colors. With no model or no flag, flagBoolean stays
        // false and the false-branch colors are used.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    flag = viewModel.getFlag();
                }
                // Registers id 0 again on every pass, so a replaced ObservableField is observed
                // instead of the old one; with no model this passes null.
                updateRegistration(0, flag);


                if (flag != null) {
                    // safeUnbox turns a null value into false.
                    flagBoolean = ViewDataBinding.safeUnbox((Boolean) flag.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(flagBoolean) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }


            // Each color resource is resolved through its own view. For example, a true flag gives
            // D4 for the background, r4 for the subtitle and p4 for the title; false gives x8, q4
            // and o4.
            rootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(rootLayout, (flagBoolean) ? R.color.D4 : R.color.x8);
            subtitleTextColor = ViewDataBinding.getColorFromResource(subtitleText, (flagBoolean) ? R.color.r4 : R.color.q4);
            titleTextColor = ViewDataBinding.getColorFromResource(titleText, (flagBoolean) ? R.color.p4 : R.color.o4);
        }
        // Listeners are attached only on a full rebind. They read mViewModel at click time, so a
        // model swap needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback4);
            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The background color is wrapped as a drawable before it is set.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
    }
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source id 2, the button, calls retry on the current model, or does nothing when no
            // model is set.
            case 2: {
                LoadRelevancyRefreshViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.retry();
                }
                break;
            }
            // Source id 1, the root, calls cancelClickListener on the current model, or does
            // nothing when no model is set.
            case 1: {
                LoadRelevancyRefreshViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancelClickListener();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): flag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
