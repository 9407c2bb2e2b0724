/*
 * Renders a live-score card inside a category screen and routes its taps through a view model,
 * which calls back through the navigator interface. attach must run after construction, because it
 * stores the activity that the link and confirmation paths use; it then fills the title, team
 * names, row visibility and score. Score data comes from a JSON string in preferences, and team
 * names come from the live-score manager. When the score JSON names different teams than the
 * stored match details, the stored details are rewritten and the names redrawn.
 */
package com.lorvetro.app.ui.customView.liveScore.categories;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.LiveScoreCategoriesBinding;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.network.models.config.MatchLiveData;
import com.lorvetro.app.network.models.live_score.LiveScoreResponse;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheetVM;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class CategoryLiveScoreView extends BaseFrameLayout<LiveScoreCategoriesBinding, CategoryLiveScoreViewModel> implements CategoryLiveScoreViewNavigator {


    /**
     * Set only by attach, and read by openLink and showConfirmation.
     */
    FragmentActivity activity;

    public CategoryLiveScoreView(@NonNull Context context) {
        super(context);
    }

    /**
     * Copies team names from the manager's current match into four text views: team 1 into
     * categoryScoreTwo and categoryScoreOne, team 2 into categoryVenue and categoryTime. With no
     * match data it returns early and leaves the earlier text in place.
     */
    private void updateScoreText() {
        MatchLiveData matchLiveData = viewModel.liveScoreManager.getMatchLiveData();
        if(matchLiveData == null) {
            return;
        }

        binding.categoryScoreTwo.setText(matchLiveData.getTeam1Name());
        binding.categoryVenue.setText(matchLiveData.getTeam2Name());

        binding.categoryScoreOne.setText(matchLiveData.getTeam1Name());
        binding.categoryTime.setText(matchLiveData.getTeam2Name());

        // The subtitle is shown only when sponsored text exists; otherwise GONE removes it from
        // the layout so it takes no space.
        if(matchLiveData.getSponsoredText() != null) {
            binding.categorySubtitle.setVisibility(VISIBLE);
            binding.categorySubtitle.setText(matchLiveData.getSponsoredText());
        } else
            binding.categorySubtitle.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_score_categories;
    }

    @Override
    public CategoryLiveScoreViewModel createViewModel() {
        return new CategoryLiveScoreViewModel(this, getContext());
    }

    /**
     * Keeps the activity, sets the tenant-specific title, then runs the name, visibility and score
     * updates in that order; updateScore may call updateScoreText again if it rewrites the stored
     * team names.
     */
    public void attach(FragmentActivity activity){
        this.activity = activity;
        Tenant tenant = viewModel.preferenceManager.getTenant();
        String title = Utilities.getTenantString(getContext(), tenant, R.string.live_score_category_title);

        binding.categoryTitle.setText(title);
        updateScoreText();
        updateTeamVisibility();
        updateScore();
    }

    /**
     * Hides categoryRow once the user has opted into live score and clears the top margin on two
     * name views; otherwise shows the row. The view model also calls this after confirmation, so
     * the row changes without reattaching.
     */
    @Override
    public void updateTeamVisibility() {
        boolean showLiveScore = viewModel.preferenceManager.isShowLiveScore();
        if(showLiveScore){
            binding.categoryRow.setVisibility(View.GONE);
            Utilities.setTopMargin(binding.categoryScoreTwo, 0);
            Utilities.setTopMargin(binding.categoryVenue, 0);
        } else {
            binding.categoryRow.setVisibility(VISIBLE);

        }
    }

    /**
     * Parses the stored score JSON; when parsing yields null, the whole view is left untouched.
     */
    public void updateScore() {
        String score = viewModel.preferenceManager.getLiveScoreData();
        LiveScoreResponse response = LiveScoreResponse.fromJson(score);
        if(response != null) {
            // A missing status counts as not started. For example, a null status becomes
            // "NOT_STARTED", which shows the two frames and hides both score rows, while "LIVE" or
            // any other value takes the else branch.
            String status = Utilities.firstNonNull(response.getStatus(), "NOT_STARTED");
            DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
            if(status.equals("NOT_STARTED")) {
                binding.categoryMatchRow.setVisibility(GONE);
                binding.categoryStatusRow.setVisibility(GONE);
                binding.categoryFrame.setVisibility(VISIBLE);
                binding.categoryBadgeFrame.setVisibility(VISIBLE);

            } else {

                binding.categoryFrame.setVisibility(GONE);
                binding.categoryBadgeFrame.setVisibility(GONE);
                binding.categoryMatchRow.setVisibility(VISIBLE);
                binding.categoryStatusRow.setVisibility(VISIBLE);
                binding.categoryTeamOne.setVisibility(VISIBLE);
                binding.categoryLeague.setVisibility(VISIBLE);
                binding.categoryTeamTwo.setVisibility(VISIBLE);
                binding.categoryRound.setVisibility(VISIBLE);

                // Each missing score or over value is shown as an empty string rather than keeping
                // old text. Team 1 score goes to categoryTeamOne, team 2 score to categoryLeague,
                // team 1 over to categoryTeamTwo, and team 2 over to categoryRound.
                binding.categoryTeamOne.setText(Utilities.firstNonNull(response.getTeam1Score(), ""));
                binding.categoryLeague.setText(Utilities.firstNonNull(response.getTeam2Score(), ""));
                binding.categoryTeamTwo.setText(Utilities.firstNonNull(response.getTeam1Over(), ""));
                binding.categoryRound.setText(Utilities.firstNonNull(response.getTeam2Over(), ""));


                // The dimension is applied in pixels to the two name views, and only in the
                // started state.
                float teamTextSize = displayAgent.getDimension(getContext(), R.dimen.live_score_team_text_size);
                Utilities.setTextSizePx(binding.categoryScoreTwo, teamTextSize);
                Utilities.setTextSizePx(binding.categoryVenue, teamTextSize);

            }

            // Unlike updateScoreText, a null sponsored text here leaves the subtitle's text and
            // visibility unchanged.
            if(response.getSponsoredText() != null) {
                binding.categorySubtitle.setText(response.getSponsoredText());
            }

            // Both names are needed before comparing with the stored match details. The write
            // happens only when stored details exist and their teams differ, so an unchanged match
            // causes no preference write or redraw.
            if(response.getTeam1Name() != null && response.getTeam2Name() != null) {
                String matchLiveData = viewModel.preferenceManager.getMatchDetails();
                MatchLiveData data = MatchLiveData.fromJson(matchLiveData);
                if(data != null && !MatchLiveData.isSameTeams(data, response)) {
                    data.setTeam1Name(response.getTeam1Name());
                    data.setTeam2Name(response.getTeam2Name());
                    viewModel.preferenceManager.setMatchDetails(MatchLiveData.toJson(data));
                    updateScoreText();
                }
            }
        }
    }
    @Override
    public void openLink(@NonNull String url, @NonNull Tenant tenant, boolean showInWebView, @Nullable WebviewLinkHandler webviewLinkHandler, String campaign) {
        // Links open only when the attached activity is a CardActivity; any other host ignores the
        // call.
        if (activity instanceof CardActivity) {
            ((CardActivity) activity).openWebView(url, tenant, showInWebView, webviewLinkHandler, "", campaign);
        }
    }

    /**
     * Builds a bottom sheet with tenant-specific title, message and action text. A positive tap
     * calls the view model's onConfirmed and a negative tap does nothing. The sheet is built and
     * shown with the activity stored by attach.
     */
    @Override
    public void showConfirmation() {

        Tenant t = viewModel.preferenceManager.getTenant();
        String title = Utilities.getTenantString(getContext(), t, R.string.live_score_confirm_title);
        String text = Utilities.getTenantString(getContext(), t, R.string.live_score_confirm_text);
        String actionText = Utilities.getTenantString(getContext(), t, R.string.live_score_confirm_action);

        ConfirmationBottomSheet dialog = new ConfirmationBottomSheet.Builder()
                .setTitle(title)
                .setClickListener(new ConfirmationBottomSheetVM.ClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        viewModel.onConfirmed();
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                })
                .setMessage(text)
                .setPositiveText(actionText)
                .build(activity);

        // The class's canonical name serves as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), ConfirmationBottomSheet.class.getCanonicalName());
    }
}
