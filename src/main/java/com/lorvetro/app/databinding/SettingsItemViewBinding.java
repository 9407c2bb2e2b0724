/*
 * Declares the views of a settings row: an icon, a title, the row and a container. It also holds
 * the included separator binding and a model field that its subclass fills through setModel.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.settingsOption.SettingsItemViewModel;

abstract public class SettingsItemViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RelativeLayout row;
    @NonNull
    public final TextView title;
    /**
     * Null until the subclass's setModel runs; the click handler reads it at tap time.
     */
    protected SettingsItemViewModel viewModel;
    /**
     * A nested binding for the included separator rather than a plain view; the subclass runs its
     * pending work.
     */
    @NonNull
    public final WarmGreySeparatorBinding separator;

    protected SettingsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , LinearLayout container
        , RelativeLayout row
        , TextView title
        , WarmGreySeparatorBinding separator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.row = row;
        this.title = title;
        this.separator = separator;
    }
}
