/*
 * Android card view asking the user to turn on notifications. It builds its
 * FeedNotificationPermissionCardViewModel, inflates the layout, then applies night- or day-mode
 * colours. On a tenant change it fills the message, title and both buttons with strings for that
 * tenant. Button clicks are handled by the view model, which sends them to the host activity.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CardNotificationPermissionBinding;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

/**
 * Notification permission card view.
 */
public class FeedNotificationPermissionCardView extends CardView<
        CardNotificationPermissionBinding,
        FeedNotificationPermissionCardViewModel>
        implements FeedNotificationPermissionCardNavigator {

    public FeedNotificationPermissionCardView(CardActivity activity) {
        super(activity);
    }

    @Override
    public void bindData() {

        // The preference field is injected in the view model's constructor, so it is set by the
        // time this view model exists.
        boolean isNightMode = viewModel.preferenceManager7.isNightMode();

        // Each mode sets the container background and three text colours. The title and secondary
        // button share one colour, and the message gets its own. The primary button is left as the
        // layout defines it.
        if (isNightMode) {

            UIUtils.setBackgroundAlternate(viewModel.activity, binding.container);
            UIUtils.setTextColorRes(viewModel.activity, binding.messageText, R.color.C4);
            UIUtils.setTextColorRes(viewModel.activity, binding.titleText, R.color.A4);
            UIUtils.setTextColorRes(viewModel.activity, binding.secondaryButton, R.color.A4);
        } else {

            UIUtils.setBackgroundDefault(viewModel.activity, binding.container);
            UIUtils.setTextColorRes(viewModel.activity, binding.messageText, R.color.B4);
            UIUtils.setTextColorRes(viewModel.activity, binding.titleText, R.color.O7);
            UIUtils.setTextColorRes(viewModel.activity, binding.secondaryButton, R.color.O7);
        }
    }

    @Override
    protected void onTenantChanged(Tenant tenant) {
        // The base class handles the tenant before the four texts are replaced.
        super.onTenantChanged(tenant);

        // Taken from the root view, so it is valid only after inflation.
        Context context = binding.getRoot().getContext();
        binding.messageText.setText(Utilities.getTenantString(context, tenant, R.string.x4));
        binding.titleText.setText(Utilities.getTenantString(context, tenant, R.string.w4));
        binding.primaryButton.setText(Utilities.getTenantString(context, tenant, R.string.m));
        binding.secondaryButton.setText(Utilities.getTenantString(context, tenant, R.string.o));
    }

    @Override
    protected FeedNotificationPermissionCardViewModel createViewModel(
            CardActivity activity) {
        return new FeedNotificationPermissionCardViewModel(this, activity);
    }

    @Override
    protected CardNotificationPermissionBinding inflateInternal(LayoutInflater inflater,
                                                                ViewGroup parent,
                                                                boolean attachToParent) {
        // bindData reads binding, so it has to follow the base inflate that creates it.
        super.inflateInternal(inflater, parent, attachToParent);
        bindData();
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.n0;
    }
}
