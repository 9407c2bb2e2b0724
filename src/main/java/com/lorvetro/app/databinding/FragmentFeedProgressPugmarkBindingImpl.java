/*
 * Binds the pugmark feed-progress view to FeedProgressPugmarkFragmentVM. It observes the view
 * model and its pugmarkVisible field. From that flag it switches the container background, count
 * text color and icon tint between two sets of resources. It also routes two click callbacks to
 * the view model. Observer callbacks and setViewModel set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings takes the bits, re-registers the current pugmarkVisible field
 * and applies the values, attaching click listeners only in passes that carry the invalidateAll
 * bit.
 */
package com.lorvetro.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.generated.callback.OnClickListener;
import com.lorvetro.app.ui.fragments.FeedProgressPugmarkFragmentVM;

public class FragmentFeedProgressPugmarkBindingImpl extends FragmentFeedProgressPugmarkBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * AppCompatImageView from slot 5, tinted in executeBindings.
     */
    private final AppCompatImageView mboundView6;
    /**
     * Bits: 0x1 pugmarkVisible changed, 0x2 view model set or changed, 0x4 full invalidation. The
     * value is -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final Button mboundView1;
    /**
     * Callback ids 1 and 2 are the sourceId values onClick2 switches on: 1 calls onSkipClicked and
     * 2 calls onCloseClicked.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;

    static {
        final IncludedLayouts includedLayouts = null;
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sIncludes = includedLayouts;
        // Slots 6 and 7 hold views that have ids but no expressions; slots 0 to 5 are the tagged
        // views.
        sparseIntArray.put(R.id.m8, 6);
        sViewsWithIds.put(R.id.Fj, 7);
    }

    public FragmentFeedProgressPugmarkBindingImpl(DataBindingComponent bindingComponent,
                                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentFeedProgressPugmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed field count: id 0 is pugmarkVisible and id 1 is the view model.
        super(bindingComponent, root, 2, (ImageView) bindings[6], (ConstraintLayout) bindings[2],
                (TextView) bindings[3], (ConstraintLayout) bindings[0],
                (TextView) bindings[7], (View) bindings[1]);
        this.pugmarkContainerView.setTag(null);
        this.mboundView1 = (Button) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[5];
        this.mboundView6.setTag(null);
        this.progressCountText.setTag(null);
        this.progressViewContainer.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // initiate view listeners
        this.mCallback15 = new OnClickListener(this, 1);
        this.mCallback16 = new OnClickListener(this, 2);
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPugmarkVisible((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((FeedProgressPugmarkFragmentVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPugmarkVisible(ObservableField<Boolean> viewModelPugmarkVisible, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(FeedProgressPugmarkFragmentVM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((FeedProgressPugmarkFragmentVM) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(FeedProgressPugmarkFragmentVM viewModel) {
        // Observes the new view model as field 1 so its changes reach onChangeViewModel. Passing
        // null removes that observation.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared in one locked step, so a change made during this pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        FeedProgressPugmarkFragmentVM viewModel = this.viewModel;
        int iconTintColor = 0;
        int countTextColor = 0;
        Drawable containerBackground = null;
        // 0x7 covers all three bits, so any change recomputes the values that depend on
        // pugmarkVisible.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> pugmarkVisible = null;
            if (viewModel != null) {
                pugmarkVisible = viewModel.getPugmarkVisible();
            }
            // Moves the field-0 observer to whatever ObservableField the current view model
            // returns, or drops it when there is none.
            updateRegistration(0, pugmarkVisible);
            // safeUnbox turns null into false, so a null view model or field value selects the
            // second set. Example: get() returning TRUE gives tint D4, text color j3 and
            // background r0. Null or FALSE gives x8, i3 and q0.
            boolean viewModelPugmarkVisible = ViewDataBinding.safeUnbox((pugmarkVisible != null) ? pugmarkVisible.get() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelPugmarkVisible) {
                    dirtyFlags |= 0x150L;
                } else {
                    dirtyFlags |= 0xa8L;
                }
            }
            iconTintColor = ViewDataBinding.getColorFromResource(mboundView6, viewModelPugmarkVisible ? R.color.D4 : R.color.x8);
            countTextColor = ViewDataBinding.getColorFromResource(progressCountText, viewModelPugmarkVisible ? R.color.j3 : R.color.i3);
            containerBackground =
                    AppCompatResources.getDrawable(viewModelPugmarkVisible ?
                            pugmarkContainerView.getContext() : pugmarkContainerView.getContext(),
                            viewModelPugmarkVisible ? R.drawable.r0 : R.drawable.q0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(pugmarkContainerView,
                    containerBackground);
            this.progressCountText.setTextColor(countTextColor);
            // setImageTintList exists only from API 21, so on older builds the icon keeps its
            // existing tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView6.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        // Runs only after invalidateAll, so listeners are set once per full rebind rather than on
        // every view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            // The button in slot 4 gets the close callback and the divider view in slot 1 gets the
            // skip callback.
            this.mboundView1.setOnClickListener(this.mCallback16);
            this.divider.setOnClickListener(this.mCallback15);
        }
    }

    @Override
    public final void onClick2(int sourceId, View v) {
        switch (sourceId) {
            case 2: {
                // Reads the view model at click time; if none is set, the click does nothing.
                FeedProgressPugmarkFragmentVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCloseClicked();
                }
                break;
            }
            case 1: {
                FeedProgressPugmarkFragmentVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSkipClicked();
                }
                break;
            }
        }
    }
}
