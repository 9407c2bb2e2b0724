/*
 * Bottom action bar for a news card, with a share button and a bookmark toggle drawn on the like
 * button. Its drawables are picked from the night mode preference. bind must run first: it gives
 * the view model the activity, card view and bottom bar, redraws the background and icons, and
 * adds a touch listener. setup then attaches the news card and draws the bookmark icon, which is
 * skipped until a card is set. Taps are handled in SocialActionViewModel, which calls back through
 * close and updateBookmarkIcon.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorvetro.app.R;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.databinding.ViewSocialActionBinding;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class SocialActionView extends BaseFrameLayout<ViewSocialActionBinding, SocialActionViewModel> implements SocialActionViewNavigator {
    public SocialActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refreshIcons() {
        updateBookmarkIcon();
    }

    private void onSharePicked() {
        this.onSetupComplete();
    }

    private void syncPreferences() {
        this.viewModel.preferences.isNightMode();
    }

    private void refreshShareIcon() {
        this.updateShareIcon();
    }

    void onSetupComplete() {
    }

    private void updateShareIcon() {
        boolean isNightMode = this.viewModel.preferences.isNightMode();
        // Night mode picks the first drawable of each pair, day mode the second.
        int shareIcon = isNightMode ? R.drawable.q2 : R.drawable.p2;
        int sbg = isNightMode ? R.drawable.s4 : R.drawable.r4;
        this.binding.shareButton.setImageResource(shareIcon);
        this.binding.shareButton.setBackgroundResource(sbg);
    }

    private void setLikeCount(int likedCount) {
    }

    @Override
    public void close() {
    }

    private void resolveNewsTenant() {
        Tenant.fromLanguageCode(this.viewModel.newsCard.news.getSource());
    }

    private void setupState() {
        this.resolveNewsTenant();
        this.onReset();
        this.updateBookmarkIcon();
    }

    @Override
    public int getLayoutId() {
        return R.layout.e6;
    }

    /**
     * Reads the share button's visible area in window coordinates fresh on each call, so the
     * result follows layout changes.
     */
    public Rect getShareViewBoundsInWindow() {
        Rect viewRect = new Rect();
        this.binding.shareButton.getGlobalVisibleRect(viewRect);
        return viewRect;
    }

    public void onReset() {
    }

    /**
     * Redraws the action bar background, then the share icon and then the bookmark icon for the
     * current night mode preference.
     */
    public void refreshView() {
        boolean isNightMode = this.viewModel.preferences.isNightMode();
        int lbg = isNightMode ? R.drawable.o4 : R.drawable.n4;
        this.binding.actionsLayout.setBackgroundResource(lbg);
        this.syncPreferences();
        this.onSharePicked();
        this.refreshShareIcon();
        this.refreshIcons();
    }

    @Override
    public void updateBookmarkIcon() {
        // Before setup attaches a card there is no bookmark flag to read, so the redraw from bind
        // leaves the icon as it is.
        if (this.viewModel.newsCard == null) {
            return;
        }

        boolean isNightMode = this.viewModel.preferences.isNightMode();
        int icon;
        int bg;
        // A null bookmarked flag counts as not bookmarked. The bookmarked icon is the same in both
        // modes; only its background follows night mode.
        if (Utilities.firstNonNull(this.viewModel.newsCard.news.getBookmarked(), false)) {
            icon = R.drawable.T0;
            bg = isNightMode ? R.drawable.q4 : R.drawable.p4;
        } else {
            icon = isNightMode ? R.drawable.S0 : R.drawable.R0;
            bg = isNightMode ? R.drawable.s4 : R.drawable.r4;
        }

        this.binding.likeButton.setImageResource(icon);
        this.binding.likeButton.setBackgroundResource(bg);
    }

    @Override
    protected void onInitialized() {
        super.onInitialized();
    }

    /**
     * The card is stored before setupState so that updateBookmarkIcon can read its bookmark flag.
     */
    public void setup(NewsCardData newsCard) {
        this.viewModel.newsCard = newsCard;
        this.setupState();
    }

    @Override
    public SocialActionViewModel createViewModel() {
        return new SocialActionViewModel(this, this.getContext());
    }

    public void bind(CardActivity cardActivity, NewsCardView cardView, BottomBarView bottomBar) {
        this.viewModel.cardActivity = cardActivity;
        this.viewModel.cardView = cardView;
        this.viewModel.bottomBar = bottomBar;
        this.refreshView();
        // Performs a click on ACTION_UP but returns false, so the touch still reaches the normal
        // view handling.
        this.binding.getRoot().setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }

            return false;
        });
    }

    /**
     * Needs setup to have run, since the view model keys the cached tag type by the card's news
     * id.
     */
    public void onRelevancyChanged(RelevancyDataRepository.RelevancyChanged o) {
        this.viewModel.updateRelevancy(o.getTagId(), o.getType());
    }
}
