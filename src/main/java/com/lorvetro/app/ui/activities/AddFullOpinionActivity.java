/*
 * Lets the user caption a recorded video and upload it with a thumbnail extracted from the video,
 * showing progress and the outcome. submitOpinion acts as a toggle. The first tap validates the
 * caption, locks the input and extracts the thumbnail, then builds a request through net.gotev's
 * upload service carrying the video path, thumbnail path, caption and a fresh UUID. A second tap
 * while uploading resets the screen. The overridden a(...) callbacks report progress, failure and
 * completion, and a 200 completion saves the opinion and opens its link. presenter.isUploading and
 * uploadId are the shared state that each path checks to decide whether its result still belongs
 * to the current attempt.
 */
package com.lorvetro.app.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.lorvetro.app.R;
import com.lorvetro.app.application.ImageLoader;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.network.models.video_opinion.VideoOpinionNetwork;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.fragments.dialogs.ConfirmationDialog;
import com.lorvetro.app.utils.FeedbackUtils;
import com.lorvetro.app.utils.IntentUtils;
import com.lorvetro.app.utils.OpinionUtils;
import com.lorvetro.app.utils.UiUtils;

import common.app.core.databinding.ActivityAddFullOpinionBinding;
import common.app.core.model.Tenant;
import common.app.core.storage.FileRemover;

import e.b.c.q;

import g.b.a.b.b_2;
import g.b.d.f_2;

import java.io.FileOutputStream;
import java.util.UUID;
import java.util.concurrent.Callable;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadServiceSingleBroadcastReceiver;
import net.gotev.uploadservice.v;

public class AddFullOpinionActivity extends BaseAppCompatActivity<ActivityAddFullOpinionBinding, AddOpinionPresenter> implements AddOpinionView, v {

    /**
     * Source video file, read from the "video_path" extra; this screen deletes it in onDestroy, so
     * it must not be needed after the screen closes.
     */
    String videoPath;
    String uploadId;
    Tenant currentUser;
    /**
     * Kept so the dialog instance built in showDiscardDialog stays referenced while shown.
     */
    private ConfirmationDialog discardDialog;
    private UploadServiceSingleBroadcastReceiver uploadReceiver;
    /**
     * Passed with the notification config so the upload notification's intent uses this request
     * code.
     */
    private int requestCode = 123;
    /**
     * Held so a new error message can cancel an animation still running from the previous one.
     */
    AnimatorSet errorAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_full_opinion;
    }

    @Override
    public AddOpinionPresenter createPresenter() {
        return new AddOpinionPresenter(this, this);
    }


    @Override
    public void onBackPressed() {
        // Back never closes directly; the user must confirm through the discard dialog.
        showDiscardDialog();
    }

    @Override
    public void showDiscardDialog() {
        String title = UiUtils.getLocalizedString(this, currentUser, R.string.discard_opinion_title);
        String discard = UiUtils.getLocalizedString(this, currentUser, R.string.discard);
        String cancel = UiUtils.getLocalizedString(this, currentUser, R.string.logout_cancel);

        ConfirmationDialog.Builder dialogBuilder = new ConfirmationDialog.Builder();
        dialogBuilder.setTitle(title);
        dialogBuilder.setPositiveText(discard);
        dialogBuilder.setNegativeText(cancel);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setListener(new DiscardDialogListener(this));
        discardDialog = dialogBuilder.build(this);
        // DiscardDialogListener receives the button presses, so what discarding does is decided
        // there rather than here.
        discardDialog.show(la(), ConfirmationDialog.class.getCanonicalName());
    }

    @Override
    public void submitOpinion() {
        // if already uploading then cancel upload
        if (presenter.isUploading) {
            UploadService.b(uploadId);
            resetSubmitState();
            return;
        }
        // min length
        if (binding.captionInput.getText().toString().length() < 5) {
            showMinLengthError();
            return;
        }

        // openPreview already refuses while uploading; hiding the button keeps the screen from
        // offering it.
        binding.previewButton.setAlpha(0f);

        presenter.isUploading = true;
        binding.captionInput.setEnabled(false);
        showUploadingState();

        final String title = OpinionUtils.getUploadUrl(presenter.preferences.getTenant().getCode());
        // attemptId freezes this attempt's id. The callbacks below compare it with uploadId, so a
        // stale job cannot start an upload. Example: submit gives id A, cancel sets isUploading
        // false, and submit again gives id B. When job A then finishes, A differs from B and it
        // returns.
        uploadId = UUID.randomUUID().toString();
        final String attemptId = uploadId;
        // A single fixed cache path, so each attempt overwrites the previous thumbnail.
        final String thumbPath = InShortsApp.getInstance().getCacheDirectory().getAbsolutePath() + "/thumb_image.jpeg";
        final String caption = binding.captionInput.getText().toString();
        presenter.analytics.trackUploadStarted(null);

        // extract a thumbnail frame in the background, then start the upload
        g.b.b_2.a(new Callable<g.b.b_2>() {
            @Override
            public g.b.b_2 call() throws Exception {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(videoPath);
                    // If no frame can be read, bmp is null and compress throws, which sends the
                    // chain to the error consumer below.
                    Bitmap bmp = mediaMetadataRetriever.getFrameAtTime();

                    try (FileOutputStream fos = new FileOutputStream(thumbPath)) {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }
                } finally {
                    // Released in finally so the retriever is freed even when setDataSource or the
                    // write fails.
                    mediaMetadataRetriever.release();
                }
                return g.b.b_2.c();
            }
        })
                .b(g.b.j.b_2.b())
                .a(b_2.a())
                .a((g.b.d.a_2) () -> {
                    // Drops the result if the user cancelled, or if a newer submit replaced this
                    // attempt, while the thumbnail was being made.
                    if (!presenter.isUploading || !attemptId.equals(uploadId)) {
                        return;
                    }
                    uploadReceiver.a(uploadId);

                    binding.uploadProgress.setVisibility(View.VISIBLE);

                    // This intent points back to this activity with the same video path. It is
                    // handed, with requestCode, to OpinionUtils.createNotificationConfig for the
                    // "Uploading Video" notification.
                    Intent intent = new Intent(AddFullOpinionActivity.this, AddFullOpinionActivity.class);
                    intent.putExtra("video_path", videoPath);

                    new net.gotev.uploadservice.i_2(getApplicationContext(), uploadId, title)
                            .b(videoPath, "video_file")
                            .b(thumbPath, "thumbnail_file")
                            .a("title", caption)
                            .a("opinion_id", uploadId)
                            .a(OpinionUtils.createNotificationConfig("Uploading Video", AddFullOpinionActivity.this, intent, requestCode))
                            .a(2)
                            .a(true)
                            .c();

                })
                .a((f_2<Throwable>) throwable -> {
                    throwable.printStackTrace();
                    // A failure is shown only for the current live attempt; a cancelled or
                    // replaced attempt fails silently.
                    if (presenter.isUploading && attemptId.equals(uploadId)) {
                        FeedbackUtils.showToast(AddFullOpinionActivity.this, UiUtils.getLocalizedString(AddFullOpinionActivity.this, currentUser, R.string.error_opinion_upload), false);
                        resetSubmitState();
                    }
                })
                .e();
    }

    @Override
    public void openPreview() {
        if (presenter.isUploading) {
            return;
        }
        Intent intent = new Intent(this, RecordPreviewActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("RECORD_TYPE", 0);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        uploadReceiver = new UploadServiceSingleBroadcastReceiver(this);
        // A missing extra yields an empty path, which skips the thumbnail load below.
        videoPath = extras.getString("video_path", "");
        // Starts every new screen in the idle state that submitOpinion and openPreview test.
        presenter.isUploading = false;

        ImageLoader.with(this).a(binding.videoThumbnail);
        if (!TextUtils.isEmpty(videoPath)) {
            ImageLoader.with(this).a_6(videoPath)
                    .a(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .a(R.drawable.placeholder_light)
                    .a(binding.videoThumbnail);
        }

        setupCaptionInput();

        binding.captionInput.addTextChangedListener(new CaptionTextWatcher(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This screen owns the recorded file: it is removed when the activity is destroyed,
        // whether or not the upload finished.
        new FileRemover(videoPath).delete();
    }

    @Override
    protected void onPause() {
        super.onPause();
        uploadReceiver.b(this);
        // uploadId is never cleared after the first submit, so from then on every pause ends the
        // upload and resets the submit UI.
        if (uploadId != null) {
            UploadService.b(uploadId);
            resetSubmitState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        uploadReceiver.a(this);
    }

    @Override
    public void a(Context context, UploadInfo uploadInfo) {
        binding.uploadProgress.setProgress(uploadInfo.c());
    }

    @Override
    public void a(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
        presenter.analytics.trackUploadFailed(null);
        FeedbackUtils.showToast(this, UiUtils.getLocalizedString(this, currentUser, R.string.error_opinion_upload), false);
        resetSubmitState();
    }

    @Override
    public void a(final Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        // Only a 200 status is handled; for any other status this method does nothing.
        if (serverResponse.b() == 200) {
            presenter.analytics.trackUploadSucceeded(null);
            final VideoOpinionNetwork network = new q().a(serverResponse.a(), VideoOpinionNetwork.class);
            // The tenant is read once so the success message and the video link use the same user.
            final Tenant user = presenter.preferences.getTenant();
            // The confirmation and the link are shown only after opinionRepository has saved the
            // parsed opinion.
            presenter.opinionRepository.saveOpinion(network).b(g.b.j.b_2.b()).a(b_2.a()).a((g.b.d.a_2) () -> {
                String msg = UiUtils.getLocalizedString(AddFullOpinionActivity.this, user, R.string.opinion_submitted);
                FeedbackUtils.showMessage(context, msg);

                startActivity(IntentUtils.createLinkIntent(OpinionUtils.buildVideoLink(network.getVideoId(), user)));
            }).e();
        }
    }

    @Override
    public void b(Context context, UploadInfo uploadInfo) {
    }

    private void setupCaptionInput() {
        binding.captionInput.setHint(UiUtils.getLocalizedString(this, presenter.preferences.getTenant(), R.string.caption_input));
        binding.captionInput.setEnabled(true);
        // The 100-character limit here is the upper bound that resetSubmitState checks when
        // colouring the button.
        binding.captionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        binding.submitButton.setText(UiUtils.getLocalizedString(this, presenter.preferences.getTenant(), R.string.submit));
    }

    private void showUploadingState() {
        binding.submitButton.setTextColor(androidx.core.content.a_2.a(this, R.color.darkBlue));
        // While uploading, the submit button shows the cancel label, matching the cancel branch at
        // the top of submitOpinion.
        binding.submitButton.setText(UiUtils.getLocalizedString(this, presenter.preferences.getTenant(), R.string.logout_cancel));
    }

    private void resetSubmitState() {
        binding.uploadProgress.setProgress(0);
        binding.uploadProgress.setVisibility(View.GONE);

        binding.submitButton.setTextColor(androidx.core.content.a_2.a(this, R.color.darkBlue));
        binding.submitButton.setText(UiUtils.getLocalizedString(this, presenter.preferences.getTenant(), R.string.submit));

        presenter.isUploading = false;

        binding.captionInput.setEnabled(true);
        binding.previewButton.setAlpha(1f);

        // Restores the button colour from the caption length. For example, 3 characters gives gray
        // and 42 gives dark blue.
        int length = binding.captionInput.getText().length();
        if (length >= 5 && length <= 100) {
            setSubmitTextDark();
        } else {
            setSubmitTextGray();
        }
    }

    private void showMinLengthError() {
        // The minimum is appended as " 5", matching the check in submitOpinion.
        showErrorMessage(UiUtils.getLocalizedString(this, currentUser, R.string.error_opinion_min_length) + " 5");
    }

    final void showErrorMessage(String errorMessage) {
        // Posted to the UI thread so callers off the main thread can use it.
        runOnUiThread(() -> {
            if (errorAnimator != null && errorAnimator.isRunning()) {
                errorAnimator.cancel();
            }
            binding.errorText.setText(errorMessage);
            binding.errorContainer.setAlpha(1.0f);

            // The slide distance is the bottom container's measured height, so a layout not yet
            // measured gives 0 and no slide.
            int height = binding.bottomContainer.getMeasuredHeight();

            ObjectAnimator slideDown = ObjectAnimator.ofFloat(binding.errorContainer, View.TRANSLATION_Y, 0, height);
            slideDown.setInterpolator(new AccelerateInterpolator());
            slideDown.setDuration(200);

            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.errorContainer, View.ALPHA, 1, 0);
            fadeOut.setDuration(200);
            fadeOut.setStartDelay(700);

            errorAnimator = new AnimatorSet();
            // Played in sequence: the slide runs from 0 to 200 ms, the fade waits 700 ms and then
            // runs from 900 to 1100 ms.
            errorAnimator.playSequentially(slideDown, fadeOut);
            errorAnimator.start();
        });
    }

    /**
     * Both colour setters post to the UI thread, so they can be called from any thread.
     */
    final void setSubmitTextGray() {
        runOnUiThread(() -> binding.submitButton.setTextColor(androidx.core.content.a_2.a(this, R.color.lightGray)));
    }

    final void setSubmitTextDark() {
        runOnUiThread(() -> binding.submitButton.setTextColor(androidx.core.content.a_2.a(this, R.color.darkBlue)));
    }
}
