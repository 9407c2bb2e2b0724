/*
 * Binds a PermissionDialogFragmentVM to a dialog layout of nine views. It copies five text fields
 * of the view model into five TextViews, turns five ObservableBoolean flags into VISIBLE or GONE
 * on those same TextViews, and routes clicks on three views to onOkClick, onExtraClick and
 * onCancelClick. Each observable that executeBindings reads is registered under a local id from 0
 * to 10, and a change to one sets bit 1<<id in mDirtyFlags. requestRebind later leads to
 * executeBindings, which takes and clears those bits and re-applies only the views whose mask
 * overlaps them. Bit 0x100 (view model replaced) is in every text and visibility mask, and bit
 * 0x800 (full invalidation) is in all masks.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.fragments.PermissionDialogFragmentVM;

public class PermissionDialogFragmentBindingImpl extends PermissionDialogFragmentBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has only this layout's own views to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps two view ids to slots 7 and 8 of the nine-slot bindings array; mapBindings fills the
     * other slots from the views' binding tags, with slot 0 the root.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.x2, 7);
        viewIdToIndex.put(R.id.K1, 8);
    }
    /**
     * Created once in the constructor and attached only in a pass where bit 0x800 is pending; each
     * carries the callback id that onClick2 switches on.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;

    /**
     * Resolves the root's views into a nine-element array, then hands it to the private
     * constructor.
     */
    public PermissionDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }
    private PermissionDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 11 as the local field count, one slot per observable id 0 to 10 used by
        // updateRegistration and onFieldChange; each cast must match its slot's view type, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 11
            , (View) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read to find these views; setRootTag then
        // stores this binding on the root.
        this.overlayView.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.secondaryRow.setTag(null);
        this.positiveButtonText.setTag(null);
        this.negativeButtonText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 decide which view model method onClick2 calls; the order in which they
        // are created does not matter.
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Schedules the first pass, which attaches the listeners and reads every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x800 is in every mask in executeBindings, so this one
                // bit already forces every block to run, including the one that attaches the click
                // listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; executeBindings clears all of them at the start of a pass.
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
        // Only variable id 4 is handled; any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (4 == variableId) {
            setViewModel((PermissionDialogFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model under local id 8, so its own whole-object notifications set bit
     * 0x100. Marking 0x100 makes the next pass re-read and re-register every observable of the new
     * instance. A null argument is accepted; the next pass then sets null texts and hides all five
     * TextViews.
     */
    public void setViewModel(PermissionDialogFragmentVM ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners on this binding that variable 4 changed before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id under which executeBindings registered the observable.
        // Each handler only sets bit 1<<id, so id 6 maps to 0x40 and id 10 to 0x400. A false
        // return means the change is ignored.
        switch (localFieldId) {
            // Ids as registered in executeBindings: 0 hasTitle, 1 cancelText, 2 text, 3 hasText2,
            // 4 hasCancelText, 5 hasOkText, 6 title, 7 text2, 9 hasText, 10 okText; the handler
            // names below follow neither list.
            case 0 :
                return onRootVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onSecondaryVisibleChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onButtonVisibleChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onHeaderVisibleChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onMessageChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 8 :
                // Id 8 is the view model object itself, registered by setViewModel.
                return onViewModelChanged((PermissionDialogFragmentVM) object, fieldId);
            case 9 :
                return onFooterVisibleChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole observable changed, which is what ObservableBoolean and
     * ObservableField report on set; any other id leaves the flags alone.
     */
    private boolean onRootVisibleChanged(ObservableBoolean ViewModelRootVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryVisibleChanged(ObservableBoolean ViewModelHasText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonVisibleChanged(ObservableBoolean ViewModelHasCancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderVisibleChanged(ObservableBoolean ViewModelHasTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(ObservableField<String> ViewModelCancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> ViewModelOkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) marks 0x100 and reruns every text and visibility block;
     * notifications for a single property of the view model return false.
     */
    private boolean onViewModelChanged(PermissionDialogFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterVisibleChanged(ObservableBoolean ViewModelShowAdditionalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> ViewModelAdditionalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives during the
        // pass sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionDialogFragmentVM viewModel = mViewModel;
        // These defaults stay in place when the view model or an observable is null: null text,
        // and false flags that become GONE.
        String viewModelOkTextGetValue = null;
        int viewModelHasTitleViewVISIBLEViewGONE = 0;
        int viewModelHasText2ViewVISIBLEViewGONE = 0;
        int viewModelHasOkTextViewVISIBLEViewGONE = 0;
        CharSequence viewModelText2GetValue = null;
        String viewModelTitleGetValue = null;
        int viewModelHasTextViewVISIBLEViewGONE = 0;
        String viewModelTextGetValue = null;
        String viewModelCancelTextGetValue = null;
        int viewModelHasCancelTextViewVISIBLEViewGONE = 0;

        // 0xfff covers bits 0x1 through 0x800, so this holds whenever any bit is pending.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Mask 0x901 is hasTitle's bit 0x1 plus 0x100 and 0x800; for example, flags 0x1 or
            // 0x100 enter this block, and flags 0x2 alone does not.
            if ((dirtyFlags & 0x901L) != 0) {
                ObservableBoolean viewModelHasTitle = null;
                boolean viewModelHasTitleGet = false;
                if (viewModel != null) {
                    // read viewModel.hasTitle
                    viewModelHasTitle = viewModel.hasTitle;
                }
                // Runs even when the observable is null, so the old view model's observable stops
                // notifying this binding and the new one starts.
                updateRegistration(0, viewModelHasTitle);
                if (viewModelHasTitle != null) {
                    viewModelHasTitleGet = viewModelHasTitle.get();
                }
                if((dirtyFlags & 0x901L) != 0) {
                    if(viewModelHasTitleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                viewModelHasTitleViewVISIBLEViewGONE = ((viewModelHasTitleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x902L) != 0) {
                ObservableField<String> viewModelCancelText = null;
                if (viewModel != null) {
                    // read viewModel.cancelText
                    viewModelCancelText = viewModel.cancelText;
                }
                // Local id 1 holds cancelText, whose value later becomes titleText's text.
                updateRegistration(1, viewModelCancelText);
                if (viewModelCancelText != null) {
                    viewModelCancelTextGetValue = viewModelCancelText.get();
                }
            }
            if ((dirtyFlags & 0x904L) != 0) {
                ObservableField<String> viewModelText = null;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                updateRegistration(2, viewModelText);
                if (viewModelText != null) {
                    viewModelTextGetValue = viewModelText.get();
                }
            }
            if ((dirtyFlags & 0x908L) != 0) {
                ObservableBoolean viewModelHasText2 = null;
                boolean viewModelHasText2Get = false;
                if (viewModel != null) {
                    // read viewModel.hasText2
                    viewModelHasText2 = viewModel.hasText2;
                }
                updateRegistration(3, viewModelHasText2);
                if (viewModelHasText2 != null) {
                    viewModelHasText2Get = viewModelHasText2.get();
                }
                if((dirtyFlags & 0x908L) != 0) {
                    if(viewModelHasText2Get) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                viewModelHasText2ViewVISIBLEViewGONE = ((viewModelHasText2Get) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x910L) != 0) {
                ObservableBoolean viewModelHasCancelText = null;
                boolean viewModelHasCancelTextGet = false;
                if (viewModel != null) {
                    // read viewModel.hasCancelText
                    viewModelHasCancelText = viewModel.hasCancelText;
                }
                updateRegistration(4, viewModelHasCancelText);
                if (viewModelHasCancelText != null) {
                    viewModelHasCancelTextGet = viewModelHasCancelText.get();
                }
                if((dirtyFlags & 0x910L) != 0) {
                    if(viewModelHasCancelTextGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                viewModelHasCancelTextViewVISIBLEViewGONE = ((viewModelHasCancelTextGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x920L) != 0) {
                ObservableBoolean viewModelHasOkText = null;
                boolean viewModelHasOkTextGet = false;
                if (viewModel != null) {
                    // read viewModel.hasOkText
                    viewModelHasOkText = viewModel.hasOkText;
                }
                updateRegistration(5, viewModelHasOkText);
                if (viewModelHasOkText != null) {
                    viewModelHasOkTextGet = viewModelHasOkText.get();
                }
                if((dirtyFlags & 0x920L) != 0) {
                    if(viewModelHasOkTextGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                viewModelHasOkTextViewVISIBLEViewGONE = ((viewModelHasOkTextGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x940L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(6, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x980L) != 0) {
                // text2 holds a CharSequence rather than a String, so negativeButtonText can
                // receive styled text.
                ObservableField<CharSequence> viewModelText2 = null;
                if (viewModel != null) {
                    // read viewModel.text2
                    viewModelText2 = viewModel.text2;
                }
                updateRegistration(7, viewModelText2);
                if (viewModelText2 != null) {
                    viewModelText2GetValue = viewModelText2.get();
                }
            }
            // Mask 0xb00 is hasText's bit 0x200 plus 0x100 and 0x800.
            if ((dirtyFlags & 0xb00L) != 0) {
                ObservableBoolean viewModelHasText = null;
                boolean viewModelHasTextGet = false;
                if (viewModel != null) {
                    // read viewModel.hasText
                    viewModelHasText = viewModel.hasText;
                }
                updateRegistration(9, viewModelHasText);
                if (viewModelHasText != null) {
                    viewModelHasTextGet = viewModelHasText.get();
                }
                if((dirtyFlags & 0xb00L) != 0) {
                    if(viewModelHasTextGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                viewModelHasTextViewVISIBLEViewGONE = ((viewModelHasTextGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xd00 is okText's bit 0x400 plus 0x100 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> viewModelOkText = null;
                if (viewModel != null) {
                    // read viewModel.okText
                    viewModelOkText = viewModel.okText;
                }
                updateRegistration(10, viewModelOkText);
                if (viewModelOkText != null) {
                    viewModelOkTextGetValue = viewModelOkText.get();
                }
            }
        }
        // Listeners are attached only on full invalidation; onClick2 reads mViewModel at click
        // time, so a replaced view model needs no re-attachment.
        if ((dirtyFlags & 0x800L) != 0) {
            this.overlayView.setOnClickListener(mCallback5);
            this.titleText.setOnClickListener(mCallback6);
            this.messageText.setOnClickListener(mCallback7);
        }
        // Each view update uses the same mask as the block that computed its value, so a value is
        // applied only in a pass that computed it. For example, flags 0x20 alone runs the 0x920
        // block and changes messageText's visibility, while its text (mask 0xd00) is left
        // untouched.
        if ((dirtyFlags & 0x902L) != 0) {
            // titleText shows cancelText, with its visibility from hasCancelText.
            TextViewBindingAdapter.setText(this.titleText, viewModelCancelTextGetValue);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            this.titleText.setVisibility(viewModelHasCancelTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // messageText shows okText, with its visibility from hasOkText.
            TextViewBindingAdapter.setText(this.messageText, viewModelOkTextGetValue);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            this.messageText.setVisibility(viewModelHasOkTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x904L) != 0) {
            // positiveButtonText shows text, with its visibility from hasText.
            TextViewBindingAdapter.setText(this.positiveButtonText, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            this.positiveButtonText.setVisibility(viewModelHasTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButtonText, viewModelText2GetValue);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            this.negativeButtonText.setVisibility(viewModelHasText2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            // footerText shows title, with its visibility from hasTitle.
            TextViewBindingAdapter.setText(this.footerText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.footerText.setVisibility(viewModelHasTitleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onClick2(int callbackId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads the current view model at click time; a click while it is null does nothing.
        PermissionDialogFragmentVM viewModel = mViewModel;

        // Id 1 (overlayView) calls onOkClick, id 2 (titleText) calls onExtraClick, and id 3
        // (messageText) calls onCancelClick.
        switch(callbackId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOkClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onExtraClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
