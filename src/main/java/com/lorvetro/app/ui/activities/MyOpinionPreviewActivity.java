/*
 * Plays one uploaded video as a preview. onCreate reads its URL, thumbnail, title and view count
 * from intent extras into the player's VideoPlayerViewModel, then starts playback. onPause and
 * onResume drive setPlaying, which keeps the view model's playing flag and the player in step.
 * setMuted swaps the volume icon to match, and back goes through finishScreen.
 */
package com.lorvetro.app.ui.activities;

import android.os.Bundle;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.customView.VideoPlayerViewModel;
import com.lorvetro.app.utils.FeedbackUtils;
import com.lorvetro.app.utils.OpinionUtils;

import common.app.core.databinding.ActivityMyOpinionPreviewBinding;

public class MyOpinionPreviewActivity extends BaseAppCompatActivity<ActivityMyOpinionPreviewBinding, MyOpinionPreviewPresenter> implements MyOpinionPreviewView {

    /**
     * Keys under which the launching intent supplies the video's data; onCreate reads the URL,
     * thumbnail, title, views, upload time and news flag.
     */
    public static String EXTRA_VIDEO_THUMB = "VIDEO_THUMB";
    public static String EXTRA_VIDEO_VIEWS = "VIDEO_VIEWS";
    public static String EXTRA_VIDEO_UPLOAD_TIME = "VIDEO_UPLOAD_TIME";
    public static String EXTRA_AUTHOR_NAME = "AUTHOR_NAME";
    public static String EXTRA_AUTHOR_DESCRIPTION = "AUTHOR_DESCRIPTION";
    public static String EXTRA_IS_NEWS_VIDEO = "IS_NEWS_VIDEO";
    public static String EXTRA_VIDEO_URL = "VIDEO_URL";
    public static String EXTRA_VIDEO_TITLE = "VIDEO_TITLE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_opinion_preview;
    }

    @Override
    public void setMuted(boolean isMuted) {
        binding.videoPlayer.setMuted(isMuted);
        // The icon always follows the muted state just applied to the player.
        if (isMuted) {
            binding.volumeButton.setImageResource(R.drawable.ic_off_volume);
        } else {
            binding.volumeButton.setImageResource(R.drawable.ic_on_volume);
        }
    }

    public void setPlaying(boolean isPlaying) {
        if (binding.videoPlayer == null) {
            return;
        }

        // The view model's flag is set first, then the player is started or paused to match it.
        binding.videoPlayer.getViewModel().setPlaying(isPlaying);

        if (isPlaying) {
            binding.videoPlayer.startPlayback(true);
        } else {
            binding.videoPlayer.pausePlayback();
        }
    }

    @Override
    public void hideVideoThumb() {
        // Here hiding the thumbnail only blinks the volume button; no thumbnail view is changed.
        FeedbackUtils.blink(binding.volumeButton);
    }

    @Override
    public void onBackPressed() {
        finishScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.init();

        Bundle extras = getIntent().getExtras();
        String videoUrl = extras.getString(EXTRA_VIDEO_URL);
        String thumbUrl = extras.getString(EXTRA_VIDEO_THUMB);
        String videoTitle = extras.getString(EXTRA_VIDEO_TITLE);
        // Missing extras give 0 for the counts and false for the news flag, so the view count then
        // displays the formatted 0.
        Long videoViews = extras.getLong(EXTRA_VIDEO_VIEWS);
        Long videoUploadTime = extras.getLong(EXTRA_VIDEO_UPLOAD_TIME);
        Boolean isNewsVideo = extras.getBoolean(EXTRA_IS_NEWS_VIDEO);

        //setting base video data
        ((VideoPlayerViewModel)binding.videoPlayer.getViewModel()).videoUrl = videoUrl;
        ((VideoPlayerViewModel)binding.videoPlayer.getViewModel()).thumbnailUrl = thumbUrl;
        ((VideoPlayerViewModel)binding.videoPlayer.getViewModel()).isPreview = true;

        // Only news videos hide the source; otherwise showSource keeps the view model's existing
        // value.
        if (isNewsVideo == Boolean.TRUE) {
            ((VideoPlayerViewModel)binding.videoPlayer.getViewModel()).showSource = false;
        }

        binding.titleText.setText(videoTitle);
        binding.viewsText.setText(OpinionUtils.formatCount(videoViews));

        // Playback starts here, and onResume calls setPlaying(true) again right after creation.
        binding.videoPlayer.startPlayback(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setPlaying(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (binding.videoPlayer == null) {
            return;
        }

        setPlaying(true);
    }

    @Override
    public void finishScreen() {
        finish();
    }

    @Override
    public MyOpinionPreviewPresenter createPresenter() {
        return new MyOpinionPreviewPresenter(this, this);
    }
}
