/*
 * Turns a RelevancyTypes value and a selected flag into drawables for the primary and secondary
 * icons of a card item. setRelevancyType and setSelected store their value, set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the object lock and
 * recomputes both icons from the stored fields. RED fixes the primary icon and GREEN fixes the
 * secondary icon; in every other case, null included, the selected flag picks each icon. The
 * constructor sets all seven views from the mapped bindings array and starts with a full rebind.
 */
package com.lorvetro.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.models.RelevancyTypes;

public class ItemRelevancyPersonalizeBindingImpl extends ItemRelevancyPersonalizeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by view id; slots 1 and 2 are not listed because mapBindings
        // finds them by their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.W1, 3);
        sViewsWithIds.put(R.id.k8, 4);
        sViewsWithIds.put(R.id.ok, 5);
        sViewsWithIds.put(R.id.Ti, 6);
    }

    public ItemRelevancyPersonalizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRelevancyPersonalizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameters; for example
        // slot 2 becomes primaryIcon and slot 1 becomes secondaryIcon.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these three views.
        this.cardView.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);

        setRootTag(root);
        // Sets bit 0x4 so the first pass binds both icons even before either setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 or 0x2 bit, which does no harm
                // because 0x4 alone makes executeBindings recompute both icons.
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
        // Ids 3 and 1 are the same ids the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (3 == variableId) {
            setRelevancyType((RelevancyTypes) variable);
        }
        else if (1 == variableId) {
            // Unboxing a null value here throws NullPointerException, and a value that is not a
            // Boolean throws ClassCastException.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelevancyTypes relevancyType = mRelevancyType;
        boolean selected = mSelected;
        Drawable primaryIconDrawable = null;
        Drawable secondaryIconDrawable = null;
        Drawable primaryIconNotRedDrawable = null;
        Drawable secondaryIconNotGreenDrawable = null;
        boolean relevancyTypeGreen = false;
        boolean relevancyTypeRed = false;

        // Any of the three input bits forces both icons to be recomputed, since each icon depends
        // on both the type and the selection.
        if ((dirtyFlags & 0x7L) != 0) {
                    // A null relevancyType makes both booleans false, which sends it down both the
                    // not-green and the not-red paths below.
                    relevancyTypeGreen = (relevancyType) == (RelevancyTypes.GREEN);
                    relevancyTypeRed = (relevancyType) == (RelevancyTypes.RED);

            // 0x200: not green, 0x80: not red
            if (relevancyTypeGreen) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if (relevancyTypeRed) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // Whenever the block above ran, at least one of 0x200 and 0x80 is set, because the type
        // cannot be both GREEN and RED.
        if (((dirtyFlags & 0x280L) != 0)) {
            // Bits 0x8 to 0x40 only record which selected branch was taken; the drawable choice
            // below reads 0x200, 0x80 and selected directly.
            if ((dirtyFlags & 0x200L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Drawables are loaded only for icons the type did not fix; for a null type with
            // selected false, the icons end up as z2 for primary and C2 for secondary.
            if ((dirtyFlags & 0x200L) != 0) {
                secondaryIconNotGreenDrawable = ((selected) ? (AppCompatResources.getDrawable(this.secondaryIcon.getContext(), R.drawable.E2)) : (AppCompatResources.getDrawable(this.secondaryIcon.getContext(), R.drawable.C2)));
            }
            if ((dirtyFlags & 0x80L) != 0) {
                primaryIconNotRedDrawable = ((selected) ? (AppCompatResources.getDrawable(this.primaryIcon.getContext(), R.drawable.B2)) : (AppCompatResources.getDrawable(this.primaryIcon.getContext(), R.drawable.z2)));
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Examples: RED with selected true gives A2 and E2 (C2 when not selected). GREEN with
            // selected true gives B2 and D2.
            primaryIconDrawable = ((relevancyTypeRed) ? (AppCompatResources.getDrawable(this.primaryIcon.getContext(), R.drawable.A2)) : (primaryIconNotRedDrawable));
            secondaryIconDrawable = ((relevancyTypeGreen) ? (AppCompatResources.getDrawable(this.secondaryIcon.getContext(), R.drawable.D2)) : (secondaryIconNotGreenDrawable));
        }
        // With flags at zero, neither icon is written and both keep their current drawables.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.primaryIcon, primaryIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.secondaryIcon, secondaryIconDrawable);
        }
    }
    // 0x1: relevancy type changed, 0x2: selection changed, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Sets only bit 0x2, notifies listeners of property id 1 and schedules a rebind; choosing the
     * drawables waits for executeBindings.
     */
    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Follows the same steps as setSelected, using bit 0x1 and property id 3; the field is stored
     * before the bit is set, so the pass that bit triggers reads the new value.
     */
    @Override
    public void setRelevancyType(RelevancyTypes relevancyType) {
        this.mRelevancyType = relevancyType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
