/*
 * Shows a fixed prompt card built from layout Z3, with a TopicsPugmarkVM that receives the view
 * itself as its navigator. Once the base class is initialized, onInitialized fills the title,
 * action label and subtitle from string resources, always through the ENGLISH tenant, and turns on
 * auto-fit for each.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.LayoutTopicsPugmarkBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class TopicsPugmark extends BaseFrameLayout<LayoutTopicsPugmarkBinding, TopicsPugmarkVM>
        implements TopicsPugmarkNavigator {

    protected TopicsPugmark() {
        // Passes a null context to the base class, so nothing in this instance may use
        // getContext().
        super(null);
    }

    public TopicsPugmark(Context context) {
        super(context);
    }

    public TopicsPugmark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.Z3;
    }

    @Override
    protected void onInitialized() {
        super.onInitialized();
        // Each text goes through Utilities.setTenantText with Tenant.ENGLISH. The label shows the
        // English resource no matter which tenant is active elsewhere.
        Utilities.setTenantText(getContext(), Tenant.ENGLISH, binding.pugmarkTitle, R.string.K8);
        binding.pugmarkTitle.setAutoFit(true);
        Utilities.setTenantText(getContext(), Tenant.ENGLISH, binding.actionLabel, R.string.M8);
        binding.actionLabel.setAutoFit(true);
        Utilities.setTenantText(getContext(), Tenant.ENGLISH, binding.pugmarkSubtitle, R.string.L8);
        binding.pugmarkSubtitle.setAutoFit(true);
    }

    @Override
    public TopicsPugmarkVM createViewModel() {
        // The view passes itself as the navigator, which is why it implements
        // TopicsPugmarkNavigator.
        return new TopicsPugmarkVM(this, getContext());
    }
}
