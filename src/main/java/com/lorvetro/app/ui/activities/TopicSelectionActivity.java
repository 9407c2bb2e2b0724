/*
 * Lets the user pick topics from a server-provided list until a minimum count is reached. The view
 * model fetches the topics and the minimum, and showTopics fills the adapter and progress bar.
 * Each tap updates the adapter, the progress bar, the stored selection and analytics. The stored
 * selection is a set of tags kept in preferences as JSON, which the view model reads back when
 * submitting. The done button replaces the bottom bar once the selected count reaches the minimum.
 */
package com.lorvetro.app.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.ActivityTopicSelectionBinding;
import com.lorvetro.app.network.models.onboarding.TopicData;
import com.lorvetro.app.ui.adapters.TopicRelevancyAdapter;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.customView.cardView.TopicSelectAdapterNavigator;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TopicSelectionActivity extends BaseAppCompatActivity<ActivityTopicSelectionBinding, TopicSelectionActivityVM>
        implements TopicSelectionNavigator, TopicSelectAdapterNavigator {

    private TopicRelevancyAdapter adapter;
    private boolean isDarkMode;

    /**
     * Example: with a minimum of 3, two selected topics keep the bottom bar shown, and the third
     * swaps it for the done button. Until the minimum arrives from the server it is 0, so the done
     * button shows at once.
     */
    private void updateSubmitVisibility() {
        if (adapter.getSelectedCount() >= viewModel.getMinSelect()) {
            binding.bottomBar.setVisibility(View.GONE);
            binding.doneButton.setVisibility(View.VISIBLE);
        } else {
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.doneButton.setVisibility(View.GONE);
        }
    }

    private void setupRecycler() {
        // Lays items out in rows, centered on each line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(viewModel.getContext(), FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);

        adapter = new TopicRelevancyAdapter(this, isDarkMode);

        // Cap the list width on wide screens
        if (InShortsApp.getScreenWidthDp() >= 600.0f) {
            ViewGroup.LayoutParams lp = binding.topicsList.getLayoutParams();
            // On screens 600 dp wide or more, the list is fixed to 400 dp, converted to pixels.
            // Narrower screens keep the layout's own width.
            lp.width = Utilities.dpIntToPx(400);
            binding.topicsList.setLayoutParams(lp);
        }

        binding.topicsList.setLayoutManager(layoutManager);

        binding.topicsList.setAdapter(adapter);
    }

    private void persistTopicSelection(String tag, boolean selected) {
        Set<String> selectedTopics = viewModel.preferenceManager.getOnboardingSelectedTopics();

        // A missing stored set starts empty, so the first tap stores a one-tag set.
        if (selectedTopics == null) {
            selectedTopics = new HashSet<>();
        }

        // Because the value is a set, selecting a tag twice stores it once, and removing an absent
        // tag changes nothing.
        if (selected) {
            selectedTopics.add(tag);
        } else {
            selectedTopics.remove(tag);
        }

        // Writes the whole set as a JSON string each time rather than only the change.
        viewModel.preferenceManager.setOnboardingSelectedTopics(new Gson().toJson(selectedTopics));
    }

    private void applyTheme() {
        // Reads both colors up front. isDarkMode then decides which one the three text views get,
        // along with the background and the back-button tint.
        int lightColor = UIUtils.getColorOrZero(this, R.color.B4);
        int darkColor = UIUtils.getColorOrZero(this, R.color.k5);

        if (isDarkMode) {
            binding.titleText.setTextColor(darkColor);
            binding.subtitleText.setTextColor(darkColor);
            binding.emptyText.setTextColor(darkColor);

            UIUtils.setBackgroundAlternate(this, binding.rootLayout);
            UIUtils.tintImageRes(this, binding.backButton, R.color.Z4);
        } else {
            binding.titleText.setTextColor(lightColor);
            binding.subtitleText.setTextColor(lightColor);
            binding.emptyText.setTextColor(lightColor);

            UIUtils.setBackgroundDefault(this, binding.rootLayout);
            UIUtils.tintImageRes(this, binding.backButton, R.color.Y4);
        }

        // Title and subtitle text come from tenant-specific strings, whichever theme branch ran
        // above.
        Utilities.setTenantText(
                viewModel.getContext(),
                viewModel.getTenant(),
                binding.titleText,
                R.string.M4
        );

        Utilities.setTenantText(
                viewModel.getContext(),
                viewModel.getTenant(),
                binding.subtitleText,
                R.string.L4
        );
    }

    @Override
    public void showTopics(List topics) {
        adapter.setItems(topics);
        // The progress bar's maximum is the minimum count, so the bar fills when the selection
        // reaches the minimum.
        binding.progressBar.setMax(viewModel.getMinSelect());

        binding.emptyText.setText(String.format(Locale.getDefault(),
                "Minimum %d topics",
                viewModel.getMinSelect()));

        // Set without animation here for the initial count; taps animate it instead.
        UIUtils.setProgressAnimated(binding.progressBar,
                adapter.getSelectedCount(),false);
        if (adapter.getSelectedCount() >= viewModel.getMinSelect()) {
            binding.bottomBar.setVisibility(View.GONE);
            binding.doneButton.setVisibility(View.VISIBLE);
        } else {
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.doneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.u;
    }

    @Override
    public TopicSelectionActivityVM createViewModel() {
        return new TopicSelectionActivityVM(this, this);
    }

    @Override
    public void showTopicsError() {
        UIUtils.showTenantToastWithDuration(this,
                R.string.J3,
                viewModel.getTenant(),
                Toast.LENGTH_SHORT
        );
    }

    @Override
    public void closeScreen() {
        onBackPressed();
    }

    @Override
    public void onTopicSelectionChanged(TopicData topic, boolean isSelected) {
        String tag = topic.getTag();
        adapter.setSelectedByTag(tag, isSelected);

        UIUtils.setProgressAnimated(binding.progressBar,
                adapter.getSelectedCount(),true);

        persistTopicSelection(tag, isSelected);
        viewModel.analyticsManager.sendTopicClicked(tag, isSelected, viewModel.preferenceManager.getOnboardingSelectedTopics(), "TOPIC_SELECTION_ACTIVITY");

        // Visibility is updated 100 ms later, on a Handler tied to the calling thread's looper,
        // rather than inside this callback.
        new Handler().postDelayed(this::updateSubmitVisibility, 100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savdInstanceState) {
        super.onCreate(savdInstanceState);

        // isDarkMode must be read before applyTheme and setupRecycler, since both use it.
        // setupRecycler also creates the adapter that showTopics fills.
        isDarkMode = viewModel.preferenceManager.isNightMode();
        applyTheme();
        setupRecycler();
    }

    @Override
    public void showSubmitSuccess() {
        // Uses the application context, which stays valid after finish() closes this activity.
        UIUtils.showTenantToastNow(getApplication().getApplicationContext(),
                R.string.J8,
                viewModel.getTenant(),
                Toast.LENGTH_SHORT
        );
        finish();
    }
}
