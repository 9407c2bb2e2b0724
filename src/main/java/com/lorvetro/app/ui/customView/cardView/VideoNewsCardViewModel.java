/*
 * Backs VideoNewsCardView: toggleMute flips the flag, has the view redraw its icon and toggle the
 * player, saves the flag as the mute preference and logs the click. share logs the open, then
 * shows a chooser with a text intent. The card and source are set by the view, and analytics by
 * Dagger in the constructor.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Intent;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.Sharer;

/**
 * Holds the card, the analytics, the source label and the mute flag for VideoNewsCardView.
 */
public class VideoNewsCardViewModel extends CardViewModel<VideoNewsCardViewNavigator> {
    VideoNewsCard card;
    AnalyticsManager analytics;
    String source;
    /**
     * Starts true, but bindNews overwrites it before the user can toggle.
     */
    boolean muted = true;


    public VideoNewsCardViewModel(VideoNewsCardViewNavigator navigator, CardActivity activity) {
        super(navigator, activity);
        // Fills analytics through the generated members injector.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public VideoNewsCard getCard() {
        return card;
    }

    public void notifyPlayToggled() {
        // The view has toggled playback itself; the card stays shown.
    }

    public void toggleMute() {
        // Flipped first, since updateMuteIcon reads the new value.
        muted = !muted;
        navigator.updateMuteIcon();
        // The preference stores muted unchanged.
        preferenceManager.setMuteVideoPreference(muted);
        analytics.sendButtonClicked("Video News Mute", String.valueOf(muted));

    }

    public void share() {
        analytics.sendVideoNewsShareOpened(getCard().getModel().news, source);
        // The shared text is the news image URL, a newline, then the category.
        Intent shareIntent = Sharer.createTextIntent(activity, getCard().getModel().news.getImageUrl() + "\n" + getCard().getModel().news.getCategory());

        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

}
