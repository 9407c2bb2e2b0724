/*
 * A frame layout that shows either a loading state or an error panel with an image, title,
 * subtitle and button. Observable flags on CustomErrorViewModel drive which parts are visible.
 * showError picks the image, resolves the three texts for the tenant stored in preferences, and
 * shows each text only if it is non-empty. When the device is offline, the image, title and
 * subtitle are then swapped for offline versions, while the button text and the visibility flags
 * stay as set from the original texts. resetErrorFlags returns the view to the loading state.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ViewCustomErrorBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class CustomErrorView extends BaseFrameLayout<ViewCustomErrorBinding, CustomErrorViewModel> implements CustomErrorViewNavigator {

    public CustomErrorView(Context context) {
        super(context);
    }

    public CustomErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_error;
    }

    public void resetErrorFlags() {
        // Loading on, with every error part hidden.
        viewModel.loading.set(true);
        viewModel.titleVisible.set(false);
        viewModel.subtitleVisible.set(false);
        viewModel.buttonVisible.set(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public CustomErrorViewModel createViewModel() {
        return new CustomErrorViewModel(this, getContext());
    }

    public void setMatchParent() {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showError(int image, int btnText, int subText, int title) {
        Tenant tenant = viewModel.preferenceManager.getTenant();
        // The image argument only selects between two drawables. Only ic_error_alternate maps to
        // error_alternate; any other id shows error_default.
        binding.imageView.setImageResource(image == R.drawable.ic_error_alternate ? R.drawable.error_alternate : R.drawable.error_default);
        // btnText, subText and title are string resource ids, resolved per tenant.
        binding.button.setText(Utilities.getTenantString(getContext(), tenant, btnText));
        binding.primaryText.setText(Utilities.getTenantString(getContext(), tenant, title));
        binding.secondaryText.setText(Utilities.getTenantString(getContext(), tenant, subText));

        viewModel.loading.set(false);
        // Visibility follows the resolved text, so an id that resolves to an empty string hides
        // its part.
        viewModel.titleVisible.set(!TextUtils.isEmpty(binding.primaryText.getText()));
        viewModel.subtitleVisible.set(!TextUtils.isEmpty(binding.secondaryText.getText()));
        viewModel.buttonVisible.set(!TextUtils.isEmpty(binding.button.getText()));

        // Runs after the flags are set, so the offline texts reuse the visibility already chosen.
        if (!Connectivity.isConnected(getContext())) {
            showOfflineError(tenant);
        }
    }

    public void showOfflineError(Tenant tenant) {
        // The offline image depends on night mode, read at call time.
        binding.imageView.setImageResource(viewModel.preferenceManager.isNightMode() ? R.drawable.no_internet_night : R.drawable.no_internet_day);
        binding.primaryText.setText(Utilities.getTenantString(getContext(), tenant, R.string.no_internet_title));
        binding.secondaryText.setText(Utilities.getTenantString(getContext(), tenant, R.string.no_internet_message));
    }

    public void updateBackground() {
        // Reads night mode only when called; the background does not follow later mode changes by
        // itself.
        setBackgroundResource(viewModel.preferenceManager.isNightMode() ? R.drawable.error_background_night : R.drawable.error_background_day);
    }
}
