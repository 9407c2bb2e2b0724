/*
 * Colors a six-view card from PreferenceManager.isNightMode(). True gives the container R.color.D4
 * and the image and four text views R.color.G7 background tints; false, or a null manager, gives
 * x8 and F7. The manager is a plain variable, not an observed field, so colors are recomputed only
 * after setPreferenceManager or invalidateAll sets a dirty bit; a later change in isNightMode()
 * alone causes no rebind. executeBindings snapshots and clears the bits under the lock, resolves
 * the six colors, then applies the background and, on API 21 and above, the tints.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.common.PreferenceManager;

public class ItemNewsShimmerBindingImpl extends ItemNewsShimmerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView footerText;
    @NonNull
    private final TextView captionText;

    /**
     * Bit 0x1 marks a new preference manager and 0x2 a full invalidate. executeBindings works only
     * when one of them (mask 0x3) is set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNewsShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewsShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing is registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        this.captionText = (TextView) bindings[5];
        this.captionText.setTag(null);

        setRootTag(root);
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
        // Variable id 2 is the only one accepted; other ids return false.
        if (2 == variableId) {
            setPreferenceManager((PreferenceManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreferenceManager(@Nullable PreferenceManager preferenceManager) {
        // There is no updateRegistration here, so the manager is read once per binding pass and
        // never listened to.
        this.mPreferenceManager = preferenceManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setPreferenceManager call made during binding sets
            // 0x1 again and causes another pass.
            mDirtyFlags = 0;
        }
        PreferenceManager preferenceManager = mPreferenceManager;
        int footerTextTint = 0;
        int containerBackgroundColor = 0;
        int titleTextTint = 0;
        boolean preferenceManagerNightMode = false;
        int imageViewTint = 0;
        int subtitleTextTint = 0;
        int captionTextTint = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read preferenceManager.isNightMode()
            preferenceManagerNightMode = preferenceManager != null ? preferenceManager.isNightMode() : false;

            // mark which branch of the color expressions was taken
            if ((dirtyFlags & 0x3L) != 0) {
                // isNightMode() is read once, and that single result picks every color below.
                // Example: a null manager gives false, so the container gets x8 and every tint is
                // F7.
                if (preferenceManagerNightMode) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            titleTextTint = ((preferenceManagerNightMode) ? (getColorFromResource(titleText, R.color.G7)) : (getColorFromResource(titleText, R.color.F7)));
            subtitleTextTint = ((preferenceManagerNightMode) ? (getColorFromResource(subtitleText, R.color.G7)) : (getColorFromResource(subtitleText, R.color.F7)));
            captionTextTint = ((preferenceManagerNightMode) ? (getColorFromResource(captionText, R.color.G7)) : (getColorFromResource(captionText, R.color.F7)));
            containerBackgroundColor = ((preferenceManagerNightMode) ? (getColorFromResource(containerLayout, R.color.D4)) : (getColorFromResource(containerLayout, R.color.x8)));
            imageViewTint = ((preferenceManagerNightMode) ? (getColorFromResource(imageView, R.color.G7)) : (getColorFromResource(imageView, R.color.F7)));
            footerTextTint = ((preferenceManagerNightMode) ? (getColorFromResource(footerText, R.color.G7)) : (getColorFromResource(footerText, R.color.F7)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // The container background is set on every API level. Below 21 it is the only view
                // that changes with night mode.
                ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(containerBackgroundColor));
                // background tints need API 21
                if (getBuildSdkInt() >= 21) {
                    this.imageView.setBackgroundTintList(Converters.convertColorToColorStateList(imageViewTint));
                    this.titleText.setBackgroundTintList(Converters.convertColorToColorStateList(titleTextTint));
                    this.subtitleText.setBackgroundTintList(Converters.convertColorToColorStateList(subtitleTextTint));
                    this.footerText.setBackgroundTintList(Converters.convertColorToColorStateList(footerTextTint));
                    this.captionText.setBackgroundTintList(Converters.convertColorToColorStateList(captionTextTint));
                }
        }
    }
}
