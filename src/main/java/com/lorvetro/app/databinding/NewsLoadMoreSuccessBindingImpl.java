/*
 * Keeps the colors and click handling of a load-more card in step with a LoadMoreCardViewModel and
 * the Boolean ObservableField that its getFlag returns. Setting the model, or a change in the
 * model or its flag, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock, then applies the colors and the listener. Bit 0x1
 * stands for the flag, 0x2 for the model and 0x4 for a full invalidation. Of the two local fields
 * the base class observes, slot 0 is the flag and slot 1 is the model.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.customView.cardView.LoadMoreCardViewModel;

/**
 * Binds the load-more card to a LoadMoreCardViewModel. The model's theme flag picks every color on
 * the card, and a click on the root calls cancelClickListener.
 */
public class NewsLoadMoreSuccessBindingImpl extends NewsLoadMoreSuccessBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 through 18 of the bindings array; slot 0 is the root, and slots
        // 1 to 4 are not listed here, so mapBindings fills them from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vb, 5);
        sViewsWithIds.put(R.id.K7, 6);
        sViewsWithIds.put(R.id.hm, 7);
        sViewsWithIds.put(R.id.L7, 8);
        sViewsWithIds.put(R.id.Pi, 9);
        sViewsWithIds.put(R.id.hk, 10);
        sViewsWithIds.put(R.id.X, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_desc, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.body_text, 15);
        sViewsWithIds.put(R.id.action_text, 16);
        sViewsWithIds.put(R.id.action_layout, 17);
        sViewsWithIds.put(R.id.subtitle_layout, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // callback
    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * mapBindings walks the inflated tree and returns a 19-element array, slots 0 to 18, which the
     * private constructor casts and hands to the base class.
     */
    public NewsLoadMoreSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NewsLoadMoreSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[11]
            , (Group) bindings[6]
            , (Group) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the four recolored text views, which mapBindings used
        // to find them, before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.publishedTime.setTag(null);
        this.publisher.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        // Schedules the first full bind, so colors and the click listener are applied on the next
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4 alone is enough: executeBindings treats any bit of
        // 0x7 as a reason to redo colors, and 0x4 also re-attaches the listener.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the lock is the same one every writer
        // of mDirtyFlags takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; for any other id nothing is stored, and false
        // tells the caller that this layout does not have that variable.
        if (4 == variableId) {
            setViewModel((LoadMoreCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoadMoreCardViewModel ViewModel) {
        // Registration comes first, so the listener moves from the old model to the new one as
        // local field 1; a null model just drops it.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORed in, so flag changes already pending are kept for the same pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Routes a change by local field slot, 0 for the flag and 1 for the model; a slot with no
        // case returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((LoadMoreCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(ObservableField viewModelField, int fieldId) {
        // Only field id 0 counts; true tells the base class to schedule a rebind, and false leaves
        // the flags as they were.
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
    private boolean onChangeViewModel(LoadMoreCardViewModel viewModel, int fieldId) {
        // A model change sets 0x2, like setViewModel does, so executeBindings re-reads getFlag and
        // re-registers on whatever field it now returns.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and resets them in one locked step, so a change that arrives
        // during this pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoadMoreCardViewModel viewModel = this.viewModel;
        // Given 0 up front because the else branch below assigns only the four text colors.
        int rootLayoutColor = 0;
        int titleTextColor;
        int timeTextColor;
        int sourceTextColor;
        int descriptionTextColor;

        // Any of the three bits means the colors must be recomputed; only then is the flag read
        // from the model.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField viewModelThemeFlag = null;
            if (viewModel != null) {
                viewModelThemeFlag = viewModel.getFlag();
            }
            // Re-registers slot 0 on the field the model returns now, so swapping the model, or
            // getting null from getFlag, moves or removes the old listener.
            updateRegistration(0, viewModelThemeFlag);

            // the flag picks one of two color sets for the whole card
            boolean safeUnboxThemeFlag = ViewDataBinding.safeUnbox(viewModelThemeFlag != null ? (Boolean) viewModelThemeFlag.get() : null);
            // safeUnbox turns a null field or a null value into false, so a missing model or an
            // unset flag falls to the second color of each pair. Neither 0x1550 nor 0xaa8 shares a
            // bit with 0x7 or 0x4, so the checks below get the same result either way.
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= safeUnboxThemeFlag ? 0x1550L : 0xaa8L;
            }

            // Example: with the flag true the title gets R.color.r4, and with false it gets
            // R.color.n3; each color is looked up through the target view.
            titleTextColor = ViewDataBinding.getColorFromResource(this.title, safeUnboxThemeFlag ? R.color.r4 : R.color.n3);
            timeTextColor = ViewDataBinding.getColorFromResource(this.publishedTime, safeUnboxThemeFlag ? R.color.p4 : R.color.o4);
            sourceTextColor = ViewDataBinding.getColorFromResource(this.publisher, safeUnboxThemeFlag ? R.color.e8 : R.color.d8);
            rootLayoutColor = ViewDataBinding.getColorFromResource(rootLayout, safeUnboxThemeFlag ? R.color.D4 : R.color.x8);
            descriptionTextColor = ViewDataBinding.getColorFromResource(this.description, safeUnboxThemeFlag ? R.color.r4 : R.color.q4);
        } else {
            // Reached only when none of the bits 0x1 to 0x4 is set; these zeros are never applied,
            // because the block that sets the colors checks the same bits.
            titleTextColor = 0;
            timeTextColor = 0;
            sourceTextColor = 0;
            descriptionTextColor = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The color is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutColor));
            this.title.setTextColor(titleTextColor);
            this.publishedTime.setTextColor(timeTextColor);
            this.publisher.setTextColor(sourceTextColor);
            this.description.setTextColor(descriptionTextColor);
        }
        // Only a full invalidation attaches the listener; a new model does not need it again,
        // because onClick2 reads this.viewModel when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int callbackId, View view) {
        // Read once into a local, so the check and the call see the same model; with no model the
        // click is ignored.
        LoadMoreCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.cancelClickListener();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
