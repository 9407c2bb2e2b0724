/*
 * Draws a live match score strip in one of three layouts, chosen from the display template string
 * in the stored match details. setup records the news card, then binds the match data (team names,
 * logos, placeholder zeros, colours). After that it binds the stored live score response, whose
 * non-empty values override the match data field by field. Both passes read JSON strings from the
 * view model's PreferenceManager and re-set layout visibility from the same resolved template, so
 * the visible layout matches the one being bound. When a sponsor text is bound, the news card's
 * bottom bar analytics data is rebuilt with that sponsor.
 */
package com.lorvetro.app.ui.customView.liveScore.bottomBar;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.LiveScoreViewBinding;
import com.lorvetro.app.models.BottomBarAnalyticsData;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.network.models.config.MatchLiveData;
import com.lorvetro.app.network.models.live_score.LiveScoreResponse;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.app.utils.extension.ExtensionsKt;
import com.lorvetro.app.utils.ui.ColorScheme;
import com.lorvetro.app.utils.ui.CornerRadius;

public class LiveScoreView extends BaseFrameLayout<LiveScoreViewBinding, LiveScoreViewModel>
        implements LiveScoreViewNavigator {

    /**
     * Layout variants. VIEW_1 is the basic strip and also the fallback for missing or unknown
     * template names (see resolveTemplate).
     */
    private enum LiveScoreTemplate {
        VIEW_1,
        VIEW_2,
        VIEW_3
    }

    public LiveScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_score_view;
    }

    @Override
    public LiveScoreViewModel createViewModel() {
        // The view model gets this view as its navigator, plus the view's context. Its constructor
        // injects preferenceManager, which every binding method below reads.
        return new LiveScoreViewModel(this, getContext());
    }

    public void setCardActivity(CardActivity cardActivity) {
        // The view model needs this to close the activity or open a web view on click; nothing
        // here checks that it has been set.
        viewModel.cardActivity = cardActivity;
    }

    public void bindResponse() {
        // Visibility is set from the match details before the null check on the response, so the
        // right layout shows even when no live score has been stored yet.
        MatchLiveData matchLiveData = MatchLiveData.fromJson(viewModel.preferenceManager.getMatchDetails());
        setTemplateVisibility(matchLiveData);

        LiveScoreResponse liveScoreResponse = LiveScoreResponse.fromJson(viewModel.preferenceManager.getLiveScoreData());
        // With no stored response, whatever bindLiveData put in place stays, such as the "0"
        // placeholders of layouts 2 and 3.
        if (liveScoreResponse == null) {
            return;
        }

        switch (resolveTemplate(matchLiveData)) {
            case VIEW_2:
                bindView2Response(matchLiveData, liveScoreResponse);
                break;
            case VIEW_3:
                bindView3Response(matchLiveData, liveScoreResponse);
                break;
            default:
                bindBasicResponse(liveScoreResponse);
                break;
        }
    }

    /**
     * Only layouts 2 and 3 have a content layout to recolour: black in night mode, white
     * otherwise. The basic layout is left as it is.
     */
    public void applyDarkBackground() {
        MatchLiveData matchLiveData = MatchLiveData.fromJson(viewModel.preferenceManager.getMatchDetails());
        switch (resolveTemplate(matchLiveData)) {
            case VIEW_2:
                binding.liveScoreView2.contentLayout.setBackgroundColor(viewModel.preferenceManager.isNightMode()
                        ? Color.BLACK
                        : Color.WHITE);
                break;
            case VIEW_3:
                binding.liveScoreView3.contentLayout.setBackgroundColor(viewModel.preferenceManager.isNightMode()
                        ? Color.BLACK
                        : Color.WHITE);
                break;
            default:
                break;
        }
    }

    public void setup(NewsCard newsCard) {
        // newsCard is stored first because updateAnalytics, reached from both binding passes, does
        // nothing while it is null.
        viewModel.newsCard = newsCard;
        // Match data binds before the response, so response values overwrite the placeholders and
        // fallbacks rather than the other way round.
        bindLiveData();
        bindResponse();
    }

    /** The card's view is gone: the view model's pending work is dropped. */
    public void cleanup() {
        viewModel.onDetached();
    }

    /**
     * Returns a dimension resource id, not a pixel size, for the template the match data selects.
     * It is static, so it needs no view instance. Null match data gives R.dimen.live_score_height.
     */
    public static int getTemplateDimen(MatchLiveData matchLiveData) {
        switch (resolveTemplate(matchLiveData)) {
            case VIEW_2:
                return R.dimen.live_score_view_2_height;
            case VIEW_3:
                return R.dimen.live_score_view_3_height;
            case VIEW_1:
            default:
                return R.dimen.live_score_height;
        }
    }

    private void bindLiveData() {
        MatchLiveData matchLiveData = MatchLiveData.fromJson(viewModel.preferenceManager.getMatchDetails());
        // Without match data there is nothing to bind, but this call still makes the basic layout
        // visible.
        setTemplateVisibility(matchLiveData);

        if (matchLiveData == null) {
            return;
        }

        switch (resolveTemplate(matchLiveData)) {
            case VIEW_2:
                bindView2Data(matchLiveData);
                break;
            case VIEW_3:
                bindView3Data(matchLiveData);
                break;
            default:
                bindBasicData(matchLiveData);
                break;
        }
    }

    /**
     * Exactly one of the three included layouts is VISIBLE. The other two are GONE, so they take
     * no space.
     */
    private void setTemplateVisibility(@Nullable MatchLiveData matchLiveData) {
        LiveScoreTemplate template = resolveTemplate(matchLiveData);
        binding.liveScoreView1.getRoot().setVisibility(template == LiveScoreTemplate.VIEW_1 ? VISIBLE : GONE);
        binding.liveScoreView2.getRoot().setVisibility(template == LiveScoreTemplate.VIEW_2 ? VISIBLE : GONE);
        binding.liveScoreView3.getRoot().setVisibility(template == LiveScoreTemplate.VIEW_3 ? VISIBLE : GONE);
    }

    /**
     * Null data or an empty template name gives VIEW_1. "live_score_view_2" gives VIEW_2 and
     * "live_score_view_3" gives VIEW_3. Any other string, such as "live_score_view_4", also falls
     * back to VIEW_1. Matching is exact and case sensitive.
     */
    private static LiveScoreTemplate resolveTemplate(MatchLiveData matchLiveData) {
        if (matchLiveData == null || TextUtils.isEmpty(matchLiveData.getDisplayTempelate())) {
            return LiveScoreTemplate.VIEW_1;
        }

        String tempelate = matchLiveData.getDisplayTempelate();
        switch (tempelate) {
            case "live_score_view_2":
                return LiveScoreTemplate.VIEW_2;
            case "live_score_view_3":
                return LiveScoreTemplate.VIEW_3;
            case "live_score":
            default:
                return LiveScoreTemplate.VIEW_1;
        }
    }

    private void bindBasicData(MatchLiveData matchLiveData) {
        ExtensionsKt.loadImage(binding.liveScoreView1.team1Logo, matchLiveData.getTeam1Logo(), builder -> builder);
        ExtensionsKt.loadImage(binding.liveScoreView1.team2Logo, matchLiveData.getTeam2Logo(), builder -> builder);
        // An empty or unparsable background colour leaves the strip black.
        binding.liveScoreView1.container.setBackgroundColor(parseColorOr(matchLiveData.getBackgroundColor(), Color.BLACK));
        binding.liveScoreView1.headerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_score_header, 0, 0, 0);

        // Here analytics is updated with the match's click URL. The response pass later passes
        // null, so that URL is kept.
        if (matchLiveData.getSponsoredText() != null) {
            binding.liveScoreView1.sponsoredText.setText(matchLiveData.getSponsoredText());
            updateAnalytics(matchLiveData.getSponsoredText(), matchLiveData.getClickUrl());
        }
    }

    private void bindBasicResponse(LiveScoreResponse liveScoreResponse) {
        // Missing fields are replaced by empty strings, so each text view is cleared when the
        // response lacks that value.
        String team1Score = Utilities.firstNonNull(liveScoreResponse.getTeam1Score(), "");
        String team2Score = Utilities.firstNonNull(liveScoreResponse.getTeam2Score(), "");
        String team1Over = Utilities.firstNonNull(liveScoreResponse.getTeam1Over(), "");
        String team2Over = Utilities.firstNonNull(liveScoreResponse.getTeam2Over(), "");
        String comment = Utilities.firstNonNull(liveScoreResponse.getComment(), "");
        String headerText = Utilities.firstNonNull(liveScoreResponse.getHeaderText(), "");

        binding.liveScoreView1.team1Score.setText(team1Score);
        binding.liveScoreView1.team2Score.setText(team2Score);
        binding.liveScoreView1.team1Over.setText(team1Over);
        binding.liveScoreView1.team2Over.setText(team2Over);
        // The comment and header are parsed as HTML; scores and overs are set as plain text.
        binding.liveScoreView1.comment.setText(Html.fromHtml(comment));
        binding.liveScoreView1.headerText.setText(Html.fromHtml(headerText));

        // A logo is replaced only when the response has one; otherwise the match data logo from
        // bindBasicData stays.
        if (liveScoreResponse.getTeam1Logo() != null) {
            ExtensionsKt.loadImage(binding.liveScoreView1.team1Logo, liveScoreResponse.getTeam1Logo(), builder -> builder);
        }

        if (liveScoreResponse.getTeam2Logo() != null) {
            ExtensionsKt.loadImage(binding.liveScoreView1.team2Logo, liveScoreResponse.getTeam2Logo(), builder -> builder);
        }

        if (liveScoreResponse.getSponsoredText() != null) {
            binding.liveScoreView1.sponsoredText.setText(liveScoreResponse.getSponsoredText());
            // A null URL makes updateAnalytics keep the URL already in the card's analytics data.
            updateAnalytics(liveScoreResponse.getSponsoredText(), null);
        }
    }

    private void bindView2Data(MatchLiveData matchLiveData) {
        binding.liveScoreView2.team1Name.setText(Utilities.firstNonNull(matchLiveData.getTeam1Name(), ""));
        binding.liveScoreView2.team2Name.setText(Utilities.firstNonNull(matchLiveData.getTeam2Name(), ""));
        // Placeholder scores and an empty comment stay until bindView2Response supplies real
        // values.
        binding.liveScoreView2.team1Score.setText("0");
        binding.liveScoreView2.team2Score.setText("0");
        binding.liveScoreView2.comment.setText("");

        bindSponsoredBanner(matchLiveData.getSponsoredText(), matchLiveData.getClickUrl());
        // With no response yet, team colours come from the match data alone, or from the built-in
        // fallbacks.
        bindTeamColors(matchLiveData, null);
    }

    private void bindView2Response(MatchLiveData matchLiveData, LiveScoreResponse liveScoreResponse) {
        // The penalty line shows only when both teams have a non-empty penalty score. If either is
        // missing it is hidden, so an earlier penalty line does not stay on screen.
        if (!TextUtils.isEmpty(liveScoreResponse.getTeam1PenaltyScore()) && !TextUtils.isEmpty(liveScoreResponse.getTeam2PenaltyScore())) {
            binding.liveScoreView2.penaltyScore.setVisibility(VISIBLE);
            binding.liveScoreView2.penaltyScore.setText(getContext().getString(
                    R.string.penalty_score_format,
                    liveScoreResponse.getTeam1PenaltyScore(),
                    liveScoreResponse.getTeam2PenaltyScore()));
        } else {
            binding.liveScoreView2.penaltyScore.setVisibility(GONE);
        }

        // Names prefer the response and fall back to the match data. For example, an empty
        // response name with match name "IND" shows "IND".
        binding.liveScoreView2.team1Name.setText(chooseValue(liveScoreResponse.getTeam1Name(),
                matchLiveData != null ? matchLiveData.getTeam1Name() : null));
        binding.liveScoreView2.team2Name.setText(chooseValue(liveScoreResponse.getTeam2Name(),
                matchLiveData != null ? matchLiveData.getTeam2Name() : null));
        // Unlike the "0" placeholder in bindView2Data, a missing score here shows as empty text.
        binding.liveScoreView2.team1Score.setText(Utilities.firstNonNull(liveScoreResponse.getTeam1Score(), ""));
        binding.liveScoreView2.team2Score.setText(Utilities.firstNonNull(liveScoreResponse.getTeam2Score(), ""));
        binding.liveScoreView2.comment.setText(Utilities.firstNonNull(liveScoreResponse.comment, ""));

        // The sponsor text follows the same response-then-match order, but the click URL always
        // comes from the match data.
        bindSponsoredBanner(
                chooseValue(liveScoreResponse.getSponsoredText(), matchLiveData != null ? matchLiveData.getSponsoredText() : null),
                matchLiveData != null ? matchLiveData.getClickUrl() : null);
        bindTeamColors(matchLiveData, liveScoreResponse);
    }

    /**
     * An empty or null text hides the banner and gives the score card its plain background.
     * Otherwise the sponsored background is used and analytics records the sponsor. A text with a
     * line break, such as "Line one\nLine two", may use two lines; any other text gets one.
     */
    private void bindSponsoredBanner(String sponsoredText, String clickUrl) {
        if (!TextUtils.isEmpty(sponsoredText)) {
            boolean twoLineBanner = sponsoredText.contains("\n");
            binding.liveScoreView2.sponsoredText.setMaxLines(twoLineBanner ? 2 : 1);
            binding.liveScoreView2.sponsoredText.setText(sponsoredText);
            binding.liveScoreView2.sponsoredText.setVisibility(VISIBLE);
            binding.liveScoreView2.scoreCard.setBackgroundResource(R.drawable.bg_live_score_view_2_sponsored);
            updateAnalytics(sponsoredText, clickUrl);
        } else {
            binding.liveScoreView2.sponsoredText.setVisibility(GONE);
            binding.liveScoreView2.scoreCard.setBackgroundResource(R.drawable.bg_live_score_view_2);
        }
    }

    /**
     * Each of the four values prefers the response, then the match data. If both are empty, or the
     * string is not a valid colour, team 1 gets a yellow box with black text and team 2 a blue box
     * with white text.
     */
    private void bindTeamColors(MatchLiveData matchLiveData, LiveScoreResponse liveScoreResponse) {
        String team1Background = chooseValue(
                liveScoreResponse != null ? liveScoreResponse.getTeam1TextBackgroundColor() : null,
                matchLiveData != null ? matchLiveData.getTeam1TextBackgroundColor() : null);
        String team2Background = chooseValue(
                liveScoreResponse != null ? liveScoreResponse.getTeam2TextBackgroundColor() : null,
                matchLiveData != null ? matchLiveData.getTeam2TextBackgroundColor() : null);
        String team1TextColor = chooseValue(
                liveScoreResponse != null ? liveScoreResponse.getTeam1TextColor() : null,
                matchLiveData != null ? matchLiveData.getTeam1TextColor() : null);
        String team2TextColor = chooseValue(
                liveScoreResponse != null ? liveScoreResponse.getTeam2TextColor() : null,
                matchLiveData != null ? matchLiveData.getTeam2TextColor() : null);

        binding.liveScoreView2.team1Container.setBackgroundColor(parseColorOr(team1Background, Color.YELLOW));
        binding.liveScoreView2.team2Container.setBackgroundColor(parseColorOr(team2Background, Color.BLUE));
        binding.liveScoreView2.team1Name.setTextColor(parseColorOr(team1TextColor, Color.BLACK));
        binding.liveScoreView2.team2Name.setTextColor(parseColorOr(team2TextColor, Color.WHITE));
    }

    private void bindView3Data(MatchLiveData matchLiveData) {
        binding.liveScoreView3.team1Name.setText(Utilities.firstNonNull(matchLiveData.getTeam1Name(), ""));
        binding.liveScoreView3.team2Name.setText(Utilities.firstNonNull(matchLiveData.getTeam2Name(), ""));
        ExtensionsKt.loadImage(binding.liveScoreView3.team1Logo, matchLiveData.getTeam1Logo(), builder -> builder);
        ExtensionsKt.loadImage(binding.liveScoreView3.team2Logo, matchLiveData.getTeam2Logo(), builder -> builder);
        // Resets every layout 3 field, including the progress bar to 0 without animation, so no
        // earlier value stays shown until the response binds.
        binding.liveScoreView3.team1Score.setText("0");
        binding.liveScoreView3.team2Score.setText("0");
        binding.liveScoreView3.comment.setText("");
        binding.liveScoreView3.progressBar.setProgress(0, false);
        binding.liveScoreView3.headerText.setText("");

        // With no response yet, the footer uses only the match data's sponsor text and logo.
        bindSponsoredFooter(matchLiveData, null);
    }

    private void bindView3Response(MatchLiveData matchLiveData, LiveScoreResponse liveScoreResponse) {
        // The header is taken straight from the response, with no fallback to match data.
        binding.liveScoreView3.headerText.setText(liveScoreResponse.headerText);
        binding.liveScoreView3.team1Name.setText(chooseValue(liveScoreResponse.getTeam1Name(),
                matchLiveData != null ? matchLiveData.getTeam1Name() : null));
        binding.liveScoreView3.team2Name.setText(chooseValue(liveScoreResponse.getTeam2Name(),
                matchLiveData != null ? matchLiveData.getTeam2Name() : null));
        // In this layout a missing score shows "0".
        binding.liveScoreView3.team1Score.setText(Utilities.firstNonNull(liveScoreResponse.getTeam1Score(), "0"));
        binding.liveScoreView3.team2Score.setText(Utilities.firstNonNull(liveScoreResponse.getTeam2Score(), "0"));

        String team1Logo = chooseValue(liveScoreResponse.getTeam1Logo(),
                matchLiveData != null ? matchLiveData.getTeam1Logo() : null);
        String team2Logo = chooseValue(liveScoreResponse.getTeam2Logo(),
                matchLiveData != null ? matchLiveData.getTeam2Logo() : null);
        ExtensionsKt.loadImage(binding.liveScoreView3.team1Logo, team1Logo, builder -> builder);
        ExtensionsKt.loadImage(binding.liveScoreView3.team2Logo, team2Logo, builder -> builder);

        // Missing progress values default to 0 out of 100. For example, a current of 45 with no
        // total fills 45 of 100. Both longs are cast to int before they reach the progress bar.
        long current = liveScoreResponse.getProgressCurrent() != null ? liveScoreResponse.getProgressCurrent() : 0;
        long total = liveScoreResponse.getProgressTotal() != null ? liveScoreResponse.getProgressTotal() : 100;
        binding.liveScoreView3.comment.setText(liveScoreResponse.comment);
        binding.liveScoreView3.progressBar.setMax((int) total);
        binding.liveScoreView3.progressBar.setProgress((int) current, false);

        // The footer text has no match data fallback and is hidden when the response lacks it.
        if (!TextUtils.isEmpty(liveScoreResponse.getFooterText())) {
            binding.liveScoreView3.footerText.setVisibility(VISIBLE);
            binding.liveScoreView3.footerText.setText(liveScoreResponse.getFooterText());
        } else {
            binding.liveScoreView3.footerText.setVisibility(GONE);
        }

        bindSponsoredFooter(matchLiveData, liveScoreResponse);
    }

    /**
     * The sponsor block shows when either the text or the logo is non-empty, so a logo alone is
     * enough. The analytics click URL comes from the match data. The rounded day/night background
     * is applied whether or not the block is visible.
     */
    private void bindSponsoredFooter(MatchLiveData matchLiveData, LiveScoreResponse liveScoreResponse) {
        String sponsoredText = chooseValue(
                liveScoreResponse != null ? liveScoreResponse.getSponsoredText() : null,
                matchLiveData != null ? matchLiveData.getSponsoredText() : null);
        String sponsoredLogo = chooseValue(
                liveScoreResponse != null ? liveScoreResponse.getSponsoredLogo() : null,
                matchLiveData != null ? matchLiveData.getSponsoredLogo() : null);

        boolean hasSponsoredData = !TextUtils.isEmpty(sponsoredText) || !TextUtils.isEmpty(sponsoredLogo);
        if (!hasSponsoredData) {
            binding.liveScoreView3.sponsorLayout.setVisibility(GONE);
        } else {
            binding.liveScoreView3.sponsoredText.setText(sponsoredText);
            binding.liveScoreView3.sponsorLayout.setVisibility(VISIBLE);
            ExtensionsKt.loadImage(binding.liveScoreView3.sponsoredLogo, sponsoredLogo, builder -> builder);
            updateAnalytics(sponsoredText, matchLiveData != null ? matchLiveData.getClickUrl() : null);
        }

        Utils.applySolidBackground(
                binding.liveScoreView3.sponsorLayout,
                new CornerRadius(7),
                new ColorScheme(R.color.live_score_sponsor_bg_day, R.color.live_score_sponsor_bg_night),
                1,
                false);
    }

    /**
     * Null and empty primaries both count as missing, and a null fallback goes through
     * Utilities.firstNonNull with "". For example, ("", null) gives "" and (null, "A") gives "A".
     */
    private String chooseValue(String primary, String fallback) {
        if (!TextUtils.isEmpty(primary)) {
            return primary;
        }
        return Utilities.firstNonNull(fallback, "");
    }

    /**
     * Accepts what Color.parseColor accepts, such as "#FF0000". A null, empty or unparsable string
     * gives fallbackColor; an unparsable one makes parseColor throw IllegalArgumentException,
     * which is caught here.
     */
    private int parseColorOr(String color, int fallbackColor) {
        try {
            if (!TextUtils.isEmpty(color)) {
                return Color.parseColor(color);
            }
        } catch (IllegalArgumentException ignore) {
        }
        return fallbackColor;
    }

    /**
     * Builds a new BottomBarAnalyticsData that keeps the card's type and campaign, swaps in this
     * sponsor, and keeps the old URL when url is null. Nothing happens if the card or its
     * analytics data is missing. Both binding passes may call this, so the last bound sponsor
     * wins.
     */
    private void updateAnalytics(String sponsor, String url) {
        if (viewModel.newsCard != null) {
            BottomBarAnalyticsData bottomBarAnalyticsData = viewModel.newsCard.getBottomBarAnalyticsData();
            if (bottomBarAnalyticsData != null) {
                String newUrl = url == null ? bottomBarAnalyticsData.getUrl() : url;
                BottomBarAnalyticsData editAnalyticsData =
                        new BottomBarAnalyticsData(bottomBarAnalyticsData.getType(), sponsor, newUrl, bottomBarAnalyticsData.getCampaign());
                viewModel.newsCard.setBottomBarAnalyticsData(editAnalyticsData);
            }
        }
    }
}
