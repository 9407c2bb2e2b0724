/*
 * Shows trending topics in a two-column grid and opens a topic search when one is tapped. The view
 * model loads the topics into its adapter, and taps come back through onTopicClicked.
 */
package com.lorvetro.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.TrendingTopic;
import com.lorvetro.app.databinding.ActivityTopicsGalleryBinding;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.utils.UIUtils;

public class TopicsActivity extends BaseAppCompatActivity<ActivityTopicsGalleryBinding, TopicsActivityViewModel>
        implements TopicsActivityNavigator {

    private void updateThemeColors() {
        // Night mode uses the alternate background and text color. Otherwise the screen gets the
        // default background and a fixed title color.
        if (viewModel.preferenceManager.isNightMode()) {
            UIUtils.setBackgroundAlternate(this, binding.getRoot());
            UIUtils.setTextColorAlternate(this, binding.titleText);
        } else {
            UIUtils.setBackgroundDefault(this, binding.getRoot());

            binding.titleText.setTextColor(UIUtils.getColorOrZero(this, R.color.h2));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v;
    }

    @Override
    public TopicsActivityViewModel createViewModel() {
        return new TopicsActivityViewModel(this, this);
    }

    public void backPressed(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savdInstanceState) {
        super.onCreate(savdInstanceState);

        // loadTopics creates viewModel.adapter, so it must run before that adapter is attached
        // below.
        viewModel.loadTopics();
        updateThemeColors();

        binding.galleryList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.galleryList.setAdapter(viewModel.adapter);
    }

    @Override
    public void onTopicClicked(TrendingTopic topic) {
        // Passes the topic's tag, label and type, with null as the second argument.
        SearchResultActivityStarter.startTopicSearch(this, null, topic.getTag(), topic.getLabel(), topic.getType());
    }
}
