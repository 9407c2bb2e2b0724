/*
 * Drives the inline video player on a news card. setUpVideo runs after setNewsCardView. It
 * registers this helper with the YoutubeNativeView's view model as the start and non-YouTube
 * listener and sets the video id. It then decides from the news whether the player shows with a
 * loaded video, shows with only a thumbnail, or is hidden. The videoAvailable flag it records
 * controls setMuted, playVideo and isDismissible. The player's callbacks either hide the activity
 * controls when playback starts or open the news cover link in a web view.
 */
package com.lorvetro.app.ui.customView.cardView.newsCardViewHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideRequest;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.youtube.YoutubeNativeView;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.YoutubeUtils;
import com.lorvetro.core.Tenant;

public class YoutubeAutoplayViewHelper extends BaseNewsCardViewHelper implements YoutubeNativeView.VideoStartListener, YoutubeNativeView.NonYoutubeVideoListener {
    private final ImageUtils imageUtils;
    /**
     * Only setUpVideo sets this, from YoutubeUtils.hasYoutubeVideo. Until it runs, the flag stays
     * false and the play, mute and dismiss checks treat the card as having no video.
     */
    private boolean videoAvailable = false;

    public YoutubeAutoplayViewHelper(ImageUtils imageUtils) {
        this.imageUtils = imageUtils;
    }

    /**
     * Sets the play icon's background by night mode, then loads an image into that same icon with
     * Glide. The URL comes from imageUtils, built from the first non-empty of tag label and author
     * and from the HD image preference.
     */
    private void loadThumbnail(YoutubeNativeView videoView, News news) {
        boolean isNightMode = this.newsCardView.getViewModel().preferenceManager.isNightMode();
        boolean isWifi = this.newsCardView.getViewModel().preferenceManager.isHdImagePreferenceEnabled();
        ImageView imageView = videoView.getBinding().playIcon;
        Context context = this.newsCardView.getViewModel().getContext();
        imageView.setBackgroundResource(isNightMode ? R.drawable.m3 : R.drawable.n3);
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so override loads the image at its
        // source size rather than at the view size before centerCrop.
        GlideRequest<Drawable> request = GlideApp.with(context).load(this.imageUtils.getImageUrl(StringUtils.firstNonEmpty(news.getTagLabel(), news.getAuthor()), isWifi)).override(Integer.MIN_VALUE, Integer.MIN_VALUE).centerCrop();
        Drawable background = InShortsApp.getInstance().getCachedBackground();
        // The app-wide cached background becomes the placeholder only when it exists. Otherwise
        // the request runs with no placeholder.
        if (background != null) {
            request.placeholder(background);
        }
        request.into(imageView);
    }

    @Override
    public void onVideoStart() {
        this.newsCardView.getViewModel().getActivity().setControlsVisible(false);
    }

    @Override
    public void onNonYoutubeVideo() {
        NewsCardData newsCardData = this.newsCardView.getViewModel().getNewsCard().getModel();
        // Opens the cover link in the activity's web view. The tenant comes from the news source
        // code, true is passed as the third argument, and the card's own link handler and news id
        // are passed with it.
        this.newsCardView.getViewModel().getActivity().openWebView(newsCardData.news.getCover(), Tenant.fromLanguageCode(newsCardData.news.getSource()), true, newsCardData.getWebviewLinkHandler(), newsCardData.news.getNewsId(), null);
    }

    @Override
    public void setNewsCardView(NewsCardView newsCardView) {
        super.setNewsCardView(newsCardView);
    }

    public boolean isVideoAvailable() {
        return this.videoAvailable;
    }

    /**
     * A card whose YouTube video is showing inline is not dismissed by a swipe.
     */
    public boolean isDismissible() {
        // When videoAvailable is false, the player's showing state is never read and the card
        // counts as dismissible.
        return !(this.videoAvailable && this.newsCardView.getBinding().youtubePlayer.getViewModel().isVideoShowing());
    }

    public void stopVideo() {
        this.newsCardView.getBinding().youtubePlayer.resetPlayRequest();
    }

    /**
     * Does nothing for a card without a video. Otherwise it passes the flag to the player's
     * savePlaybackState.
     */
    public void setMuted(boolean muted) {
        if (this.videoAvailable) {
            this.newsCardView.getBinding().youtubePlayer.savePlaybackState(muted);
        }
    }

    /**
     * Hands the section to the player's handleAutoPlayPreference, and only when a video is
     * available.
     */
    public void playVideo(boolean isMuted, String section) {
        if (this.videoAvailable) {
            this.newsCardView.getBinding().youtubePlayer.handleAutoPlayPreference(section);
        }
    }

    public void setUpVideo() {
        YoutubeNativeView videoView = this.newsCardView.getBinding().youtubePlayer;
        // The listeners are set before the visibility choice, so on every path the player's
        // callbacks point at this card. A fallback shows the news detail.
        videoView.getViewModel().setFallbackListener(() -> YoutubeAutoplayViewHelper.this.newsCardView.showNewsDetail());
        videoView.getViewModel().setStartListener(this);
        videoView.getViewModel().setNonYoutubeListener(this);
        News n = this.newsCardView.getViewModel().getNewsCard().getModel().news;
        videoView.getViewModel().setVideoId(n.getNewsId());
        if (this.newsCardView.getViewModel().preferenceManager.isNightMode()) {
            videoView.getBinding().playIcon.setImageResource(R.drawable.m3);
        } else {
            videoView.getBinding().playIcon.setImageResource(R.drawable.n3);
        }
        // Three outcomes follow. A YouTube video makes the player visible. A top story without one
        // still shows the player, with a thumbnail only. Any other news hides the player.
        this.videoAvailable = YoutubeUtils.hasYoutubeVideo(n);
        if (this.videoAvailable) {
            videoView.getViewModel().setNews(n);
            // The thumbnail and video load are skipped when a play was already requested or no
            // YouTube view exists, so a repeated call leaves a requested play alone.
            if (!videoView.getViewModel().isPlayRequested() && videoView.getViewModel().getYoutubeView() != null) {
                loadThumbnail(videoView, n);
                // Loads getExt69() with false and a start of 0.0, plus an origin URL built from
                // the cover link. The seek time read from the same cover link is stored next.
                videoView.getViewModel().getYoutubeView().loadVideoWithOrigin(n.getExt69(), false, 0.0f, YoutubeUtils.getUtmSourceUrl(n.getCover()));
                videoView.getViewModel().setSeekTimeMillis(YoutubeUtils.getSeekTimeMillis(n.getCover()));
            }
            videoView.setVisibility(View.VISIBLE);
        } else if (n.getTop()) {
            videoView.getViewModel().setNews(n);
            videoView.setVisibility(View.VISIBLE);
            loadThumbnail(videoView, n);
        } else {
            videoView.setVisibility(View.GONE);
        }
    }
}
