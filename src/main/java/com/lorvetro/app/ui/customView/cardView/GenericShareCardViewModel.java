/*
 * View model for the greeting share card. It tracks whether the preview image is loading, failed
 * or done, in an observable state the layout binds to. It also turns a Share click into a
 * downloaded JPEG handed to the system share chooser. The view sets customCard, and attachment or
 * retry makes the view call back into loadImage. Sharing downloads the description-text URL off
 * the main thread and writes it to a temp file. It then opens the chooser on the main thread and
 * uses the navigator to show progress and errors.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.ObservableField;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.DiskUtils;
import com.lorvetro.app.utils.ImagePrefetch;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.core.Tenant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GenericShareCardViewModel extends CardViewModel<GenericShareCardViewNavigator> {

    /**
     * Starts as LOADING and is set back to LOADING on attach and retry. The Glide listener moves
     * it to DONE or ERROR.
     */
    public final ObservableField state = new ObservableField<>(State.LOADING);

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    RxBus rxBus;

    /**
     * Package-private so the view can assign it after construction. Every method here uses it, so
     * it must be set before any of them run.
     */
    CustomCard customCard;

    public GenericShareCardViewModel(GenericShareCardViewNavigator data, CardActivity activity) {
        super(data, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public CustomCard getCustomCard() {
        return customCard;
    }

    void loadImage(ImageView view) {
        // Prefers the GIF URL; only when that is empty does the static image URL get used.
        String imageUrl = TextUtils.isEmpty(customCard.getGifImageUrl())
                ? customCard.getImageUrl()
                : customCard.getGifImageUrl(); // Use gif if present

        // Integer.MIN_VALUE for both sides is Glide's original-size value, so the image is not
        // downscaled to the view.
        GlideApp.with(context).load(imageUrl).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still put the drawable into the view.
                        state.set(State.DONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target,
                                                boolean isFirstResource) {
                        // Returning false keeps Glide's normal failure handling; the state change
                        // is what lets the layout show the error.
                        state.set(State.ERROR);
                        return false;
                    }
                }).into(view);

        // Sends a preload event for the description URL, which is the same URL shareCard later
        // downloads for sharing.
        if (!TextUtils.isEmpty(customCard.getDescriptionText())) {
            rxBus.post(new ImagePrefetch.PreloadImageEvent(customCard.getDescriptionText()));
        }
    }

    public void onClose() {
        data.navigateAway();
    }

    public void onShareClicked() {
        shareCard();
    }

    /**
     * Moves the state back to LOADING before the view reloads the image, so the error UI gives way
     * to loading.
     */
    public void onRetry() {
        state.set(State.LOADING);
        data.loadShareImage();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Each attach restarts the preview load, even if an earlier load has finished.
        state.set(State.LOADING);
        data.loadShareImage();
    }

    private void shareCard() {
        String cardId = customCard.getCardId();
        // Passing null as the fallback means appName is null when the footer is empty.
        String appName = StringUtils.firstNonEmpty(customCard.getFooterText(), null);
        // Without a title, the fallback is the card id plus "_share", for example "42_share".
        String shareTitle = StringUtils.firstNonEmpty(customCard.getTitleText(),
                cardId + "_share");
        String imageUrl = customCard.getDescriptionText();

        // The share-open event is sent before the URL check, so it is logged even when sharing
        // fails at once.
        analyticsManager.sendCustomCardShareOpen(cardId, shareTitle);

        // With no image URL the error shows straight away, and no progress dialog is ever opened.
        if (TextUtils.isEmpty(imageUrl)) {
            data.showShareError();
            return;
        }

        Tenant tenant = preferenceManager.getTenant();
        // The progress text is chosen by tenant: Hindi for the HINDI tenant, English for every
        // other one.
        String message = Tenant.HINDI == tenant
                ? "कृपया प्रतीक्षा करें" // Please wait
                : "Please wait...";
        data.showProgress(null, message);

        // Glide's submit().get() blocks until the bitmap arrives, which is why the callable runs
        // on the io scheduler and only the result comes back to the main thread.
        Observable.fromCallable(() -> {
            Bitmap bitmap = GlideApp.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .submit()
                    .get();
            // Saved as cardId plus ".jpg" at JPEG quality 80. The returned file is what the share
            // intent attaches.
            return DiskUtils.storeTempJpegImage(InShortsApp.getInstance(),
                    cardId + ".jpg",
                    bitmap,
                    80);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // The dialog closes before the check below, so it does not stay open if the
                    // share is abandoned.
                    data.dismissProgress();

                    // The chooser opens only if the activity's current card view is still a
                    // GenericShareCardView. This is a type check, so any card of this kind passes.
                    if (!(activity.getCurrentCardView() instanceof GenericShareCardView)) {
                        return;
                    }

                    analyticsManager.sendCustomCardShareDone(cardId, shareTitle, "");


                    String shareText = "Crisp news in 60 words";
                    String sourceName = "newsbrief";

                    Intent intent = Sharer.createImageShareIntent(activity,
                            file,
                            null,
                            shareText,
                            sourceName,
                            appName);
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                }, e -> {
                    // Error sharing
                    data.dismissProgress();
                    // A failure in the download or the file write arrives here. The dialog has
                    // already been dismissed above, so the error shows without a progress dialog.
                    data.showShareError();
                });
    }

    /**
     * LOADING, ERROR and DONE are the three preview-image states held in state.
     */
    public enum State {LOADING, ERROR, DONE}
}
