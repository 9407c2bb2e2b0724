/*
 * Shows a trending topic's label as a heading in gray. applyAccentColor switches the text to the
 * accent colour, and setup always restores the gray before setting the label.
 */
package com.lorvetro.app.ui.customView.discover.topics;

import android.content.Context;
import android.graphics.Color;

import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.databinding.ItemDiscoverHeadingBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;

public class ItemHeadingView extends BaseFrameLayout<ItemDiscoverHeadingBinding, ItemHeadingVM> implements ItemHeadingNavigator {
    /**
     * Both colours are parsed once when the class loads and are shared by every instance.
     */
    public static final int grayColor = Color.parseColor("#a0a0a0");
    public static final int accentColor = Color.parseColor("#0876DD");

    public ItemHeadingView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a3;
    }

    @Override
    public ItemHeadingVM createViewModel() {
        return new ItemHeadingVM(this, getContext());
    }

    public void setup(TrendingTopic topic) {
        // Reset to the gray default so a colour set by applyAccentColor does not stay on a reused view.
        binding.headingText.setTextColor(grayColor);
        binding.headingText.setText(topic.getLabel());
    }

    /**
     * The accent lasts until the next setup call, which resets the text to gray.
     */
    public void applyAccentColor() {
        binding.headingText.setTextColor(accentColor);
    }
}
