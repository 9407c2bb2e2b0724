/*
 * Concrete binding that maps an eleven-slot view array, keeps the root CardView from slot 0 and
 * passes the other ten views to the base constructor. It declares no variables and no observed
 * fields, so its dirty state only records whether a full rebind is pending after invalidateAll.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.R;

public class StoriesTypeViewBindingImpl extends StoriesTypeViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 follow the ids in registration order; the constructor reads them out of
        // order, so slot 1 becomes thirdContainer and slots 2 to 4 the first group.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ti, 1);
        sViewsWithIds.put(R.id.w7, 2);
        sViewsWithIds.put(R.id.x7, 3);
        sViewsWithIds.put(R.id.y7, 4);
        sViewsWithIds.put(R.id.Kr, 5);
        sViewsWithIds.put(R.id.Lr, 6);
        sViewsWithIds.put(R.id.Mr, 7);
        sViewsWithIds.put(R.id.Tf, 8);
        sViewsWithIds.put(R.id.Uf, 9);
        sViewsWithIds.put(R.id.Vf, 10);
    }
    // views
    private final androidx.cardview.widget.CardView rootCard;

    /**
     * Starting at -1 marks everything dirty until invalidateAll replaces it with 0x1;
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public StoriesTypeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root and the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StoriesTypeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, matching the empty switch in
        // onFieldChange. The groups come from slots 2 to 4 (first), 8 to 10 (second), 1 (third
        // container) and 5 to 7 (fourth).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.lorvetro.app.ui.customView.MaxLinesTextView) bindings[7]
            );
        // The CardView root is held only here; this and every cast above throw ClassCastException
        // if the layout's view types change.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the flag.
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
            // Reports every id as set even though nothing is stored, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
