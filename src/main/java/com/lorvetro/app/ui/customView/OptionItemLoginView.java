/*
 * Login option row built on BaseFrameLayout: it inflates layout G4, creates its
 * OptionItemLoginViewModel through createViewModel, and on initialization colours the row, fills
 * three labels and loads one icon. onInitialized reads night mode and tenant from
 * viewModel.preferenceManager, which the view model's constructor injects, so the view model must
 * exist by the time onInitialized runs.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;

import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.databinding.OptionItemLoginBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class OptionItemLoginView extends BaseFrameLayout<OptionItemLoginBinding, OptionItemLoginViewModel> implements OptionItemLoginViewNavigator {

    public OptionItemLoginView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.G4;
    }

    @Override
    protected void onInitialized() {
        super.onInitialized();

        // Night mode only changes the separator colour, e0 at night and d0 by day; the root
        // background is N0 in both cases.
        if (viewModel.preferenceManager.isNightMode()) {
            binding.getRoot().setBackgroundResource(R.color.N0);
            UIUtils.setBackgroundColorRes(getContext(), binding.separatorBinding.separatorView, R.color.e0);
        } else {
            binding.getRoot().setBackgroundResource(R.color.N0);
            UIUtils.setBackgroundColorRes(getContext(), binding.separatorBinding.separatorView, R.color.d0);
        }

        Tenant tenant = viewModel.preferenceManager.getTenant();
        // Each label is given the stored tenant together with its string resource.
        Utilities.setTenantText(getContext(), tenant, binding.loginLabelTwo, R.string.b7);
        Utilities.setTenantText(getContext(), tenant, binding.loginLabelOne, R.string.Z6);
        Utilities.setTenantText(getContext(), tenant, binding.loginLabelThree, R.string.a7);
        // Integer.MIN_VALUE is Glide's original-size value, so the icon is decoded at its full
        // size rather than scaled to the view's bounds.
        GlideApp.with(getContext()).load(R.drawable.g3)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .apply(GlideOptions.getDefaultOptions())
                .into(binding.loginIconOne);
    }


    @Override
    public OptionItemLoginViewModel createViewModel() {
        return new OptionItemLoginViewModel(this, getContext());
    }
}
