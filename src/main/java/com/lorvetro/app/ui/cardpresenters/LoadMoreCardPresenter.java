/*
 * Shows a card in one of five states (success, loading, no internet, failure, finished), with the
 * state held in the LoadMoreCard model. setState writes the state into the model and
 * updateViewForState redraws every child view from it, so the view follows the model rather than
 * keeping its own copy. createView must run before setState or updateViewForState, because it is
 * what finds the child views and wires their clicks. Button clicks go through loadMore, which
 * switches to the loading look and then asks the hosting activity for more cards; taps on the card
 * body reach the activity only in the finished state.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.ui.customviews.ShimmerFrameLayout;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

/**
 * Presenter for load more card
 *
 */
@HanselInclude
public class LoadMoreCardPresenter extends CardPresenter {

    View cardView;
    View cardContainer;
    TextView titleView;
    TextView messageView;
    ImageView downwardArrow;
    ImageView phoneWhiteIcon;
    ImageView phoneRedIcon;
    ImageView cryingEmojiView;
    ImageView cloudsView;
    ImageView finishedIcon;
    Button primaryButton;
    Button secondaryButton;
    private ImageView blueIndicator;
    private ShimmerFrameLayout arrowShimmer;
    /**
     * Read only in updateViewForState, which null-checks them and ends them if they are running
     * when the card leaves the loading look.
     */
    ObjectAnimator firstAnimator = null;
    ObjectAnimator secondAnimator = null;


    /**
     * Model that owns the state; every branch of updateViewForState reads it from here.
     */
    LoadMoreCard card;


    public LoadMoreCardPresenter(Card card) {

        // The cast requires a LoadMoreCard; any other Card subtype throws ClassCastException when
        // the presenter is built.
        this.card = (LoadMoreCard)card;
    }

    /**
     * Applies the current theme colours to the card
     */
    @Override
    public void applyTheme() {
        // Night mode picks both the container background and a shared text colour for title and
        // message, lighter gray on dark and darker gray on light.
        final boolean isDarkTheme = preferenceManager.isNightMode();
        final int textColor = UIUtils.getColor(cardActivity, isDarkTheme ? R.color.lighterGray: R.color.darkerGray);
        // The indicator is hidden on every theme pass; updateViewForState is what shows it again
        // for the states that need it.
        blueIndicator.setVisibility(View.GONE);
        if (isDarkTheme) {
            cardContainer.setBackgroundResource(R.drawable.rounded_corners_shadow_black);
        } else {
            cardContainer.setBackgroundResource(R.drawable.rounded_corners_shadow_white);
        }

        titleView.setTextColor(textColor);
        messageView.setTextColor(textColor);
    }

    @Override
    public void onSettingsChanged(final boolean enabled) {
    }

    /**
     * Inflates and initializes view for card
     *
     * @param inflater inflater to use
     * @param parent   parent view
     * @return newly created card view
     */
    @Override
    public View createView(final LayoutInflater inflater, final ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the returned view is
        // not yet added to it.
        cardView = inflater.inflate(R.layout.card_load_more, parent, false);

        cardContainer = cardView.findViewById(R.id.rl_card_load_more);
        downwardArrow = (ImageView) cardView.findViewById(R.id.iv_downward_arrow_red);
        phoneWhiteIcon = (ImageView) cardView.findViewById(R.id.iv_phone_white);
        phoneRedIcon = (ImageView) cardView.findViewById(R.id.iv_phone_red);
        cryingEmojiView = (ImageView) cardView.findViewById(R.id.iv_emoji_crying);
        cloudsView = (ImageView) cardView.findViewById(R.id.iv_clouds);
        finishedIcon = (ImageView) cardView.findViewById(R.id.iv_finished);
        titleView = (TextView) cardView.findViewById(R.id.tv_load_more_title);
        messageView = (TextView) cardView.findViewById(R.id.tv_load_more_message);
        blueIndicator = (ImageView) cardView.findViewById(R.id.img_blue_indicator);
        arrowShimmer = (ShimmerFrameLayout)cardView.findViewById(R.id.layout_shimmer_for_arrow);

        cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Taps on the card body are ignored in every state except finished, so loading,
                // error and swipe states cannot trigger the activity's card-click handling.
                final LoadMoreCard.State state = card.getState();
                if ((state != null) &&
                        (state == LoadMoreCard.State.STATE_FINISHED)) {
                    cardActivity.onCardClicked(LoadMoreCardPresenter.this);
                }
            }
        });

        primaryButton = (Button) cardView.findViewById(R.id.bt_primary);
        secondaryButton = (Button) cardView.findViewById(R.id.bt_secondary);

        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connection the primary button opens the system settings screen instead
                // of retrying; the secondary button, shown only in that state, is the retry path.
                if (card.getState() == LoadMoreCard.State.STATE_NO_INTERNET) {
                    cardActivity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else {
                    loadMore();
                }
            }
        });

        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMore();
            }
        });

        // Only non-English tenants get the retry label here; if the initial state is no internet
        // or failure, updateViewForState below replaces this label at once.
        final Tenant tenant = preferenceManager.getTenant();
        if (Tenant.ENGLISH != tenant) {
            applyTenantRetryButton(tenant);
        }

        // Order matters: applyTheme hides the indicator, and updateViewForState then decides its
        // visibility and sets all texts for the current state.
        applyTheme();
        updateViewForState();

        return cardView;
    }

    /**
     * Stores the state first so updateViewForState reads the new value; views must already exist
     * from createView.
     */
    public void setState(final LoadMoreCard.State newState) {
        card.setState(newState);
        updateViewForState();
    }

    public void updateViewForState() {
        final Tenant tenant = preferenceManager.getTenant();
        // The state must not be null here, since switching on a null enum reference throws
        // NullPointerException.
        switch (card.getState()) {
            case STATE_SUCCESS:
                // The animators are ended only when both exist and both are running; if just one
                // is running it is left alone.
                if ((firstAnimator != null) && (secondAnimator != null) && firstAnimator.isRunning() && secondAnimator.isRunning()) {
                    firstAnimator.end();
                    secondAnimator.end();
                }
                arrowShimmer.setVisibility(View.GONE);
                phoneWhiteIcon.setVisibility(View.GONE);
                phoneRedIcon.setVisibility(View.GONE);
                cryingEmojiView.setVisibility(View.GONE);
                cloudsView.setVisibility(View.GONE);
                primaryButton.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.GONE);
                blueIndicator.setVisibility(View.VISIBLE);
                blueIndicator.setImageResource(R.drawable.ic_swipe_for_more);
                arrowShimmer.stopShimmerAnimation();
                // The title is emptied so only the swipe-up hint in the message remains.
                titleView.setText("");
                Utilities.setTenantText(cardActivity, tenant, messageView, R.string.card_load_more_swipe_up);
                break;

            case STATE_LOADING:
                phoneWhiteIcon.setVisibility(View.GONE);
                cryingEmojiView.setVisibility(View.GONE);
                blueIndicator.setVisibility(View.GONE);
                primaryButton.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.GONE);
                cloudsView.setVisibility(View.VISIBLE);
                arrowShimmer.setVisibility(View.VISIBLE);
                phoneRedIcon.setVisibility(View.VISIBLE);
                // The arrow shimmer sweeps top to bottom in a straight band, one 1000 ms pass
                // after another with zero delay, restarting from the start each time, so the sweep
                // repeats once per second without pause until stopped.
                arrowShimmer.setAngle(ShimmerFrameLayout.MaskAngle.CW_90);
                arrowShimmer.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
                arrowShimmer.setRepeatCount(ValueAnimator.INFINITE);
                arrowShimmer.setRepeatDelay(0);
                arrowShimmer.setDuration(1000);
                arrowShimmer.setRepeatMode(ValueAnimator.RESTART);
                arrowShimmer.startShimmerAnimation();
                Utilities.setTenantText(cardActivity, tenant, titleView, R.string.card_load_more_please_wait);
                Utilities.setTenantText(cardActivity, tenant, messageView, R.string.card_load_more_loading_subtitle);
                messageView.setText("");
                break;

            case STATE_NO_INTERNET:
                if ((firstAnimator != null) && (secondAnimator != null) && firstAnimator.isRunning() && secondAnimator.isRunning()) {
                    firstAnimator.end();
                    secondAnimator.end();
                }
                arrowShimmer.setVisibility(View.GONE);
                phoneWhiteIcon.setVisibility(View.GONE);
                phoneRedIcon.setVisibility(View.GONE);
                cryingEmojiView.setVisibility(View.GONE);
                cloudsView.setVisibility(View.GONE);
                // No internet shows two buttons: the primary opens settings and the secondary
                // retries.
                primaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.VISIBLE);
                blueIndicator.setVisibility(View.VISIBLE);
                blueIndicator.setImageResource(R.drawable.ic_no_internet);
                Utilities.setTenantText(cardActivity, tenant, titleView, R.string.card_load_more_no_internet_title);
                Utilities.setTenantText(cardActivity, tenant, messageView, R.string.card_load_more_no_internet_message);
                Utilities.setTenantText(cardActivity, tenant, primaryButton, R.string.card_load_more_no_internet_button);
                Utilities.setTenantText(cardActivity, tenant, secondaryButton, R.string.card_load_more_retry);
                arrowShimmer.stopShimmerAnimation();
                break;

            case STATE_FAILURE:
                if ((firstAnimator != null) && (secondAnimator != null) && firstAnimator.isRunning() && secondAnimator.isRunning()) {
                    firstAnimator.end();
                    secondAnimator.end();
                }
                arrowShimmer.setVisibility(View.GONE);
                phoneWhiteIcon.setVisibility(View.GONE);
                phoneRedIcon.setVisibility(View.GONE);
                cryingEmojiView.setVisibility(View.GONE);
                cloudsView.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
                // Failure shows only the primary button, whose click falls through to loadMore as
                // a retry.
                secondaryButton.setVisibility(View.GONE);
                blueIndicator.setVisibility(View.VISIBLE);
                blueIndicator.setImageResource(R.drawable.ic_no_internet);
                Utilities.setTenantText(cardActivity, tenant, titleView, R.string.card_load_more_failure_title);
                Utilities.setTenantText(cardActivity, tenant, messageView, R.string.card_load_more_failure_subtitle);
                Utilities.setTenantText(cardActivity, tenant, primaryButton, R.string.card_load_more_failure_button);
                arrowShimmer.stopShimmerAnimation();
                break;

            case STATE_FINISHED:
                // Unlike the other branches, each animator is checked and ended on its own, so one
                // still running is stopped even if the other is not.
                if ((firstAnimator != null) && firstAnimator.isRunning()) {
                    firstAnimator.end();
                }
                if ((secondAnimator != null) && secondAnimator.isRunning()) {
                    secondAnimator.end();
                }
                // Finished hides every action and the shimmer, leaving the indicator with the
                // finished image and the finished title and subtitle.
                arrowShimmer.setVisibility(View.GONE);
                phoneWhiteIcon.setVisibility(View.GONE);
                phoneRedIcon.setVisibility(View.GONE);
                cryingEmojiView.setVisibility(View.GONE);
                cloudsView.setVisibility(View.GONE);
                primaryButton.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.GONE);
                blueIndicator.setVisibility(View.VISIBLE);
                blueIndicator.setImageResource(R.drawable.ic_finished);
                arrowShimmer.stopShimmerAnimation();
                Utilities.setTenantText(cardActivity, tenant, titleView, R.string.card_load_more_finished_title);
                Utilities.setTenantText(cardActivity, tenant, messageView, R.string.card_load_more_finished_subtitle);
                break;
        }
    }

    /**
     * Switches to the loading look before the request so the user sees the wait state as soon as
     * they click; the activity is expected to call setState again with the outcome.
     */
    void loadMore() {
        setState(LoadMoreCard.State.STATE_LOADING);
        cardActivity.requestMoreCards();
    }

    /**
     * No refresh work is done; redraws happen only through setState or updateViewForState.
     */
    @Override
    public void refresh() {
    }

    /**
     * Labels the primary button with the tenant's retry text; any later no-internet or failure
     * redraw sets its own label over it.
     */
    private void applyTenantRetryButton(final Tenant tenant) {
        Utilities.setTenantText(cardActivity, tenant, primaryButton, R.string.card_load_more_retry);
    }
}
