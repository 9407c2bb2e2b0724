/*
 * Plays a recorded video for preview, lets the user post it as a multipart upload, and asks before
 * discarding it. onCreate reads the extras; for record types 1 and 2 it draws a black overlay with
 * a clear 4:3 window and shows the post button, then starts looped autoplay. startUpload writes
 * the first frame to a JPEG thumbnail off the main thread, then builds a MultipartUploadRequest
 * carrying the video, the thumbnail and the form fields. The upload callbacks close the progress
 * dialog opened by showUploadNotification. On status 200 they pass the parsed opinion to u, open
 * the next screen and finish. onPause stops playback, cancels the upload notification and closes
 * the dialog when u.uploadId is set.
 */
package com.lorvetro.app.ui.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import b.h.i.y;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.network.models.video_opinion.VideoOpinionNetwork;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.customView.VideoPlayerViewModel;
import com.lorvetro.app.ui.fragments.dialog.ConfirmDialogFragment;
import com.lorvetro.app.utils.IntentUtils;
import com.lorvetro.app.utils.MessageUtils;
import com.lorvetro.app.utils.UiUtils;
import com.lorvetro.app.utils.UploadUtils;

import e.b.c.q;
import lib.common.app.databinding.RecordPreviewActivityBinding;
import lib.common.app.model.Tenant;
import lib.common.app.notification.NotificationHelper;
import lib.common.app.tasks.FileDeleteTask;

import g.b.d.f_2;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.UploadServiceSingleBroadcastReceiver;
import net.gotev.uploadservice.UploadStatusDelegate;
import net.gotev.uploadservice.s;

public class RecordPreviewActivity extends BaseAppCompatActivity<RecordPreviewActivityBinding, RecordPreviewPresenter> implements RecordPreviewView, UploadStatusDelegate {

    /**
     * Passed unchanged to UploadUtils.getNotificationConfig as the request code.
     */
    private int requestCode = 123;
    /**
     * Comes from the IMAGE_URL extra and is forwarded only when a type 2 upload completes.
     */
    private String thumbnailUrl;
    /**
     * RECORD_TYPE extra, 0 when absent. Type 0 closes without asking, only type 1 deletes its file
     * on discard, types 1 and 2 get the overlay, and type 2 opens the gallery after upload.
     */
    private int recordType;

    /**
     * Created in showUploadNotification. It is dismissed but never cleared, so repeated dismissals
     * reach the same dialog.
     */
    private AlertDialog progressDialog;
    private ConfirmDialogFragment uploadingDialog;
    private UploadServiceSingleBroadcastReceiver uploadReceiver;

    /**
     * Does nothing when showUploadNotification has not run yet.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The recorded file is deleted only while u.uploading is false; the activity finishes either
     * way. For example, type 1 with no upload running deletes the file and then finishes.
     */
    final void finishIfNotUploading() {
        if (!u.uploading) {
            deleteRecordedVideo();
        }
        finish();
    }

    // Record types 1 and 2 show the crop overlay and the post button
    private boolean isCameraRecordType() {
        return recordType == 1 ||
                recordType == 2;
    }

    private void setPostButtonText() {
        Tenant tenant = Tenant.fromValue(u.tenant);
        String post = UiUtils.getLocalizedString(this, tenant, R.string.post);
        t.postButton.setText(post);
    }

    private void showUploadError() {
        Tenant tenant = Tenant.fromValue(u.tenant);
        String error = UiUtils.getLocalizedString(this, tenant, R.string.error_opinion_upload);
        MessageUtils.showMessage(this, error, true);
    }

    /**
     * Files for types 0 and 2 are left on disk.
     */
    private void deleteRecordedVideo() {
        if (recordType == 1) {
            new FileDeleteTask(u.videoPath).execute();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_preview_activity;
    }

    public void setPlayerPlaying(boolean playing) {
        // Guards against a missing player before the view model flag is set and playback is
        // started or stopped.
        if (t.videoPlayer == null) {
            return;
        }

        t.videoPlayer.getViewModel().setPlaying(playing);
        if (playing) {
            t.videoPlayer.startPlayback(true);
        } else {
            t.videoPlayer.stopPlayback();
        }
    }

    @Override
    public void close() {
        Tenant tenant = Tenant.fromValue(u.tenant);
        String cancel = UiUtils.getLocalizedString(this, tenant, R.string.discard_opinion_title);
        String discard = UiUtils.getLocalizedString(this, tenant, R.string.discard);
        String stay = UiUtils.getLocalizedString(this, tenant, R.string.logout_cancel);
        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
        builder.setTitle(cancel);
        builder.setPositiveText(discard);
        builder.setNegativeText(stay);
        builder.setCancelable(true);
        builder.setListener(new DiscardConfirmListener(this));
        // The dialog is built on every call, even for type 0, which finishes without showing it.
        uploadingDialog = builder.build(this);
        if (recordType == 0) {
            finishIfNotUploading();
        } else {
            uploadingDialog.a(getSupportFragmentManager(), ConfirmDialogFragment.class.getCanonicalName());
        }
    }

    /**
     * The tag "com.lorvetro.app" and the id "Uploading Video".hashCode() must match those used in
     * showUploadNotification, or that notification stays up.
     */
    @Override
    public void cancelUploadNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel("com.lorvetro.app", "Uploading Video".hashCode());
    }

    @Override
    public void showUploadNotification() {
        // The "video_uploads" channel is created before notify, and the tag and id match those in
        // cancelUploadNotification.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "video_uploads");
        mBuilder.e(R.drawable.ic_notif_icon_two)
                .c("Processing Video")
                .a(0, 0, true)
                .b(getResources().getColor(R.color.darkBlue))
                .c(true)
                .b("Uploading Video");

        NotificationHelper.createChannel(this, "video_uploads", "Video Uploads");

        Notification notification = mBuilder.a();
        notificationManager.notify("com.lorvetro.app", "Uploading Video".hashCode(), notification);

        // The video_process_dialog layout is kept in progressDialog, so every upload outcome can
        // close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.a(R.layout.video_process_dialog);
        builder.a(false);
        progressDialog = builder.a();
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back always goes through close, so types 1 and 2 ask before discarding.
        close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        recordType = intent.getIntExtra("RECORD_TYPE", 0);
        u.hashId = intent.getStringExtra("hash_id");
        u.title = intent.getStringExtra("title");
        u.tenant = intent.getStringExtra("tenant");
        thumbnailUrl = intent.getStringExtra("IMAGE_URL");
        if (isCameraRecordType()) {
            t.overlayView.setVisibility(View.VISIBLE);
            int width = InShortsApp.getScreenWidth();
            int height = InShortsApp.getScreenHeight();
            // Keep a centred 4:3 area and a thin top strip clear of the overlay
            int cropHeight = (int) (width * 0.75f);
            int cropOffsetTop = (height / 2) - (cropHeight / 2);
            int extraSpaceHeight = UiUtils.dpToPx(5);
            applyClippedBackground(t.overlayView, new Rect(0, cropOffsetTop, width, cropOffsetTop + cropHeight), new Rect(0, 0, width, extraSpaceHeight));
            t.postButton.setVisibility(View.VISIBLE);
        } else {
            t.overlayView.setVisibility(View.GONE);
            t.postButton.setVisibility(View.GONE);
        }
        t.videoPlayer.prepare();
        u.videoPath = getIntent().getStringExtra("video_path");

        ((VideoPlayerViewModel) t.videoPlayer.getViewModel()).videoPath = u.videoPath;
        ((VideoPlayerViewModel) t.videoPlayer.getViewModel()).autoPlay = true;
        ((VideoPlayerViewModel) t.videoPlayer.getViewModel()).loop = true;
        if (isCameraRecordType()) {
            ((VideoPlayerViewModel) t.videoPlayer.getViewModel()).showControls = false;
        }
        t.videoPlayer.startPlayback(true);
        // Created once with this activity as the delegate; onPause, onResume and startUpload all
        // use this same instance.
        uploadReceiver = new UploadServiceSingleBroadcastReceiver(this);
        setPostButtonText();
    }

    @Override
    public void onPause() {
        super.onPause();
        setPlayerPlaying(false);
        uploadReceiver.b(this);
        cancelUploadNotification();
        u.getDisposables().a();
        // A set u.uploadId means an upload was started, so the progress dialog is closed as well.
        if (u.uploadId != null) {
            UploadService.b(u.uploadId);
            dismissProgressDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (t.videoPlayer == null) {
            return;
        }

        setPlayerPlaying(true);
        uploadReceiver.a(this);
    }

    /**
     * Fills a screen-sized bitmap with opaque black, then draws both rectangles with CLEAR, which
     * makes those areas fully transparent. The bitmap takes its size from display metrics, while
     * the rectangles use the app's screen dimensions.
     */
    public void applyClippedBackground(View cameraLayout, Rect clipRect, Rect rect2) {
        Paint paint;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Bitmap fadeEdges = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fadeEdges);
        canvas.drawColor(-16777216);
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        canvas.drawRect(clipRect, paint);
        canvas.drawRect(rect2, paint);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), fadeEdges);
        y.a(cameraLayout, drawable);
    }

    @Override
    public RecordPreviewPresenter createPresenter() {
        return new RecordPreviewPresenter(this, this);
    }

    @Override
    public void b(Context context, UploadInfo uploadInfo) {
        dismissProgressDialog();
    }

    @Override
    public void a(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
        // Closes the progress dialog after recording the error and showing the message.
        u.analytics.trackUploadError(u.hashId);
        showUploadError();
        dismissProgressDialog();
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        // Only a value of 200 is handled as success. Any other value closes the progress dialog
        // and shows the upload error, and the screen stays open.
        if (serverResponse.b() == 200) {
            u.analytics.trackUploadSuccess(u.hashId);
            q gson = new q();
            // serverResponse.a() is converted into a VideoOpinionNetwork, whose hashId is used
            // below for the type 2 gallery.
            VideoOpinionNetwork opinionNetwork = gson.a(serverResponse.a(), VideoOpinionNetwork.class);
            u.onOpinionUploaded(opinionNetwork);
            dismissProgressDialog();
            u.fetchOpinions();
            Intent intent;
            // Type 2 reopens the gallery at position 1 with REORDER_TO_FRONT. Other types build
            // their intent from u.hashId, not from the uploaded opinion's id.
            if (recordType == 2) {
                intent = new Intent(context, FullScreenVideoGalleryActivity.class);
                intent.putExtra("hash_id", opinionNetwork.hashId);
                intent.putExtra("IMAGE_URL", thumbnailUrl);
                intent.putExtra("CURRENT_POSITION", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else {
                intent = IntentUtils.createIntentForHashId(u.hashId);
            }
            startActivity(intent);
            finish();

            // Also finishes the recording screen still open behind this one, if UserRecordActivity
            // holds an instance.
            if (UserRecordActivity.activeInstance != null) {
                UserRecordActivity.activeInstance.finish();
            }
        } else {
            dismissProgressDialog();
            showUploadError();
        }
    }

    @Override
    public void startUpload(String hashId, String videoPath) {
        String upload_url = UploadUtils.getUploadUrl(u.tenant);
        // For example, hashId "abc" gives a path ending in "/thumb_image_abc.jpeg" in the app
        // storage directory.
        String thumbPath = InShortsApp.getInstance().getStorageDir().getAbsolutePath() + "/thumb_image_" + hashId + ".jpeg";

        u.analytics.trackUploadStart(u.hashId);
        // Save the first frame as the thumbnail, then start the multipart upload
        u.addDisposable(g.b.b_2.a((Callable<Object>) () -> {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(videoPath);
                Bitmap bmFrame = mediaMetadataRetriever.getFrameAtTime();
                FileOutputStream out = new FileOutputStream(thumbPath);
                try {
                    bmFrame.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
            } finally {
                mediaMetadataRetriever.release();
            }
            return g.b.b_2.c();
        })
                .b(g.b.j.b_2.b())
                .a(g.b.a.b.b_2.a())
                .a((g.b.d.a_2) () -> {
                    uploadReceiver.a(hashId);
                    // This intent reopens this screen as type 1 with the same video and fields,
                    // and is handed to the notification config below.
                    Intent intent = new Intent(RecordPreviewActivity.this, RecordPreviewActivity.class);
                    intent.putExtra("video_path", videoPath);
                    intent.putExtra("hash_id", u.hashId);
                    intent.putExtra("title", u.title);
                    intent.putExtra("tenant", u.tenant);
                    intent.putExtra("RECORD_TYPE", 1);
                    s request = new MultipartUploadRequest(RecordPreviewActivity.this.getApplicationContext(), hashId, upload_url)
                            .b(videoPath, "video_file")
                            .b(thumbPath, "thumbnail_file")
                            .a("title", u.title)
                            .a("opinion_id", hashId)
                            .a("hash_id", u.hashId);
                    request.a(UploadUtils.getNotificationConfig("Uploading Video", RecordPreviewActivity.this, intent, requestCode));
                    request.a(true);
                    request.a(2);
                    ((MultipartUploadRequest) request).c();
                })
                .a((f_2<Throwable>) e -> {
                    // A failure while writing the thumbnail or building the request closes the
                    // dialog and shows the same error as a failed upload.
                    e.printStackTrace();
                    dismissProgressDialog();
                    showUploadError();
                })
                .e());
    }
}
