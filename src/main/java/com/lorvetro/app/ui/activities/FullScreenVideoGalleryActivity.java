/*
 * Shows a full-screen pager of video opinions for one news item, with a horizontal thumbnail strip
 * kept in step with it. Intent extras supply hashId, imageUrl, title, tenant and the start
 * position. setupViews then hands these to the presenter and wires its pagerAdapter and
 * thumbnailAdapter; onNewIntent repeats both steps. For each new pager position, b(int) updates
 * the thumbnail selection, logs a view and moves the thumbnail preview. Taps toggle the strip, the
 * next and previous controls move the pager, and back opens the news item and finishes.
 */
package com.lorvetro.app.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.database.dao.OpinionItem;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.customView.videoOpinion.VideoOpinionCallbacks;
import com.lorvetro.app.ui.customView.videoOpinion.VideoOpinionControls;
import com.lorvetro.app.utils.FeedbackUtils;
import com.lorvetro.app.utils.IntentUtils;
import com.lorvetro.app.utils.ShareUtils;
import com.lorvetro.app.utils.UiUtils;

import common.app.core.databinding.ActivityFullScreenVideoGalleryBinding;
import common.app.core.listener.ItemScrollCallback;
import common.app.core.model.ViewTypes;
import common.app.core.ui.adapter.VideoThumbnailAdapter;

public class FullScreenVideoGalleryActivity extends BaseAppCompatActivity<ActivityFullScreenVideoGalleryBinding, FullScreenVideoGalleryPresenter> implements VideoOpinionControls, ViewPager.e_2, VideoOpinionCallbacks, ItemScrollCallback{

    /**
     * Pager position to open at, taken from the CURRENT_POSITION extra.
     */
    private int currentPosition;
    private TimeInterpolator interpolator = new AccelerateInterpolator();
    private String imageUrl;
    private String videoTitle;

    private String tenant;
    private String hashId;
    /**
     * Kept as a field so b(int) can cast it back to LinearLayoutManager.
     */
    private RecyclerView.LayoutManager layoutManager;
    AnimatorSet fadeOutAnimator;
    AnimatorSet fadeInAnimator;

    /**
     * Only alpha is animated here; this method never changes the strip's visibility, and
     * onVideoTapped decides fade out or fade in by that visibility.
     */
    private void fadeOutControls() {
        fadeOutAnimator = new AnimatorSet();
        ObjectAnimator alphaFadeOut = ObjectAnimator.ofFloat(binding.videoList, View.ALPHA, 1f, 0f);

        fadeOutAnimator.setDuration(200);
        fadeOutAnimator.setInterpolator(interpolator);
        fadeOutAnimator.playTogether(
                alphaFadeOut
        );
        fadeOutAnimator.addListener(new ControlsFadeOutListener(this));
        fadeOutAnimator.start();
    }

    private void setupViews() {
        // Must run before the adapters are read, since setup is given the hashId and imageUrl
        // loaded from the intent.
        presenter.setup(hashId, imageUrl, this, this);

        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.videoList.setLayoutManager(layoutManager);
        binding.viewPager.setAdapter(presenter.pagerAdapter);

        binding.videoList.setAdapter(presenter.thumbnailAdapter);

        // attaches a scroll effect to the list
        new k.a.a.a.a.a_2(new k.a.a.a.a.a.c_2(binding.videoList), 3.0f, 1.0f, -5.0f);

        presenter.pagerAdapter.setUserVisible(true);
        binding.viewPager.a(currentPosition, false);
        // The tap areas stay only while the presenter wants the hint and the user has not yet seen
        // it; a tapped next or previous sets it seen.
        if (!presenter.shouldShowSwipeHint() || presenter.preferences.isSwipeHintSeen()) {
            binding.leftTapArea.setVisibility(View.GONE);
            binding.rightTapArea.setVisibility(View.GONE);
        } else {
            showControls();
        }
    }

    private void showControls() {
        // Tap areas are at least three quarters of the screen height; for example, 2000 px gives
        // 1500.
        int minHeight = (int) (InShortsApp.getScreenHeight() * 0.75f);
        UiUtils.setMinHeight(binding.leftTapArea, minHeight);
        UiUtils.setMinHeight(binding.rightTapArea, minHeight);
        binding.leftTapArea.setVisibility(View.VISIBLE);
        binding.rightTapArea.setVisibility(View.VISIBLE);
        // Any running hint animation is cancelled first, so repeated calls restart from alpha 0.27
        // and fade to 0 after 700 ms.
        binding.leftHint.animate().cancel();
        binding.leftHint.setAlpha(0.27f);

        binding.rightHint.animate().cancel();
        binding.rightHint.setAlpha(0.27f);

        binding.leftHint.animate().alpha(0f).setStartDelay(700).start();
        binding.rightHint.animate().alpha(0f).setStartDelay(700).start();
    }

    private void fadeInControls() {
        binding.videoList.setVisibility(View.VISIBLE);
        fadeInAnimator = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.videoList, View.ALPHA, 0f, 1f);
        fadeInAnimator.setDuration(200);
        fadeInAnimator.setInterpolator(interpolator);
        fadeInAnimator.playTogether(
                animator
        );

        fadeInAnimator.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen_video_gallery;
    }

    private void loadIntentExtras(Intent intent) {
        // A null intent leaves the previous values in place; presenter.hashId is set before
        // setupViews passes the same id to setup.
        if (intent != null) {
            hashId = intent.getStringExtra("hash_id");
            presenter.hashId = hashId;
            imageUrl = intent.getStringExtra("IMAGE_URL");
            videoTitle = intent.getStringExtra("title");
            tenant = intent.getStringExtra("tenant");
            currentPosition = intent.getIntExtra("CURRENT_POSITION", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.viewPager.a(this);

        // Reset first so a missing CURRENT_POSITION extra opens the first page.
        currentPosition = 0;
        Intent intent = getIntent();
        loadIntentExtras(intent);
        setupViews();


    }

    private void openSourceAndFinish() {
        Intent i = IntentUtils.createNewsIntent(hashId);
        // The news screen opens in a new task with a fade transition, and this screen closes.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pager adapter's players when the screen is destroyed.
        presenter.pagerAdapter.release();
        binding.viewPager.b(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntentExtras(intent);
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows visibility: paused on pause and resumed in onResume.
        setAutoPlay(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAutoPlay(true);

    }

    //depending on the value of play it can play and pause the video
    public void setAutoPlay(boolean play) {
         presenter.pagerAdapter.setPlaying(play, true);
    }

    @Override
    public void onRecordClicked() {
        presenter.analytics.trackRecordClicked(hashId);
        // Forwards the same extra keys that loadIntentExtras reads, so the recording screen gets
        // the same news context.
        Intent intent = new Intent(this, UserRecordActivity.class);
        intent.putExtra("RECORD_TYPE", 2);
        intent.putExtra("hash_id", hashId);
        intent.putExtra("title", videoTitle);
        intent.putExtra("tenant", tenant);
        intent.putExtra("IMAGE_URL", imageUrl);
        startActivity(intent);
    }

    @Override
    public void onVideoTapped(String viewId) {
        presenter.analytics.trackVideoTapped(0, hashId, viewId);
        // Tapping a video hides the thumbnail strip if it is visible, and shows it otherwise.
        if (binding.videoList.getVisibility() == View.VISIBLE) {
            fadeOutControls();
        } else {
            fadeInControls();
        }
    }

    @Override
    public void onSwipeNext() {
        presenter.analytics.trackNext(hashId, 1);
        goToNext(true);
    }

    @Override
    public void onShareRequested(String message) {
        Intent shareIntent = ShareUtils.createShareIntent(this, null, "Crisp news in 60 words", "newsreader", message);
        startActivity(Intent.createChooser(shareIntent, UiUtils.getLocalizedString(FullScreenVideoGalleryActivity.this, presenter.preferences.getTenant(), R.string.share)));
    }

    @Override
    public void onOpenSourceClicked() {
        // viewId is null when the pager has no item at the current position, and it is still
        // logged.
        OpinionItem opinionItem = presenter.pagerAdapter.getItem(binding.viewPager.getCurrentItem());
        String viewId = opinionItem != null ? opinionItem.getHashId() : null;
        presenter.analytics.trackOpenSource(viewId, hashId, 0);
        openSourceAndFinish();
    }

    @Override
    public FullScreenVideoGalleryPresenter createPresenter() {
        return new FullScreenVideoGalleryPresenter(this, this);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        ((LinearLayoutManager) layoutManager).f(position, 10);

        // selectedPosition holds a pager position, so it is read before being overwritten to find
        // the thumbnail whose preview must stop.
        int previousItemNumber = presenter.thumbnailAdapter.selectedPosition;

        presenter.thumbnailAdapter.selectedPosition = position;

        OpinionItem opinionItem = presenter.pagerAdapter.getItem(position);
        String viewId = opinionItem != null ? opinionItem.getHashId() : null;
        if (viewId != null) {
            presenter.analytics.trackVideoViewed(viewId, hashId, 1);
        }
        // When the strip does not show the first page, pager position p maps to thumbnail p - 1.
        // For example, moving from page 3 to 4 stops the preview at thumbnail 2 and starts it at
        // 3. Holders that are not laid out are null and are skipped, and only VIDEO holders
        // preview.
        if (presenter.thumbnailAdapter.showsFirstPage()) {
            RecyclerView.u holder = binding.videoList.findViewHolderForAdapterPosition(previousItemNumber);
            if (holder != null && holder.h() == ViewTypes.VIDEO) {
                ((VideoThumbnailAdapter.VideoViewHolder)holder).stopPreview();
            }

            holder = binding.videoList.findViewHolderForAdapterPosition(position);
            if (holder != null && holder.h() == ViewTypes.VIDEO) {
                ((VideoThumbnailAdapter.VideoViewHolder)holder).startPreview();
            }
        } else {
            RecyclerView.u holder = binding.videoList.findViewHolderForAdapterPosition(previousItemNumber - 1);
            if (holder != null && holder.h() == ViewTypes.VIDEO) {
                ((VideoThumbnailAdapter.VideoViewHolder)holder).stopPreview();
            }

            holder = binding.videoList.findViewHolderForAdapterPosition(position - 1);
            if (holder != null && holder.h() == ViewTypes.VIDEO) {
                ((VideoThumbnailAdapter.VideoViewHolder)holder).startPreview();
            }
        }
    }

    @Override
    public void a(int state) {

    }

    @Override
    public void onBackPressed() {
        openSourceAndFinish();
    }

    @Override
    public void scrollToItem(int index) {
        // -1 means no item and is ignored; otherwise the thumbnail index is shifted by one, the
        // inverse of the mapping in b(int).
        if (index != -1) {
            if (presenter.thumbnailAdapter.showsFirstPage()) {
                binding.viewPager.a(index, false);
            } else {
                binding.viewPager.a(index + 1, false);
            }
        }
    }

    public void goToPrevious(boolean tapped) {
        int currentPosition = binding.viewPager.getCurrentItem();
        // At position 0 nothing happens; previous never wraps around.
        if (currentPosition > 0) {
            if (tapped) {
                presenter.preferences.setSwipeHintSeen(true);
                FeedbackUtils.blink(binding.previousIndicator);
            }

            binding.viewPager.a(currentPosition  - 1, false);
        }
    }

    public void goToNext(boolean tapped) {
        if (tapped) {
            presenter.preferences.setSwipeHintSeen(true);
            FeedbackUtils.blink(binding.nextIndicator);
        }
        int currentPosition = binding.viewPager.getCurrentItem();
        // For example, if pagerAdapter.a() returns 5, position 3 goes to 4. Position 4 jumps back
        // to 1, and a call at position 1 that reaches this branch replays that item instead.
        if (currentPosition < presenter.pagerAdapter.a() - 1) {
            binding.viewPager.a(currentPosition + 1, false);
        }
        // at the last item, go back to the first video or replay it
        else if (presenter.pagerAdapter.a() >= 1){
            if (currentPosition != 1) {
                binding.viewPager.a(1, false);
            }
            else{
                presenter.pagerAdapter.replay(currentPosition);
            }
        }
    }

    @Override
    public void onPreviousPressed() {
        presenter.analytics.trackPrevious(hashId, 0);
        goToPrevious(true);
    }

    @Override
    public void onNextPressed() {
        // Passes true, so the next button marks the hint seen and blinks the indicator, and it
        // logs analytics.
        presenter.analytics.trackNext(hashId, 0);
        goToNext(true);
    }
}
