/*
 * Supplies the rows of the web view's overflow menu: a first row with back and forward buttons,
 * then one text row per entry in items. Navigation and dismissal are abstract, so the owner binds
 * them to its WebView; CustomWebView does this with an anonymous subclass. Row positions line up
 * with the owner's onItemClick, where row 0 is left alone because its buttons act on their own.
 */
package com.lorvetro.app.ui.customView.webview;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemMenuBackForwardBinding;
import com.lorvetro.app.databinding.ItemMenuOverflowBinding;

abstract class CustomWebViewPopupAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Text rows start at position 1, so row n shows items[n - 1].
     */
    private final String[] items = new String[]{"Copy link", "Open in browser"};

    public CustomWebViewPopupAdapter(Context context) {
        this.context = context;
    }

    /**
     * The enabled drawable is added first because a state list uses the first matching entry and
     * the empty state set matches any state. In reverse order, the disabled icon would always
     * show.
     */
    private StateListDrawable createStateDrawable(int enabledRes, int disabledRes) {
        VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), enabledRes, context.getTheme());
        VectorDrawableCompat disabled = VectorDrawableCompat.create(context.getResources(), disabledRes, context.getTheme());
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable);
        stateListDrawable.addState(new int[]{}, disabled);
        return stateListDrawable;
    }

    private static class ViewHolder {
        TextView textView;
    }

    @Override
    public int getCount() {
        return items.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // Row 0 is the back/forward bar; the text items follow it
        return position == 0 ? null : items[position - 1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The button row is inflated fresh on every call and never recycled, and its button states
        // are computed from the current history each time the list asks for it.
        if (position == 0) {
            ItemMenuBackForwardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_menu_back_forward, null, false);
            View dataBindingView = binding.getRoot();
            binding.backButton.setImageDrawable(createStateDrawable(R.drawable.ic_menu_back_enabled, R.drawable.ic_menu_back_disabled));
            binding.forwardButton.setImageDrawable(createStateDrawable(R.drawable.ic_menu_forward_enabled, R.drawable.ic_menu_forward_disabled));

            updateButtonStates(binding.backButton, binding.forwardButton);

            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed and the WebView moved only when navigation is possible;
                    // button states are refreshed either way.
                    if (canGoBack()) {
                        dismissPopup();
                        goBack();
                    }
                    updateButtonStates(binding.backButton, binding.forwardButton);
                }
            });

            binding.forwardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canGoForward()) {
                        dismissPopup();
                        goForward();
                    }
                    updateButtonStates(binding.backButton, binding.forwardButton);
                }
            });

            return dataBindingView;
        }

        ViewHolder holder;
        // The button row carries no tag, so a recycled view without a holder is replaced by a
        // newly inflated text row.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            ItemMenuOverflowBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_menu_overflow, null, false);
            View dataBindingView = binding.getRoot();
            holder.textView = (TextView) binding.getRoot();
            dataBindingView.setTag(holder);

            convertView = dataBindingView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (holder.textView != null) {
            holder.textView.setText(items[position - 1]);
        }
        return convertView;
    }

    /**
     * The enabled state selects between the icons built in createStateDrawable.
     */
    void updateButtonStates(View backButton, View fwdButton) {
        backButton.setEnabled(canGoBack());
        fwdButton.setEnabled(canGoForward());
    }

    abstract void dismissPopup();

    abstract boolean canGoBack();

    abstract boolean canGoForward();

    abstract void goBack();

    abstract void goForward();
}
