/*
 * Wires the topics gallery layout to TopicsGalleryViewVM. It locates views into a 20-slot array,
 * wraps four included shimmer layouts in their own bindings, and attaches one click listener to
 * moreText. setViewModel and onFieldChange mark flag 0x1, but executeBindings acts only on the
 * invalidateAll flag 0x2, so the listener is attached on the first pass and the model is read only
 * at click time.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

/**
 * Binds the topics gallery to TopicsGalleryViewVM. Its only behaviour is routing clicks on
 * moreText to the view model's reload, which opens the current topic.
 */
public class TopicsGalleryViewBindingImpl extends TopicsGalleryViewBinding implements com.lorvetro.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 7–14. Slots 0–6 (root, content layout, moreText and the four
        // includes) come from layout tags.
        sViewsWithIds.put(R.id.firstTitleText, 7);
        sViewsWithIds.put(R.id.secondTitleText, 8);
        sViewsWithIds.put(R.id.scrollBar, 9);
        sViewsWithIds.put(R.id.shimmerLayoutInfo, 10);
        sViewsWithIds.put(R.id.topicTrendingPager, 11);
        sViewsWithIds.put(R.id.firstTopicsPager, 12);
        sViewsWithIds.put(R.id.topicFrame, 13);
        sViewsWithIds.put(R.id.secondTopicsPager, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * The included layouts each get a binding only when their slot view was found; otherwise the
     * field is null.
     */
    @Nullable
    private final com.lorvetro.app.databinding.TopicsShimmerBinding mTopicsShimmer;
    @Nullable
    private final com.lorvetro.app.databinding.ItemNotificationShimmerBinding mFirstNotificationShimmer;
    @Nullable
    private final com.lorvetro.app.databinding.ItemNotificationShimmerBinding mSecondNotificationShimmer;
    @Nullable
    private final com.lorvetro.app.databinding.ItemNotificationShimmerBinding mThirdNotificationShimmer;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mMoreTextClick;
    private long mDirtyFlags = -1L;

    public TopicsGalleryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0–14 as mapped above plus 15–19 for the two pagers, the frame, the shimmer
        // layout and the third pager that the base class leaves unannotated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TopicsGalleryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: observer slot 0 tracks the view model.
        super(bindingComponent, root, 1
            , (carbon.widget.FrameLayout) bindings[13]
            , (com.lorvetro.app.ui.customView.CarouselViewPager) bindings[12]
            , (com.lorvetro.app.ui.customView.WrapContentViewPager) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lorvetro.app.ui.customView.ShimmerFrameLayout) bindings[10]
            , (com.lorvetro.app.ui.customView.discover.ScrollBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.lorvetro.app.ui.customView.CarouselViewPager) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (com.lorvetro.app.ui.customView.ShimmerFrameLayout) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // A missing include leaves its field null instead of failing, but
        // TopicsShimmerBinding.bind itself throws NullPointerException when any of its three
        // images is absent.
        this.mTopicsShimmer = bindings[3] != null ? com.lorvetro.app.databinding.TopicsShimmerBinding.bind((android.view.View) bindings[3]) : null;
        this.mFirstNotificationShimmer = bindings[4] != null ? com.lorvetro.app.databinding.ItemNotificationShimmerBinding.bind((android.view.View) bindings[4]) : null;
        this.mSecondNotificationShimmer = bindings[5] != null ? com.lorvetro.app.databinding.ItemNotificationShimmerBinding.bind((android.view.View) bindings[5]) : null;
        this.mThirdNotificationShimmer = bindings[6] != null ? com.lorvetro.app.databinding.ItemNotificationShimmerBinding.bind((android.view.View) bindings[6]) : null;
        this.contentLayout.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        mMoreTextClick = new com.lorvetro.app.generated.callback.OnClickListener(this, 1);
        // The listener built just above has source id 1, the only one here; invalidateAll sets 0x2
        // so the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM) variable);
        }
        else {
            // Any other id returns false, and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM ViewModel) {
        // Observer slot 0 switches to the new model, and a null model removes the earlier
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM ViewModel, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a bit set concurrently for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit attaches the listener. It stays attached across later model
        // changes because onClick2 reads mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.moreText.setOnClickListener(mMoreTextClick);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryViewVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before setViewModel, or after a null model was set, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because 1 is the only listener id this binding creates.
            viewModel.reload();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
