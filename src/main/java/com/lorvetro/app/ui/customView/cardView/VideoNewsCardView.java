/*
 * Shows one video news card full screen. It binds the card's news into the inflated layout, starts
 * or holds the video according to per-news autoplay and audio fields, and reports viewing
 * analytics. The constructor stores the card and a source label in the view model. inflateInternal
 * then runs bindNews, which also creates the main-thread handler that onSelectedChanged, the video
 * click listener and progressUpdater post to, so inflation must come before selection. Selection,
 * hiding and taps start and stop playback while counters (play start, watched time, replays,
 * interactions) add up, and they are sent and reset each time the card is deselected or hidden.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.exoplayer2.Player;
import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.databinding.CardVideoNewsBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.VideoNewsCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.customView.videoPlayer.VideoPlayerStateChangedListener;
import com.lorvetro.app.utils.DateUtils;
import com.lorvetro.app.utils.InAppUrlSpan;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.core.Tenant;

public class VideoNewsCardView extends CardView<CardVideoNewsBinding, VideoNewsCardViewModel> implements VideoNewsCardViewNavigator, VideoPlayerStateChangedListener {

    /**
     * Video length in ms as last read by progressUpdater; it stays -1 until then, and seek-bar
     * seeking is ignored while it is not positive.
     */
    private long duration = -1;
    /**
     * Player position taken when playback starts, sent with the video-started event.
     */
    private long lastPosition = 0;
    /**
     * Wall-clock ms of the latest play start; each pause adds now minus this to watchedTime, e.g.
     * start 10,000 and pause 13,500 add 3,500.
     */
    private long playStartTime = 0;
    /**
     * Play time in ms summed since the last ended event; reset to 0 after every report.
     */
    private long watchedTime = 0;
    /**
     * Counts the times the seek bar was set to 100 by code rather than by the user.
     */
    private int replayCount = 0;
    private int interactionCount = 0;
    /**
     * Main-thread handler created in bindNews; it is null before inflation.
     */
    private Handler handler;
    private String newsId;
    /**
     * Taken from the activity and sent with every ended event.
     */
    private int activityType;
    /**
     * Keeps the started event to one per viewing until resetOverlay clears it.
     */
    private boolean viewTracked = false;

    public VideoNewsCardView(Card card, CardActivity activity) {
        super(activity);
        setCard(card);
        // setCard and resolveSource write into viewModel, so viewModel must already exist once
        // super(activity) returns.
        resolveSource(activity);
        activityType = activity.getActivityType();
    }

    private void bindNewsInfo() {
        News news = viewModel.card.getModel().news;

        // The date label is formatted for the tenant that matches the news source code.
        String date = DateUtils.getTimeSinceDay(news.getCreateTime(), Tenant.fromLanguageCode(news.getSource()));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder().append(date);
        // The tag is added after " | " as a clickable span only when it is non-empty; otherwise
        // the text is the date alone.
        if (!TextUtils.isEmpty(news.getTag())) {
            stringBuilder.append(" | ")
                    .append(news.getTag(), new InAppUrlSpan(news.getRegion()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.sourceText.setContentDescription(news.getTag());
        binding.sourceText.setText(stringBuilder);
        // Without LinkMovementMethod the InAppUrlSpan would be drawn but would not react to taps.
        binding.sourceText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.sourceText.setLinkTextColor(UIUtils.getColorOrZero(viewModel.getContext(), R.color.v8));
    }

    /**
     * True when selection itself started the video; sent with both the started and ended events.
     */
    boolean autoPlaying = false;

    @Override
    public void onVisible() {
        super.onVisible();
        // Playback is left paused here; onSelectedChanged decides whether to start it.
        binding.videoPlayer.pausePlayback();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // If the video is still playing, the open play interval is closed before the report so
        // watchedTime includes it.
        if (binding.videoPlayer.isPlaying()) {
            binding.videoPlayer.pausePlayback();
            long startToPauseTime = System.currentTimeMillis() - playStartTime;
            watchedTime += startToPauseTime;
        }
        boolean muted = viewModel.preferenceManager.isMuteVideoPreference();
        viewModel.analytics.sendVideoEndedDetailed(
                newsId,
                duration,
                binding.videoPlayer.getPlayer().getCurrentPosition(),
                watchedTime,
                autoPlaying,
                "fullscreen",
                activityType,
                replayCount,
                muted,
                interactionCount);
        //Reset the data to unviewed state
        watchedTime = 0;
        replayCount = 0;
        interactionCount = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onSelectedChanged(true);
        handler.post(progressUpdater);
    }

    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);

        if (selected) {
            String videoPlayAction = viewModel.card.getModel().news.getExt42();
            // A missing or empty ext42 value is handled exactly like AUTO_PLAY_ON.
            if (videoPlayAction == null || TextUtils.isEmpty(videoPlayAction)) {
                // Do auto play
                if (!binding.videoPlayer.isPlaying()) {
                    binding.videoPlayer.resumePlayback();
                } else {
                    // When the video is already playing, this returns early, so playStartTime and
                    // the started event are left as they were.
                    return;
                }
                lastPosition = binding.videoPlayer.getPlayer().getCurrentPosition();
                autoPlaying = true;

                binding.thumbnailImage.setVisibility(View.GONE);

                //Start the progress update whenever the video starts
                handler.post(progressUpdater);
            } else {
                switch (videoPlayAction) {
                    case "AUTO_PLAY_ON":
                        if (!binding.videoPlayer.isPlaying()) {
                            binding.videoPlayer.resumePlayback();
                        } else {
                            return;
                        }
                        lastPosition = binding.videoPlayer.getPlayer().getCurrentPosition();
                        autoPlaying = true;

                        binding.thumbnailImage.setVisibility(View.GONE);

                        //Start the progress update whenever the video starts
                        handler.post(progressUpdater);
                        break;
                    // Keeps the video paused with the thumbnail shown, and returns before
                    // playStartTime is set, so nothing is counted as watched.
                    case "AUTO_PLAY_OFF":
                        binding.videoPlayer.pausePlayback();
                        autoPlaying = false;

                        binding.thumbnailImage.setVisibility(View.VISIBLE);
                        binding.videoPlayer.setProgressBarVisibility(View.GONE);
                        return;
                    case "AUTO_PLAY_USER_SPECIFIED":
                        // A preference of 0 autoplays; any other value behaves like AUTO_PLAY_OFF.
                        if (viewModel.preferenceManager.getAutoplayPreference() == 0) {
                            if (!binding.videoPlayer.isPlaying()) {
                                binding.videoPlayer.resumePlayback();
                            } else {
                                return;
                            }
                            lastPosition = binding.videoPlayer.getPlayer().getCurrentPosition();
                            autoPlaying = true;

                            binding.thumbnailImage.setVisibility(View.GONE);

                            //Start the progress update whenever the video starts
                            handler.post(progressUpdater);
                        } else {
                            binding.videoPlayer.pausePlayback();
                            autoPlaying = false;

                            binding.thumbnailImage.setVisibility(View.VISIBLE);
                            binding.videoPlayer.setProgressBarVisibility(View.GONE);

                            return;
                        }
                        break;
                    // Unknown ext42 values return without touching the player or the counters.
                    default:
                        return;
                }
            }

            //mark the video play start time
            playStartTime = System.currentTimeMillis();

            // Sends the started event only for the first play since the last resetOverlay.
            if (!viewTracked) {
                viewTracked = true;
                //Get the current position of video to store it in last pos
                lastPosition = binding.videoPlayer.getPlayer().getCurrentPosition();
                viewModel.analytics.sendVideoStarted(
                        newsId,
                        autoPlaying,
                        "fullscreen",
                        lastPosition);
            }
        } else {
            //Count the time played since the last start
            if (binding.videoPlayer.isPlaying()) {
                // This is the same interval accounting as the tap listener uses, so a deselect
                // while playing is not lost.
                long startToPauseTime = System.currentTimeMillis() - playStartTime;
                watchedTime += startToPauseTime;
            }
            binding.videoPlayer.pausePlayback();
            //Get and send the last pos of current video played
            boolean muted = viewModel.preferenceManager.isMuteVideoPreference();
            // Falls back to position 0 when the player is gone.
            long position = binding.videoPlayer.getPlayer() == null ? 0 : binding.videoPlayer.getPlayer().getCurrentPosition();
            viewModel.analytics.sendVideoEndedDetailed(
                    newsId,
                    duration,
                    position,
                    watchedTime,
                    autoPlaying,
                    "fullscreen",
                    activityType,
                    replayCount,
                    muted,
                    interactionCount);

            //Reset the data to unviewed state
            watchedTime = 0;
            replayCount = 0;
            interactionCount = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.B0;
    }

    @Override
    protected VideoNewsCardViewModel createViewModel(CardActivity activity) {
        // Passes this view as the navigator, so the view model's toggleMute reaches updateMuteIcon
        // here.
        return new VideoNewsCardViewModel(this, activity);
    }

    @Override
    protected CardVideoNewsBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is never attached here whatever attachToParent says; binding is then filled
        // by bindNews.
        super.inflateInternal(inflater, parent, false);
        bindNews();

        return getBinding();
    }

    public void bindNews() {
        newsId = viewModel.card.getModel().news.getNewsId();
        binding.descriptionText.setCanScrollDisabled(true);
        boolean muted;

        // Mute rule: a missing or empty ext39 and USER_SPECIFIED_AUDIO follow the saved
        // preference, AUDIO plays with sound, and any other value plays muted.
        if (viewModel.card.getModel().news.getExt39() == null || TextUtils.isEmpty(viewModel.card.getModel().news.getExt39())) {
            muted = viewModel.preferenceManager.isMuteVideoPreference();
        } else {
            switch (viewModel.card.getModel().news.getExt39()) {
                case "USER_SPECIFIED_AUDIO":
                    muted = viewModel.preferenceManager.isMuteVideoPreference();
                    break;
                case "AUDIO":
                    muted = false;
                    break;
                default:
                    muted = true;
            }
        }

        // The view model keeps the resolved flag, which toggleMute later flips and the icon reads.
        viewModel.muted = muted;

        binding.videoPlayer.release();
        binding.videoPlayer.setMuted(muted);
        // Passing this registers the view for player state changes, so onPlayerStateChanged can
        // restart the progress loop.
        binding.videoPlayer.playVideoWithListener(viewModel.card.getModel().news.getCover(), true, true, true, viewModel.card.getModel().news.getAuthor(), this);
        binding.descriptionText.setText(viewModel.card.getModel().news.getImageUrl());
        //Bind info related to tag and title
        if (viewModel.card.getModel().news.getExt45() != null && !TextUtils.isEmpty(viewModel.card.getModel().news.getExt45()) && viewModel.card.getModel().news.getExt46() != null && !TextUtils.isEmpty(viewModel.card.getModel().news.getExt46())) {
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(viewModel.card.getModel().news.getExt45());
            GlideApp
                    .with(
                            InShortsApp
                                    .getInstance()
                                    .getApplicationContext())
                    .load(viewModel.card.getModel().news.getExt46())
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(binding.avatarImage);
        } else {
            binding.infoLayout.setVisibility(View.GONE);
        }

        bindNewsInfo();
        binding.playButton.setImageResource(viewModel.muted ? R.drawable.U1 : R.drawable.V1);

        handler = new Handler(Looper.getMainLooper());

        // Resumes right away only if the player view already holds focus and is not playing.
        if (!binding.videoPlayer.isPlaying() && binding.videoPlayer.hasFocus()) {
            binding.videoPlayer.resumePlayback();

            //Start the progress update whenever the video starts
            handler.post(progressUpdater);
        }

        //Bind the interactions menu icon
        binding.bottomBar.showVideoNewsCard(this);
        binding.bottomBar.setupNews(viewModel.card);

        // ext38 hides the seek bar only when it is explicitly false; null or true show it.
        if (viewModel.card.getModel().news.getExt38() != null && !viewModel.card.getModel().news.getExt38()) {
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        //setup all click listeners
        setupClickListeners();
    }

    public void setupClickListeners() {
        //Listen for video click event to play video
        binding.videoPlayer.setOnClickListener(v -> {
            // The thumbnail flips with each tap, so it hides when playback starts from a shown
            // thumbnail.
            toggleVisibility(binding.thumbnailImage);
            binding.videoPlayer.togglePlayPause();
            // After togglePlayPause, isPlaying tells which way the tap went: starting opens a play
            // interval, pausing closes it into watchedTime.
            if (binding.videoPlayer.isPlaying()) {
                playStartTime = System.currentTimeMillis();
                if (!viewTracked) {
                    viewTracked = true;
                    lastPosition = binding.videoPlayer.getPlayer().getCurrentPosition();
                    viewModel.analytics.sendVideoStarted(
                            newsId,
                            autoPlaying,
                            "fullscreen",
                            lastPosition);
                }
            } else {
                long startToPauseTime = System.currentTimeMillis() - playStartTime;
                watchedTime += startToPauseTime;
            }

            viewModel.notifyPlayToggled();
            interactionCount++;
        });

        //Listens for the share action
        binding.controlsLayout.setOnClickListener(v -> {
            viewModel.share();
        });

        //Set icon listener to mute
        binding.playButton.setOnClickListener(v -> viewModel.toggleMute());

        //Set seek bar change listener
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //Check if scroll is to initiated, and set the progress of player
                if (fromUser && duration > 0) {
                    // Maps a percent to ms, e.g. progress 40 with duration 60,000 seeks to 24,000.
                    float newPos = progress / 100.0f * duration;
                    binding.videoPlayer.getPlayer().seekTo((long) newPos);
                }
                // The bar is set to 100 by progressUpdater only when the position reaches the
                // duration, so this counts a play-through.
                if (progress == 100 && !fromUser) {
                    replayCount++;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setCard(Card card) {
        // A card that is not a VideoNewsCard throws ClassCastException here.
        viewModel.card = (VideoNewsCard) card;

    }

    public void resolveSource(CardActivity activity) {
        // Search results are labelled SEARCH_RESULTS unless the query is exactly video_news, which
        // is labelled VIDEOS_TAB; all other activities are MY_FEED.
        if (activity instanceof SearchResultActivity) {
            viewModel.source = "SEARCH_RESULTS";
            String tag = ((SearchResultActivity) activity).getSearchQuery();
            if (tag != null && tag.equals("video_news")) {
                viewModel.source = "VIDEOS_TAB";
            }
        } else {
            viewModel.source = "MY_FEED";
        }
    }

    //Toggles a views visibility
    public void toggleVisibility(View view) {
        // Flips only between VISIBLE and GONE; an INVISIBLE view is left as it is.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            return;
        }

        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            return;
        }
    }

    @Override
    public void bindData() {
        binding.fullscreenButton.setColorFilter(Color.WHITE);
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public void updateMuteIcon() {
        // muted has already been flipped by toggleMute when this runs.
        binding.playButton.setImageResource(viewModel.muted ? R.drawable.U1 : R.drawable.V1);
        // The player flips its own mute state rather than reading viewModel.muted, so both stay
        // matched only because bindNews set the player from the same flag.
        binding.videoPlayer.toggleMute();
    }


    /**
     * Update progress of video being played
     */
    Runnable progressUpdater = new Runnable() {
        // Copies the player's values into the seek bar. It reposts itself after 1 ms only while
        // player.isPlaying() is true, so the loop stops on its own.
        @Override
        public void run() {
            // The loop stops when there is no player.
            Player player = binding.videoPlayer.getPlayer();

            if (player == null) {
                return;
            }

            long pos = player.getCurrentPosition();

            // duration is stored before the check, so it may hold a negative value that then keeps
            // seeking off.
            duration = player.getDuration();

            if (pos < 0 || duration < 0) {
                return;
            }

            //calculate progress percentage and update seekbar
            float progress = pos * 1.0f / duration * 100;

            // The percentage is truncated, e.g. position 15,000 of 60,000 gives 25.0 and sets 25.
            binding.progressBar.setProgress((int) progress);

            //If video id playing,
            if (player.isPlaying()) {
                handler.postDelayed(progressUpdater, 1);
            }
        }
    };

    public void resetOverlay() {
        // Can run before inflation, when binding is still null.
        if (binding != null) {
            binding.thumbnailImage.setVisibility(View.GONE);
        }
        // Clearing this lets the next play send a fresh started event.
        viewTracked = false;
    }

    @Override
    public void onPlayerStateChanged(int state) {
        // Ready restarts the progress loop, which ends on its own once playback stops.
        if (state == Player.STATE_READY) {
            handler.post(progressUpdater);
        }
    }
}
