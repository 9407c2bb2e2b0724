/*
 * Shows a custom card's remote image and, when its tappable area is pressed, shares a separate
 * share image through an app the user picks. createView inflates and binds the views, sets tenant
 * text and day or night colours, sizes the tappable area as a percentage of screen height, and
 * then starts the image load. The loadState field decides whether the progress bar, the error
 * view, or the image with its tappable area is visible. A share goes from the share sheet to a
 * background download saved as a JPEG file, then to a share intent that is started only if this
 * presenter is still the current one.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.ImageLoadingManager;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.ui.fragments.bottomsheet.SharerBottomSheet;
import com.lorvetro.app.utils.DiskUtils;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.io.File;

import nis_main_db.CustomCard;

@HanselInclude
public class GenericShareGreetingsCardPresenter extends CardPresenter implements View.OnClickListener {

    /**
     * Source of the display image URL, share image URL, share title and key, article id and height
     * percentage.
     */
    CustomCard customCard;
    View rootView;
    View cardView;
    ImageView displayImage;
    View errorView;
    View swipeUpArrow;
    ProgressBar progressBar;
    TextView errorSwipeText;
    View clickableArea;
    TextView errorText;
    ImageView errorImage;
    Button retryButton;
    // 0 = loading, 1 = error, 2 = loaded
    private int loadState = 0;
    /**
     * Created on first use and reused for every later share.
     */
    ProgressDialog progressDialog;

    /**
     * The cast throws ClassCastException for any Card that is not a CustomTypeCard.
     */
    public GenericShareGreetingsCardPresenter(Card card) {
        CustomTypeCard customTypeCard = (CustomTypeCard) card;
        customCard = customTypeCard.getCustomCard();
    }


    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        // Passing false uses the parent only for layout parameters; the caller attaches the
        // returned view.
        rootView = layoutInflater.inflate(R.layout.card_generic_share_greetings, parent, false);

        cardView = rootView.findViewById(R.id.card);
        clickableArea = rootView.findViewById(R.id.clickable_area);
        displayImage = (ImageView) rootView.findViewById(R.id.display_image);
        errorView = rootView.findViewById(R.id.error_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        swipeUpArrow = rootView.findViewById(R.id.swipe_up_arrow);
        errorSwipeText = (TextView) rootView.findViewById(R.id.error_swipe);
        errorText = (TextView) rootView.findViewById(R.id.error_text);
        retryButton = (Button) rootView.findViewById(R.id.retry_button);
        errorImage = (ImageView) rootView.findViewById(R.id.error_image);

        // All three listeners go to onClick, which tells the views apart by id.
        cardView.setOnClickListener(this);
        clickableArea.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        Tenant tenant = preferenceManager.getTenant();
        showErrorMessages(tenant);
        applyTheme();

        float percentageHeight = parsePercentage(customCard.getHeightPercentage());

        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 33.35% of a 1000 px
        // screen gives 333.5 + 0.5, which becomes 334.
        int modifiedHeightInPx = (int) (percentageHeight * InShortsApp.getScreenHeight() / 100f + 0.5f);
        Utilities.setViewHeight(clickableArea, modifiedHeightInPx);
        // Runs last because setLoadState changes the visibility of the views bound above.
        loadImage2();

        return rootView;
    }

    @Override
    public void applyTheme() {
        // Night mode pairs the night background with a light spinner tint and white retry text;
        // day mode uses white with dark blue.
        int cardBackground;
        if (preferenceManager.isNightMode()) {
            cardBackground = R.color.night_mode_bg;
            tintProgressBar(R.color.news_load_card_day);
            retryButton.setTextColor(UIUtils.getColor(cardActivity, R.color.white));
            retryButton.setBackgroundResource(R.drawable.selector_search_item_night);

        } else {
            cardBackground = R.color.white;
            tintProgressBar(R.color.darkBlue);
            retryButton.setTextColor(UIUtils.getColor(cardActivity, R.color.darkBlue));
            retryButton.setBackgroundResource(R.drawable.selector_search_item_day);
        }
        cardView.setBackgroundResource(cardBackground);
    }


    @Override
    public void onSettingsChanged(boolean isDayMode) {
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onClick(View v) {
        // Retry reloads the image, the tappable area starts a share, and a tap elsewhere on the
        // card is passed to the activity.
        switch (v.getId()) {
            case R.id.retry_button:
                loadImage2();
                break;
            case R.id.clickable_area:
                shareCard();
                break;
            case R.id.card:
                cardActivity.onCardClick(this);
                break;
        }

    }

    private void showErrorMessages(Tenant tenant) {
        Utilities.setTenantText(cardActivity, tenant, errorText, R.string.native_error_message);
        Utilities.setTenantText(cardActivity, tenant, errorSwipeText, R.string.news_load_card_failed_swipe);
        Utilities.setTenantText(cardActivity, tenant, retryButton, R.string.card_load_more_retry);

    }

    /**
     * Failures such as a missing indeterminate drawable are ignored, so the spinner keeps its
     * default colour.
     */
    private void tintProgressBar(@ColorRes int colorResId) {
        try {
            int color = UIUtils.getColor(cardActivity, colorResId);
            Drawable drawable = progressBar.getIndeterminateDrawable();
            // mutate() gives this bar its own drawable state, so the tint does not spread to other
            // bars sharing the same drawable.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            progressBar.setIndeterminateDrawable(drawable);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Only values 0, 1 and 2 are handled; any other value leaves all visibilities unchanged.
     */
    private void updateViewVisibility() {
        switch (loadState) {
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                displayImage.setVisibility(View.GONE);
                // The tappable area is hidden until the image loads, so a share cannot start while
                // loading or after a failure.
                clickableArea.setVisibility(View.GONE);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                displayImage.setVisibility(View.GONE);
                clickableArea.setVisibility(View.GONE);
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                displayImage.setVisibility(View.VISIBLE);
                clickableArea.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Stores the state and refreshes visibilities at once, so callers never need to do both steps.
     */
    void setLoadState(int loadState) {
        this.loadState = loadState;
        updateViewVisibility();
    }

    private void loadImage2() {
        // Resetting to loading first lets a retry from the error view show the spinner again.
        setLoadState(0);
        imageLoadingManager.getImageLoader().displayImage(customCard.getImageUrl(), displayImage, ImageLoadingManager.getDefaultOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                setLoadState(2);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                setLoadState(1);
            }
        });
        // Preload the share image, if any
        if (!TextUtils.isEmpty(customCard.getShareImageUrl())) {
            // The null listener only fills the loader's cache, so the later share download can
            // often skip the wait dialog.
            imageLoadingManager.getImageLoader().loadImage(customCard.getShareImageUrl(), null);
        }

    }

    private void shareCard() {
        final String articleId = customCard.getArticleId();
        // Passing null as the default lets the share intent go without a title when none is set.
        final String shareTitle = StringUtils.defaultIfEmpty(customCard.getShareTitle(), null);
        // The key passed as the default is the article id plus "_share", e.g. "a12" gives
        // "a12_share".
        final String shareKey = StringUtils.defaultIfEmpty(customCard.getShareKey(), articleId + "_share");
        final String imageUrl = customCard.getShareImageUrl();

        // The click is logged before the image check, so clicks on cards with no share image are
        // counted too.
        analyticsManager.logShareClicked(articleId, shareKey);

        // With no share image URL the user gets a toast and no share sheet.
        if (TextUtils.isEmpty(imageUrl)) {
            showShareError();
            return;
        }

        // Runs once the user picks a target app from the sheet; componentName is the app the
        // intent is later aimed at.
        final SharerBottomSheet.Callback callback = new SharerBottomSheet.Callback() {
            @Override
            public void onComponentSelected(final ComponentName componentName) {
                try {
                    ImageLoader imageLoader = imageLoadingManager.getImageLoader();
                    boolean isCachedImagePresent = Utilities.isImageCached(imageUrl, imageLoader);
                    // The dialog is shown only when the image must still be fetched; a cached
                    // image shares without it.
                    if (!isCachedImagePresent) {
                        // Image is not cached yet - show progress dialog while it loads
                        String message;
                        Tenant tenant = preferenceManager.getTenant();
                        if (Tenant.HINDI == tenant) {
                            message = "कृपया प्रतीक्षा करें";
                        } else {
                            message = "Please wait...";
                        }
                        showProgressDialog(null, message);

                    }

                    // Fetches the bitmap with loadImageSync away from the main thread, saves it as
                    // the article id plus ".jpg" at quality 80, and returns the file, or null if
                    // the load or save fails.
                    new AsyncTask<Void, Void, File>() {
                        @Override
                        protected File doInBackground(Void... params) {
                            File uri = null;
                            try {
                                ImageLoader imageLoader = imageLoadingManager.getImageLoader();
                                Bitmap image = imageLoader.loadImageSync(imageUrl);
                                if (image != null) {
                                    final File cardSharedFilePath = DiskUtils.saveBitmapToFile(InShortsApp.getAppContext(), articleId + ".jpg", image, 80);
                                    uri = cardSharedFilePath;
                                }
                            } catch (Exception e) {
                                LogUtils.logError("GenericShareCP", "exception in doInBackground", e);
                            }
                            return uri;
                        }

                        @Override
                        protected void onPostExecute(File path) {
                            // Dismissed before the checks below, so the dialog closes whether the
                            // share goes ahead or not.
                            dismissProgressDialog();
                            try {
                                // If the user has moved to another card, the result is dropped
                                // with no share and no error toast.
                                if (cardActivity.getCurrentPresenter() == GenericShareGreetingsCardPresenter.this) {
                                    if (path == null) {
                                        showShareError();
                                    } else {
                                        // Completion is logged with the package of the chosen app.
                                        analyticsManager.logShareCompleted(articleId, shareKey, componentName.getPackageName());
                                        Intent sharingIntent = Sharer.getImageShareIntent(cardActivity, path, componentName, "Crisp news in 60 words", "newsapp", shareTitle);
                                        cardActivity.startActivity(sharingIntent);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.logError("GenericShareCP", "exception in onPostExecute", e);
                            }

                        }
                    }.execute();

                } catch (Exception e) {
                    // A failure while setting up the download gives the same toast as a missing
                    // image.
                    showShareError();
                }
            }
        };

        Sharer.showShareSheet(cardActivity, preferenceManager, callback);
    }

    /**
     * Any failure while showing the toast is ignored.
     */
    void showShareError() {
        try {
            cardActivity.showToast("Unable to share");
        } catch (Exception e) {
        }
    }

    /**
     * The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
     */
    void showProgressDialog(CharSequence title, CharSequence message) {
        if (progressDialog == null) progressDialog = new ProgressDialog(cardActivity);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    void dismissProgressDialog() {
        // Guards against a dialog that was never created or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns a value from 0 to 100, with both ends allowed, and falls back to 30 otherwise, e.g.
     * " 45% " gives 45, "120%" gives 30, "45" without a percent sign gives 30, "abc%" gives 30
     * after the parse fails, and "%" gives 30.
     */
    private static float parsePercentage(String percentageString) {
        float safePercentage = 30;
        if (!TextUtils.isEmpty(percentageString)) {
            String trimmedString = percentageString.trim();
            if (!TextUtils.isEmpty(trimmedString) && trimmedString.endsWith("%")) {
                trimmedString = trimmedString.substring(0, trimmedString.length() - 1);
                if (!TextUtils.isEmpty(trimmedString)) {
                    float percentageValue;
                    try {
                        percentageValue = Float.parseFloat(trimmedString);
                    } catch (Exception e) {
                        percentageValue = safePercentage;
                    }
                    if (!(percentageValue < 0) && !(percentageValue > 100)) {
                        safePercentage = percentageValue;
                    }
                }
            }
        }
        return safePercentage;
    }

}
