/*
 * Android card view for the forced-update prompt. It builds a ForceUpdateCardViewModel, inflates
 * the layout, and colours it by night mode. When the tenant changes it sets the message and
 * update-button text. The title shows a stored custom message for the tenant and region when one
 * exists, and otherwise a tenant string.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardForceUpdateBinding;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

public class ForceUpdateCardView extends CardView<CardForceUpdateBinding, ForceUpdateCardViewModel>
        implements ForceUpdateCardViewNavigator {

    public ForceUpdateCardView(CardActivity activity) {
        super(activity);
    }

    @Override
    public void bindData() {

        // The view model's preference field is injected outside this file; here it is only read.
        boolean isNightMode = viewModel.preferenceManager.isNightMode();
        // The layout background and the text colour each switch on night mode, and the message and
        // title then get the same colour.
        binding.cardLayout.setBackgroundResource(isNightMode ? R.color.D4 : R.color.x8);
        int color = UIUtils.getColorOrZero(viewModel.activity,
                isNightMode ? R.color.n4 : R.color.O0);

        binding.messageText.setTextColor(color);
        binding.titleText.setTextColor(color);
    }

    @Override
    protected void onTenantChanged(Tenant tenant) {
        // Message and update button always come from tenant strings; only the title can be
        // overridden.
        Utilities.setTenantText(viewModel.activity, tenant, binding.messageText, R.string.N);
        Utilities.setTenantText(viewModel.activity, tenant, binding.updateButton, R.string.L);
        // The region comes from getIndiaRegion and is passed with the tenant to look up the custom
        // message.
        Region region = viewModel.preferenceManager.getIndiaRegion();
        String customMessage = viewModel.preferenceManager.getForceUpdateMessage(tenant, region);

        // A null result falls back to the tenant string. Any non-null value, even an empty one, is
        // shown as is.
        if (customMessage == null) {
            Utilities.setTenantText(viewModel.activity, tenant, binding.titleText, R.string.M);
        } else {
            binding.titleText.setText(customMessage);
        }
    }

    @Override
    protected ForceUpdateCardViewModel createViewModel(CardActivity activity) {
        return new ForceUpdateCardViewModel(this, activity);
    }

    @Override
    protected CardForceUpdateBinding inflateInternal(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        super.inflateInternal(inflater, parent, attachToParent);
        bindData();
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f0;
    }
}
