/*
 * Bridges JavaScript running in a custom card's WebView to the host CardActivity. Web code calls
 * the @JavascriptInterface methods. postMessage parses a JSON JsMessage and maps its action type
 * to a CustomCardViewAction. It answers FETCH_AUTH_TOKEN at once and posts every other action to
 * the UI thread, where dispatchAction routes it to a handler and then reports it to analytics.
 * getCardParams and getDeviceParams build property maps, return them as JSON and also push them
 * back through the abstract callWebFunction, while subclasses supply the view-specific hooks such
 * as inline URLs, deletion, the action bar, ad clicks and bookmark changes.
 */
package com.lorvetro.app.ui.customView.cardView.customCardViewHelper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.events.OpenCategory;
import com.lorvetro.app.events.OpenHeaderTopic;
import com.lorvetro.app.events.PerformHeaderRefresh;
import com.lorvetro.app.events.RefreshFeed;
import com.lorvetro.app.models.ActivityOpenData;
import com.lorvetro.app.models.ListenAction;
import com.lorvetro.app.models.NotificationExtraData;
import com.lorvetro.app.models.ReferrerDecodedData;
import com.lorvetro.app.network.models.custom_card_js.JsAppShare;
import com.lorvetro.app.network.models.custom_card_js.JsMessage;
import com.lorvetro.app.network.models.custom_card_js.JsParams;
import com.lorvetro.app.network.models.custom_card_js.ParamsRequest;
import com.lorvetro.app.network.models.custom_card_js.ParamsResponse;
import com.lorvetro.app.network.models.overlay.OverlayData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.activities.HomeFeedListenManager;
import com.lorvetro.app.utils.AuthHelper;
import com.lorvetro.app.utils.DiskUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.PermissionUtils;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.utility.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@SuppressWarnings("unused")
public abstract class CustomCardViewJSInterface {
    /**
     * Name of the web function that receives params responses when the request names no callback
     * of its own; getCardParams and getDeviceParams wrap the map in a ParamsResponse tagged
     * TYPE_CARD_PARAMS or TYPE_DEVICE_PARAMS so one handler can tell them apart.
     */
    public static final String METHOD_NATIVE_CALLBACK                = "android_native_to_web_call_back";
    public static final String METHOD_VISIBILITY_CHANGE_VISIBLE      = "custom_card_did_appear";
    public static final String METHOD_VISIBILITY_CHANGE_INVISIBLE    = "custom_card_did_hide";
    public static final String METHOD_LOGIN_SUCCESS                  = "login_success";
    public static final String TYPE_CARD_PARAMS                      = "card_params";
    public static final String TYPE_DEVICE_PARAMS                    = "device_params";
    /**
     * Passed to Utilities.vibrate by handleVibrate when the message carries no duration.
     */
    public static final int    VIBRATION_DURATION_DEFAULT            = 1001;
    private final        CardActivity cardActivity;
    private final        CustomCard customCard;
    private final        String     cardId;
                         /**
                          * Params of the most recent LOGIN message that asked to start login; kept
                          * until getParamsToProcess hands them out once and clears them.
                          */
                         JsParams   params;
    /**
     * These fields are not passed in but set by the app component's inject call in the
     * constructor; every bridge method that reads them relies on that call having run.
     */
    @Inject
    PreferenceManager     preferenceManager;
    @Inject
    RxBus                 rxBus;
    @Inject
    Gson                  gson;
    @Inject
    HomeFeedListenManager homeFeedListenManager;
    @Inject
    AnalyticsManager      analyticsManager;

    /**
     * The card id is cached once; a null card leaves it null, which makes isCurrentCard false for
     * every id and makes handleListen do nothing.
     */
    public CustomCardViewJSInterface(CardActivity cardActivity, CustomCard customCard) {
        this.cardActivity = cardActivity;
        this.cardId = (customCard != null) ? customCard.getCardId() : null;
        this.customCard = customCard;
        InShortsApp.getInstance().getAppComponent().inject(this);
    }


    /**
     * Rebinds whichever card view the activity currently shows; nothing here checks that it is the
     * card that sent RELOAD_CARD.
     */
    private void reloadCard() {
        CardView currentCardView = cardActivity.getCurrentCardView();
        if (currentCardView != null) {
            currentCardView.bindData();
        }
    }


    /**
     * True only when this card has a non-empty id equal to the given one. For example, id "c1"
     * matches "c1", but a null or different argument never matches, and a card with no id matches
     * nothing.
     */
    private boolean isCurrentCard(String cardId) {
        return !TextUtils.isEmpty(this.cardId) && this.cardId.equals(cardId);
    }


    /**
     * startLogin defaults to true when absent. The params are stored before the activity is told,
     * so the login flow can later fetch them through getParamsToProcess. An empty option list from
     * the entity map goes to onAuthStep; otherwise the options go to onLoginRequired.
     */
    private void handleLogin(JsMessage jsMessage) {
        if (jsMessage != null && jsMessage.getParams() != null && Utilities.firstNonNull(jsMessage.getParams().getStartLogin(), true)) {
            params = jsMessage.getParams();
            List loginOptionList = AuthHelper.toLoginOptions(jsMessage.getParams().getEntityMap());
            if (loginOptionList.isEmpty()) {
                cardActivity.onAuthStep();
            } else {
                cardActivity.onLoginRequired(loginOptionList);
            }
        }
    }


    /**
     * Builds ActivityOpenData from the four params fields and lets the activity open it; any
     * exception thrown while building or opening is logged and the message is dropped.
     */
    private void handleOpenActivity(JsMessage jsMessage) {
        try {
            if (jsMessage != null && jsMessage.getParams() != null) {

                JsParams jsParams = jsMessage.getParams();
                ActivityOpenData activityOpenData = new ActivityOpenData(
                        jsParams.getActivityFullName(),
                        jsParams.getExtrasJson(),
                        jsParams.getIntentAction(),
                        jsParams.getActivityOpenTransition()
                );
                cardActivity.openActivityFromData(activityOpenData);
            }
        } catch (Exception exception) {
            LogUtils.logErrorWithThrowable("JSInterface", "exception in openActivity", exception);
        }

    }

    /**
     * openOutside and preferChrome both default to true. With both set, a browser-pinned view
     * intent and a plain one are offered to findResolvableIntent, and if it returns null the plain
     * intent is started anyway. With openOutside false, the URL goes to the subclass's
     * openInWebView. An empty URL does nothing, and any exception, such as no app handling the
     * intent, is logged.
     */
    private void handleOpenUrl(JsMessage jsMessage) {
        try {
            if (jsMessage != null && jsMessage.getParams() != null) {

                JsParams jsParams = jsMessage.getParams();
                String url = jsParams.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    boolean openOutside = Utilities.firstNonNull(jsParams.getOpenOutside(), true);
                    boolean preferChrome = Utilities.firstNonNull(jsParams.getPreferChrome(), true);
                    if (openOutside) {
                        if (preferChrome) {
                            Intent chromeIntent = IntentHelper.viewIntent(url);
                            chromeIntent.setPackage("com.android.chrome");
                            Intent viewIntent = IntentHelper.viewIntent(url);
                            Intent resolvable = IntentHelper.findResolvableIntent(cardActivity, Arrays.asList(chromeIntent, viewIntent));
                            if (resolvable == null) {
                                cardActivity.startActivity(viewIntent);
                            } else {
                                cardActivity.startActivity(resolvable);
                            }

                        } else {
                            IntentHelper.openIntentUri(cardActivity, url);
                        }
                    } else {
                        openInWebView(url);
                    }
                }
            }
        } catch (Exception exception) {
            LogUtils.logErrorWithThrowable("JSInterface", "exception in openUrl", exception);
        }

    }

    /**
     * Implemented by the subclass to show the URL inside the card's own view when openOutside is
     * false.
     */
    protected abstract void openInWebView(String url);

    protected abstract void markCardForDeletion();


    /**
     * Only a HomeActivity can request. Keys are trimmed, lowercased in the US locale, mapped to
     * manifest permissions and deduplicated in first-seen order. Example: [" Audio", "microphone",
     * "camera", "foo"] yields RECORD_AUDIO then CAMERA, with foo ignored. Permissions already
     * granted are then dropped, and nothing is requested if none remain.
     */
    private void handlePermissionRequest(JsMessage jsMessage) {
        if (jsMessage == null || jsMessage.getParams() == null) {
            return;
        }
        if (!(cardActivity instanceof HomeActivity)) {
            return;
        }
        List<String> lst = jsMessage.getParams().getPermissionKeys();
        if (lst == null || lst.isEmpty()) {
            return;
        }
        HomeActivity h = (HomeActivity) cardActivity;
        Set<String> set = new LinkedHashSet<>();
        for (String key : lst) {
            if (key == null) continue;
            String k = key.trim().toLowerCase(java.util.Locale.US);
            switch (k) {
                case "microphone":
                case "audio":
                case "record_audio":
                    set.add(Manifest.permission.RECORD_AUDIO);
                    break;
                case "camera":
                    set.add(Manifest.permission.CAMERA);
                    break;
                case "location":
                    set.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    break;
                case "notification":
                    // The notification permission exists only from API 33, and it is skipped when
                    // the app already holds all the notification permissions listed in Constants.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasAllPermissions(com.lorvetro.app.application.Constants.notificationPermissions)) {
                        set.add(Manifest.permission.POST_NOTIFICATIONS);
                    }
                    break;
                default:
                    break;
            }
        }
        // Only request those not already granted
        List<String> toRequest = new ArrayList<>();
        for (String perm : set) {
            int granted = ContextCompat.checkSelfPermission(cardActivity, perm);
            if (granted != PackageManager.PERMISSION_GRANTED) {
                toRequest.add(perm);
            }
        }
        // The result arrives later in the activity's onRequestPermissionsResult with the request
        // code below; this method neither waits for it nor reports it to the page.
        if (!toRequest.isEmpty()) {
            // request code for permissions asked by custom cards
            ActivityCompat.requestPermissions(
                    h,
                    toRequest.toArray(new String[0]),
                    6879
            );
        }
    }


    /**
     * Image data wins over text: with non-empty imageData the image is shared together with the
     * text, otherwise non-empty text is shared alone, and with neither nothing happens. No package
     * name is passed, so the user gets a chooser.
     */
    private void handleShare(JsMessage jsMessage) {
        if (jsMessage != null && jsMessage.getParams() != null) {
            final String text = Utilities.firstNonNull(jsMessage.getParams().getText(), "");
            String imageData = jsMessage.getParams().getImageData();
            if (!TextUtils.isEmpty(imageData)) {
                shareImage(text, imageData, null);
            } else if (!TextUtils.isEmpty(text)) {
                shareText(text, null);
            }
        }
    }

    /**
     * Decodes the Base64 image and writes a temporary JPEG at quality 80 off the main thread, then
     * builds and starts the share intent in onPostExecute on the main thread. A failure in either
     * step is logged and the share is dropped without notice. A non-empty packageName targets that
     * app directly; otherwise a chooser is shown.
     */
    private void shareImage(final String text, final String imageData, final String packageName) {
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                try {
                    byte[] decode = Base64.decode(imageData, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    return DiskUtils.storeTempJpegImage(InShortsApp.getInstance(), StringUtils.getString(cardActivity, R.string.p) + ".jpg", bitmap, 80);
                } catch (Exception exception) {
                    LogUtils.logErrorWithThrowable("JSInterface", "exception in shareImage doInBackground", exception);
                }
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                if (file != null) {
                    try {
                        Intent intent = Sharer.createImageShareIntent(cardActivity, file, null, "Crisp news in 60 words", "newsbrief", text);
                        if (!TextUtils.isEmpty(packageName)) {
                            intent.setPackage(packageName);
                            cardActivity.startActivity(intent);
                        } else {
                            cardActivity.startActivity(Intent.createChooser(intent, Utilities.getTenantString(cardActivity, preferenceManager.getTenant(), R.string.y7)));
                        }
                    } catch (Exception e) {
                        LogUtils.logErrorWithThrowable("JSInterface", "exception in shareImage onPostExecute", e);
                    }
                }
            }
        }.execute();
    }


    /**
     * Same targeting rule as shareImage but done synchronously: a package name sends straight to
     * that app, otherwise a chooser opens. Exceptions, such as the target app not being installed,
     * are logged.
     */
    private void shareText(String text, String packageName) {
        try {
            Intent intent = Sharer.createTextShareIntent(cardActivity, null, "Crisp news in 60 words", "newsbrief", text);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
                cardActivity.startActivity(intent);
            } else {
                cardActivity.startActivity(Intent.createChooser(intent, Utilities.getTenantString(cardActivity, preferenceManager.getTenant(), R.string.y7)));
            }

        } catch (Exception exception) {
            LogUtils.logErrorWithThrowable("JSInterface", "exception in shareText", exception);
        }
    }

    protected abstract void toggleActionBar();


    /**
     * Posts a SyncConfigEvent carrying true on the bus; the actual sync is done by whatever
     * listens for that event.
     */
    private void triggerConfigSync() {
        rxBus.post(new ConfigDataRepository.SyncConfigEvent(true));
    }


    /**
     * The overlay JSON is stored before the update event is posted, so listeners reacting to the
     * event read the new preference.
     */
    private void handleOverlayConfigUpdate(JsMessage jsMessage) {
        if (jsMessage != null && jsMessage.getParams() != null) {
            OverlayData overlay = jsMessage.getParams().getOverlayConfig();
            preferenceManager.setOverlayData(OverlayData.toJson(overlay));
            rxBus.post(new ConfigDataRepository.OverlayConfigUpdateEvent());
        }
    }

    private void handleVibrate(JsMessage jsMessage) {
        if (jsMessage != null && jsMessage.getParams() != null) {
            Integer v = jsMessage.getParams().getVibrationDuration();
            Utilities.vibrate(cardActivity, v != null ? v : VIBRATION_DURATION_DEFAULT);
        }
    }


    /**
     * Referrer entries are written before notification entries, so when both target this card the
     * notification's entity_id and sub_id are the later writes.
     */
    private void addViewModelProperties(Map<String, Object> out, HomeActivityViewModel vm) {
        addReferrerProperties(out, vm.getReferrerData());
        addNotificationProperties(out, vm.getNotificationExtra());
    }

    /**
     * entity_id and sub_id are added only when the notification targets this card, while
     * header_topic_id and source are added for any notification; putIfNotEmpty leaves out empty
     * values.
     */
    private void addNotificationProperties(Map<String, Object> out, NotificationExtraData notificationExtraData) {
        if (notificationExtraData == null) {
            return;
        }

        if (isCurrentCard(notificationExtraData.getCardId())) {
            Utils.putIfNotEmpty(out, "entity_id", notificationExtraData.getEntityId());
            Utils.putIfNotEmpty(out, "sub_id", notificationExtraData.getEntitySubId());
        }

        Utils.putIfNotEmpty(out, "header_topic_id", notificationExtraData.getTopicId());
        Utils.putIfNotEmpty(out, "source", notificationExtraData.getSource());
    }

    private void addReferrerProperties(Map<String, Object> out, ReferrerDecodedData referrerDecodedData) {
        if (referrerDecodedData == null) {
            return;
        }

        if (isCurrentCard(referrerDecodedData.getCardId())) {
            Utils.putIfNotEmpty(out, "entity_id", referrerDecodedData.getEntityId());
            Utils.putIfNotEmpty(out, "sub_id", referrerDecodedData.getEntitySubId());
        }
    }

    /**
     * Process the bookmark action of the card.
     * Card is marked/unmarked for bookmarking
     *
     * @param jsMessage js message to process the bookmark
     */
    private void handleBookmark(JsMessage jsMessage) {
        if (jsMessage != null && jsMessage.getParams() != null) {
            Boolean oldBookmark = jsMessage.getParams().getShouldBookmark();
            Boolean newBookmark = oldBookmark != null ? !oldBookmark : null;
            onBookmarkChanged(newBookmark);
        }
    }

    /**
     * Override in extending class for card bookmark
     *
     * @param newValue new bookmarked value
     */
    protected void onBookmarkChanged(Boolean newValue) {
    }

    protected abstract void onDfpAdClicked();

    protected abstract void onDfpAdClickedWithoutAppSwitch();

    /**
     * Resets and reloads the home view model only inside a HomeActivity, and only when the
     * message's card id matches this card; a missing message, params or id does nothing.
     */
    private void handleClearExtraData(JsMessage jsMessage) {
        JsParams jsParams = jsMessage != null ? jsMessage.getParams() : null;
        if (cardActivity instanceof HomeActivity && isCurrentCard(jsParams != null ? jsParams.getCardId() : null)) {
            HomeActivity homeActivity = (HomeActivity) cardActivity;
            HomeActivityViewModel viewModel = (HomeActivityViewModel) homeActivity.getViewModel();
            viewModel.resetAndReload();
        }
    }

    /**
     * Send custom event to analytics.
     * Appends default data before sending
     *
     * @param jsMessage js message to process the analytics
     */
    private void handleCustomAnalytics(JsMessage jsMessage) {
        // The event map from the params gets device_id added in place, or a new map is made when
        // it is absent. eventName goes to sendEventWithMap and additionalEventName to
        // trackEventAndLog, each only when non-empty, while sendPaymentEvent is always called with
        // both names, either of which may be null. Exceptions are logged and swallowed.
        try {
            if (jsMessage == null || jsMessage.getParams() == null) {
                return;
            }

            JsParams values = jsMessage.getParams();
            String eventName = values.getEventName();
            String additionalEventName = values.getAdditionalEventName();

            Map<String, Object> eventValues = values.getEventValues();
            if (eventValues == null) {
                eventValues = new HashMap<>();
            }
            eventValues.put("device_id", preferenceManager.getDeviceId());

            if (!TextUtils.isEmpty(eventName)) {
                analyticsManager.sendEventWithMap(eventName, eventValues);
            }

            if (!TextUtils.isEmpty(additionalEventName)) {
                analyticsManager.trackEventAndLog(additionalEventName, eventValues);
            }

            analyticsManager.sendPaymentEvent(eventName, additionalEventName, eventValues);

        } catch (Exception exception) {
            LogUtils.logErrorWithThrowable("JSInterface", "exception in customAnalytics", exception);
        }
    }

    /**
     * Returned to the page as the synchronous answer to FETCH_AUTH_TOKEN.
     */
    private String getAuthToken() {
        return preferenceManager.getAuthToken();
    }

    /**
     * Values are strings, and a null liked flag counts as false, so an existing card gives
     * {"is_bookmarked":"false"} or "true" and a null card gives an empty map.
     */
    private Map<String, Object> buildCardProperties() {
        Map<String, Object> out = new HashMap<>();
        if (customCard != null) {
            Boolean liked = customCard.getLiked();
            liked = Utilities.firstNonNull(liked, false);
            out.put("is_bookmarked", String.valueOf(liked));
        }
        return out;
    }

    /**
     * Most values are stringified, for example dark_mode becomes "true" or "false", and
     * sub_district_code falls back to "". Inside a HomeActivity, referrer and notification entries
     * from its view model are added last and may add entity_id, sub_id, header_topic_id and
     * source.
     */
    private Map<String, Object> buildDeviceProperties() {
        Map<String, Object> out = new HashMap<>();
        out.put("device_id", preferenceManager.getDeviceId());
        // app_version is the literal 934 turned into a string, not read from the installed package
        // at runtime.
        out.put("app_version", String.valueOf(934));
        out.put("dark_mode", String.valueOf(preferenceManager.isNightMode()));
        out.put("advertisement_id", preferenceManager.getAdvertisingId());
        out.put("tenant", preferenceManager.getTenant().getLanguageCode());
        out.put("os_type", "ANDROID");
        out.put("uid", preferenceManager.getFirebaseUserId());
        out.put("is_audio_playing", String.valueOf(homeFeedListenManager.isPlaying()));
        out.put("is_notification_enabled", String.valueOf(InShortsApp.getInstance().canShowNotifications()));
        out.put("is_location_enabled", String.valueOf(PermissionUtils.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION)));
        out.put("sub_district_code", Utilities.firstNonNull(preferenceManager.getCurrentSubDistrict(), ""));

        if (cardActivity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) cardActivity;
            addViewModelProperties(out, (HomeActivityViewModel) homeActivity.getViewModel());
        }

        return out;
    }

    /**
     * Backs is_custom_card_at_front; each subclass decides what the answer is.
     */
    protected abstract boolean isDAP();


    /**
     * The states are compared case-sensitively against COMPLETED, SUCCESS and FAIL. Example: a
     * message with state "SUCCESS" and no card id saves this card's id with SUCCESS, while
     * "STARTED" or null saves nothing.
     */
    private void handleCardProgress(JsMessage jsMessage) {

        // Only terminal states are stored

        JsParams jsParams = jsMessage.getParams();
        if (jsParams == null) {
            return;
        }

        String state = jsParams.getState();
        String cardId = jsParams.getCardId();

        cardId = TextUtils.isEmpty(cardId) ? this.cardId : cardId;

        if (state == null || !(state.equals("COMPLETED") || state.equals("SUCCESS") || state.equals("FAIL"))) {
            return;
        }

        InShortsApp.getInstance().saveSpace(cardId, state);
    }

    /**
     * Send a refresh event to refresh the feed
     */
    private void sendRefreshFeed() {
        rxBus.post(new RefreshFeed());
    }

    /**
     * Broadcast header refresh event
     */
    private void sendHeaderRefresh() {
        rxBus.post(new PerformHeaderRefresh());
    }

    /**
     * smoothScroll defaults to true; SWIPE_LEFT moves to the next card and SWIPE_RIGHT to the
     * previous one, both on the UI thread.
     */
    private void handleSwipe(final CustomCardViewAction customCardViewAction, final JsMessage jsMessage) {
        if (jsMessage == null || jsMessage.getParams() == null) {
            return;
        }
        cardActivity.runOnUiThread(() -> {
            Boolean animate = jsMessage.getParams().getSmoothScroll();
            animate = Utilities.firstNonNull(animate, true);
            if (customCardViewAction == CustomCardViewAction.SWIPE_LEFT) {
                cardActivity.goToNextCard(animate);
            } else if (customCardViewAction == CustomCardViewAction.SWIPE_RIGHT) {
                cardActivity.goToPreviousCard(animate);
            }
        });
    }

    private void handleListen(JsMessage jsMessage) {
        if (cardId != null && jsMessage.getParams() != null) {
            cardActivity.handleListenAction(ListenAction.fromJsParams(jsMessage.getParams(), cardId));
        }
    }

    /**
     * Runs on the WebView bridge thread that called postMessage. FETCH_AUTH_TOKEN is answered here
     * so the token can be returned to JavaScript, and it is logged to analytics. Every other known
     * action is queued to the UI thread and the call returns "" at once, as it also does for a
     * null message or an unknown action type.
     */
    private String handlePostMessage(JsMessage jsMessage) {
        if (jsMessage != null) {
            String actionType = jsMessage.getActionType();
            CustomCardViewAction cardViewAction = CustomCardViewAction.fromName(actionType);
            if (cardViewAction != null) {
                switch (cardViewAction) {
                    case FETCH_AUTH_TOKEN:
                        String response = getAuthToken();
                        analyticsManager.sendCustomCardAction(cardId, actionType);
                        return response;

                    default:
                        cardActivity.runOnUiThread(() -> dispatchAction(cardViewAction, jsMessage));
                        break;
                }
            }
        }
        return "";
    }

    /**
     * Implemented by the subclass to invoke the named JavaScript function in the card with the
     * given arguments; the params methods use it to push their results back to the page.
     */
    protected abstract void callWebFunction(String function, String... args);

    /**
     * A missing or unknown destination is handled like OPEN_CARD, so the whole params go to
     * openCardFromJs. HEADER_TOPIC and CATEGORY are posted as bus events carrying the topic id and
     * reload flag, either of which may be null.
     */
    private void handleNavigate(JsMessage jsMessage) {
        JsParams params = jsMessage.getParams();
        if (params == null) {
            return;
        }

        String topicId = params.getTopicId();
        Boolean reloadFeed = params.getReloadFeed();
        String destination = params.getDestination();

        CustomCardDestinationType destType = CustomCardDestinationType.Companion.fromKey(destination);
        if (destType == null) {
            cardActivity.openCardFromJs(params);
            return;
        }

        switch (destType) {
            case OPEN_CARD:
                cardActivity.openCardFromJs(params);
                break;

            case HEADER_TOPIC:
                rxBus.post(new OpenHeaderTopic(topicId, reloadFeed, params.getEntityId(), params.getEntitySubId()));
                break;

            case CATEGORY:
                rxBus.post(new OpenCategory(topicId, reloadFeed));
                break;
        }
    }

    /**
     * Posts the same event as the HEADER_TOPIC navigation, reached here through the OPEN_HEADER
     * action.
     */
    private void handleOpenHeader(JsParams params) {
        if (params == null) {
            return;
        }
        String topicId = params.getTopicId();
        Boolean reloadFeed = params.getReloadFeed();
        rxBus.post(new OpenHeaderTopic(topicId, reloadFeed, params.getEntityId(), params.getEntitySubId()));
    }

    private void handlePullToRefresh(JsMessage message) {
        if (message == null || message.getParams() == null) return;
        com.lorvetro.app.network.models.custom_card_js.JsParams params = message.getParams();
        // A missing enabled flag leaves pull-to-refresh enabled.
        boolean refreshable = params.getEnabled() != null ? params.getEnabled() : true;
        cardActivity.setPullToRefreshEnabled(refreshable);
    }

    /**
     * Lets the page check for an app before asking to share to it through shareAppSpecificContent;
     * an empty name is reported as not installed.
     */
    @JavascriptInterface
    @SuppressWarnings("unused")
    public boolean isAppInstalled(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            return Utilities.isPackageInstalled(cardActivity, packageName);
        }
        return false;
    }
    /**
     * Returns the string "1" or "0" rather than a boolean.
     */
    @JavascriptInterface
    @SuppressWarnings("unused")
    public String is_custom_card_at_front() {
        return isDAP() ? "1" : "0";
    }


    /**
     * Entry point for all card actions. Parse errors, including IncompatibleClassChangeError, are
     * logged and yield "". That is also the result for null input and for every action except
     * FETCH_AUTH_TOKEN.
     */
    @JavascriptInterface
    @SuppressWarnings("unused")
    public String postMessage(String message) {
        if (message != null) {
            try {
                JsMessage jsMessage = gson.fromJson(message, JsMessage.class);
                return handlePostMessage(jsMessage);
            } catch (Exception | IncompatibleClassChangeError exception) {
                LogUtils.logErrorWithThrowable("JSInterface", "exception in postMessage", exception);
            }
        }
        return "";
    }

    /**
     * Answers twice: the JSON map is returned to the caller and also sent to a web function. With
     * {"callback":"onParams"} that function gets the bare map. With an empty, unparsable or
     * callback-less request, the map goes to METHOD_NATIVE_CALLBACK wrapped in a ParamsResponse
     * typed TYPE_CARD_PARAMS.
     */
    @JavascriptInterface
    @SuppressWarnings("unused")
    public String getCardParams(String message) {
        ParamsRequest paramsRequest = null;
        try {
            if (!TextUtils.isEmpty(message)) {
                paramsRequest = gson.fromJson(message, ParamsRequest.class);
            }
        } catch (Exception | IncompatibleClassChangeError exception) {
            LogUtils.logErrorWithThrowable("JSInterface", "exception in getCardParams", exception);
        }

        Map<String, Object> properties = buildCardProperties();
        String result = gson.toJson(properties);
        if (paramsRequest == null || TextUtils.isEmpty(paramsRequest.getCallback())) {
            callWebFunction(METHOD_NATIVE_CALLBACK, gson.toJson(new ParamsResponse(TYPE_CARD_PARAMS, properties)));
        } else {
            callWebFunction(paramsRequest.getCallback(), result);
        }

        return result;
    }


    /**
     * Same two-way answer as getCardParams, but with the device properties and TYPE_DEVICE_PARAMS.
     */
    @JavascriptInterface
    @SuppressWarnings("unused")
    public String getDeviceParams(String message) {
        ParamsRequest paramsRequest = null;
        try {
            if (!TextUtils.isEmpty(message)) {
                paramsRequest = gson.fromJson(message, ParamsRequest.class);
            }
        } catch (Exception | IncompatibleClassChangeError exception) {
            LogUtils.logErrorWithThrowable("JSInterface", "exception in getDeviceParams", exception);
        }

        Map<String, Object> properties = buildDeviceProperties();
        String result = gson.toJson(properties);
        if (paramsRequest == null || TextUtils.isEmpty(paramsRequest.getCallback())) {
            callWebFunction(METHOD_NATIVE_CALLBACK, gson.toJson(new ParamsResponse(TYPE_DEVICE_PARAMS, properties)));
        } else {
            callWebFunction(paramsRequest.getCallback(), result);
        }

        return result;
    }

    /**
     * Null input is ignored and parse errors are logged.
     */
    @JavascriptInterface
    @SuppressWarnings("unused")
    public void shareAppSpecificContent(String appShare) {
        if (appShare != null) {
            try {
                handleAppShare(gson.fromJson(appShare, JsAppShare.class));
            } catch (Exception | IncompatibleClassChangeError exception) {
                LogUtils.logErrorWithThrowable("JSInterface", "exception in shareAppSpecificContent", exception);
            }
        }
    }

    /**
     * Unlike handleShare, this requires a package name and sends straight to that app without a
     * chooser; with no package name nothing is shared. Image data again takes precedence over
     * text.
     */
    void handleAppShare(JsAppShare jsAppShare) {
        if (jsAppShare == null || jsAppShare.getParams() == null) {
            return;
        }
        final String text = Utilities.firstNonNull(jsAppShare.getParams().getText(), "");
        String imageData = jsAppShare.getParams().getImageData();
        String packageName = jsAppShare.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            if (!TextUtils.isEmpty(imageData)) {
                shareImage(text, imageData, packageName);
            } else if (!TextUtils.isEmpty(text)) {
                shareText(text, packageName);
            }
        }
    }

    /**
     * Abstract, so the string exposed to the page is defined entirely by each subclass.
     */
    @JavascriptInterface
    @SuppressWarnings("unused")
    public abstract String supportedActions();


    /**
     * Reached on the UI thread from handlePostMessage. Each case hands off to one handler or
     * abstract hook. After the switch, every action is reported to analytics with its wire name,
     * including actions whose handler returned early; an exception from a handler that does not
     * catch its own skips that report.
     */
    @SuppressWarnings("CyclicDependency")
    void dispatchAction(CustomCardViewAction action, JsMessage jsMessage) {
        switch (action) {
            case SWIPE_UP:
                // runOnUiThread runs the move immediately when already on the UI thread, as it is
                // here, so no extra queued step is added.
                cardActivity.runOnUiThread(cardActivity::moveToNextCard);
                break;

            case SWIPE_DOWN:
                cardActivity.runOnUiThread(cardActivity::moveToPreviousCard);
                break;

            case SWIPE_LEFT:
            case SWIPE_RIGHT:
                handleSwipe(action, jsMessage);
                break;

            case SHARE:
                handleShare(jsMessage);
                break;

            case MARK_CARD_FOR_DELETION:
                markCardForDeletion();
                break;

            case TOGGLE_ACTION_BAR:
                toggleActionBar();
                break;

            case OPEN_URL:
                handleOpenUrl(jsMessage);
                break;

            case ANALYTICS:
                handleCustomAnalytics(jsMessage);
                break;

            case DFP_AD_CLICKED:
                onDfpAdClicked();
                break;

            case DFP_AD_CLICKED_WITHOUT_APP_SWITCH:
                onDfpAdClickedWithoutAppSwitch();
                break;

            case RELEVANCY_SELECTED:
                cardActivity.onRelevancyUpdate(jsMessage);
                break;

            case MAGAZINE_SHARE:
                cardActivity.shareJsImages(jsMessage, cardId);
                break;

            case PULL_TO_REFRESH:
                handlePullToRefresh(jsMessage);
                break;

            case CONFIG_REFRESH:
                triggerConfigSync();
                break;

            case OVERLAY_CONFIG_UPDATE:
                handleOverlayConfigUpdate(jsMessage);
                break;

            case OPEN_ACTIVITY:
                handleOpenActivity(jsMessage);
                break;

            case VIBRATE:
                handleVibrate(jsMessage);
                break;

            case LOGIN:
                handleLogin(jsMessage);
                break;

            case BOOKMARK:
                handleBookmark(jsMessage);
                break;

            case HEADER_REFRESH:
                sendHeaderRefresh();
                break;

            case OPEN_HEADER:
                handleOpenHeader(jsMessage.getParams());
                break;

            case RELOAD_CARD:
                reloadCard();
                break;

            case INSHORTS_LISTEN:
                handleListen(jsMessage);
                break;

            case CARD_PROGRESS:
                handleCardProgress(jsMessage);
                break;

            case CLEAR_EXTRA_DATA:
                handleClearExtraData(jsMessage);
                break;

            case NAVIGATE:
                handleNavigate(jsMessage);
                break;

            case FEED_REFRESH:
                sendRefreshFeed();
                break;
            case SHARE_MEDIA:
                cardActivity.shareJsMedia(jsMessage, cardId);
                break;

            case REQUEST_PERMISSIONS:
                handlePermissionRequest(jsMessage);
                break;
        }

        analyticsManager.sendCustomCardAction(cardId, action.getWireName());
    }

    /**
     * One-shot hand-off: returns the params saved by the last login request and clears them, so a
     * second call returns null until another LOGIN with startLogin arrives.
     */
    public JsParams getParamsToProcess() {
        JsParams jsParams = params;
        params = null;
        return jsParams;
    }

}
