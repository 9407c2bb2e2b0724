/*
 * Renders one settings menu row from a SettingsMenuItem. The constructor stores the item, copies
 * its url into the view model and styles the row. Taps come back through the view model to
 * onSettingsClick, which sends analytics. The label depends on the stored tenant and the colours
 * on the night-mode preference, and both are read once at construction, so a row built before
 * either changes keeps its old look.
 */
package com.lorvetro.app.ui.customView.settingsOption;

import android.content.Context;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.SettingsItemViewBinding;
import com.lorvetro.app.models.options.TertiaryAppOption;
import com.lorvetro.app.network.models.config.SettingsMenuItem;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.core.Tenant;

public class SettingsItemView extends BaseFrameLayout<SettingsItemViewBinding, SettingsItemViewModel> implements SettingsItemViewNavigator {

    /**
     * May be null; onSettingsClick checks it before sending analytics.
     */
    SettingsMenuItem menuItem;

    /**
     * The url is copied into the view model only when an item is given. bindItem reads the
     * item's label, if any.
     */
    public SettingsItemView(Context context, SettingsMenuItem settingsMenuItem) {
        super(context);
        menuItem = settingsMenuItem;
        if (settingsMenuItem != null) {
            viewModel.url = settingsMenuItem.getUrl();
        }
        bindItem(settingsMenuItem);
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_item_view;
    }

    private void bindItem(SettingsMenuItem item) {
        Tenant tenant = viewModel.preferenceManager.getTenant();
        if (item != null) {
            binding.title.setText(item.getLabelForItem(tenant));
        }
        // Exactly one of the two styles is applied. The background comes from the option constants
        // and the text colour from the matching colour resource.
        if (viewModel.preferenceManager.isNightMode()) {
            binding.row.setBackgroundResource(TertiaryAppOption.BACKGROUND_COLOR_NIGHT_MODE);
            binding.title.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.settings_text_night));
        } else {
            binding.row.setBackgroundResource(TertiaryAppOption.BACKGROUND_COLOR_DAY_MODE);
            binding.title.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.settings_text_day));
        }
        // Both are hidden with INVISIBLE, not GONE, so they still take up their layout space.
        hideBadge();
        hideIcon();
    }

    @Override
    public void onSettingsClick() {
        if (menuItem != null) {
            // Analytics receives the plain label, not the tenant-specific label shown in the
            // title.
            viewModel.analyticsManager.sendSettingsOptionClicked(menuItem.getLabel());
        }
    }

    @Override
    public SettingsItemViewModel createViewModel() {
        return new SettingsItemViewModel(this,getContext());
    }

    public void hideIcon() {
        binding.icon.setVisibility(INVISIBLE);
    }

    public void hideBadge() {
        binding.separator.separator.setVisibility(INVISIBLE);
    }

}
