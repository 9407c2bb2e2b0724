/*
 * Binds a topic tile that is inflated as several root views rather than one to a
 * TrendingTopicViewModel. It locates the views into an eight-slot array, keeps the container for
 * itself, and stores the view model. No binding expressions exist, so executeBindings only clears
 * the dirty flags.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class TopicViewBindingImpl extends TopicViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 3–7. Slots 0–2 (left divider, right divider, container) come
        // from layout tags, which is why only those three have their tag cleared below.
        sViewsWithIds.put(R.id.topicThumbnail, 3);
        sViewsWithIds.put(R.id.topicTopDivider, 4);
        sViewsWithIds.put(R.id.topicTitle, 5);
        sViewsWithIds.put(R.id.topicIcon, 6);
        sViewsWithIds.put(R.id.topicBottomDivider, 7);
    }
    // views
    @NonNull
    private final carbon.widget.FrameLayout mContainer;
    private long mDirtyFlags = -1L;

    public TopicViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings searches every root in the array and fills eight slots, one per view named
        // in the constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private TopicViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, and local field count 1 matches the single
        // case in onFieldChange.
        super(bindingComponent, roots[0], 1
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[1]
            );
        // The container has no public field in TopicViewBinding, so it stays private to this
        // class.
        this.mContainer = (carbon.widget.FrameLayout) bindings[2];
        this.mContainer.setTag(null);
        this.leftDivider.setTag(null);
        this.rightDivider.setTag(null);
        // Tags every root with this binding, not only the first one.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit from the flag mapping.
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
            setViewModel((com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel) variable);
        }
        else {
            // Any other id returns false and leaves the stored model unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks flag 0x1; any other field id returns false.
     */
    private boolean onChangeViewModel(com.lorvetro.app.ui.customView.trendingTopic.TrendingTopicViewModel ViewModel, int fieldId) {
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
        // No view depends on either flag, so the pass just clears them, and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
