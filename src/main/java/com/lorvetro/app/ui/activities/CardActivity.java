/*
 * Provides the shared base for activities that page through cards, with default hooks that do
 * nothing, plus concrete login, payment, media-pick, link-opening and sharing flows. Results from
 * the three activity-result launchers are not handled here; they are posted on the view model's
 * rxBus as events. Sharing first shows a progress dialog, then downloads media or renders a bitmap
 * on an RxJava io thread, writes temporary files and opens a system chooser. The progress dialog
 * is dismissed on the main thread when the work completes or fails. Navigation helpers build on
 * getPosition, setCardState and the view model's adapter and card count, which subclasses are
 * expected to supply.
 */
package com.lorvetro.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.util.Supplier;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.solnotra.sdk.auth.AuthActivity;
import com.solnotra.sdk.auth.AuthActivityContract;
import com.solnotra.sdk.auth.domain.AuthSDK;
import com.solnotra.sdk.auth.domain.model.AuthResult;
import com.solnotra.sdk.mediaplayer.youtubeplayer.YouTubePlayerHelper;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.BaseFullPageAdsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.events.LoginEvent;
import com.lorvetro.app.events.PaymentEvents;
import com.lorvetro.app.events.VisualMediaSelectedEvent;
import com.lorvetro.app.models.ActivityOpenData;
import com.lorvetro.app.models.CardClickData;
import com.lorvetro.app.models.CardShareData;
import com.lorvetro.app.models.ListenAction;
import com.lorvetro.app.models.MediaShareData;
import com.lorvetro.app.models.Pugmark;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.models.cards.CancellationFeedbackCard;
import com.lorvetro.app.models.cards.CancellationFeedbackCardData;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.OtherCardsData;
import com.lorvetro.app.models.cards.deck.DeckCard;
import com.lorvetro.app.network.models.config.MatchLiveData;
import com.lorvetro.app.network.models.custom_card_js.JsMessage;
import com.lorvetro.app.network.models.custom_card_js.JsParams;
import com.lorvetro.app.network.models.payments.PaymentDetails;
import com.lorvetro.app.network.models.payments.SpacesPaymentPlans;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.ActivityOpenTransition;
import com.lorvetro.app.ui.customView.liveScore.bottomBar.LiveScoreView;
import com.lorvetro.app.ui.customView.youtube.YoutubeView;
import com.lorvetro.app.ui.fragments.bottomsheet.ConfirmationBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.ShareMagazineBottomSheet;
import com.lorvetro.app.ui.fragments.bottomsheet.ShareMagazineBottomSheetVM;
import com.lorvetro.app.utils.AuthHelper;
import com.lorvetro.app.utils.DiskUtils;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.Triple;
import kotlin.Unit;

/**
 * Generic base for card-pager activities, parameterised by the data-binding type and a view model
 * that must extend CardActivityViewModel, since the code here reads its adapter, rxBus,
 * analyticsManager, preferenceManager and pendingCount.
 */
public abstract class CardActivity<BINDING extends ViewDataBinding, VM extends CardActivityViewModel>
        extends BaseAppCompatActivity<BINDING, VM> implements CardActivityNavigator {

    /**
     * The fully qualified class name is the log tag for the Log calls in the sharing helpers.
     */
    private static final String TAG = CardActivity.class.getName();

    /**
     * Final and assigned in the constructor, because registerForActivityResult must be called
     * before the activity reaches the STARTED state. The result is forwarded to onPaymentResult.
     */
    public final ActivityResultLauncher<Intent> paymentLauncher ;

    /**
     * Photo-picker launcher whose chosen Uri, which may be null when nothing is picked, is
     * forwarded to onVisualMediaSelected.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> visualMediaLauncher ;

    /**
     * Login launcher driven by AuthActivityContract with a Unit input. Its AuthResult reaches
     * onLoginResult.
     */
    public final ActivityResultLauncher<Unit> authLauncher ;

    /**
     * Set by setYoutubeView and released and cleared in onDestroy.
     */
    private YoutubeView youtubeView;

    /**
     * Set by setYouTubePlayerHelper. onDestroy releases both the helper and its player view, then
     * drops the reference.
     */
    private YouTubePlayerHelper youTubePlayerHelper;


    static {
        // Lets AppCompat inflate vector drawables from resources. Running it in a static block
        // makes it take effect once, when the class loads, before any subclass inflates layouts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Not assigned here, yet onCreate, getLiveScoreDimen and openClickUrl read it, so it must be
     * populated by the time super.onCreate returns.
     */
    PreferenceManager preferenceManager;

    /**
     * Used only by handleListenAction; it must be set before that method is called.
     */
    HomeFeedListenManager homeFeedListenManager;

    /**
     * All three launchers are registered during construction, which satisfies the rule that
     * registration happens before the activity starts and keeps them usable after recreation.
     */
    public CardActivity() {
        super();
        paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->{
            onPaymentResult(result);
        });
        visualMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                this::onVisualMediaSelected
        );
        authLauncher = registerForActivityResult(new AuthActivityContract(),this::onLoginResult);
    }

    /**
     * A login result is posted as an event when the user is already logged in, or else when it
     * carries a non-null token. A null result, or one without a token while logged out, is
     * silently dropped.
     */
    protected void onLoginResult(AuthResult authResult) {
        if(FirebaseUserUtils.isLoggedIn()){
            viewModel.rxBus.post(new LoginEvent.FirebaseLoginResult(authResult));
            return;
        }
        // The null check comes before getToken, so a cancelled launch that returns null does not
        // throw.
        if(authResult!=null&&authResult.getToken()!=null){
            viewModel.rxBus.post(new LoginEvent.FirebaseLoginResult(authResult));
            return;
        }
    }

    /**
     * Wraps the raw ActivityResult, including its result code and data Intent, in a payment event
     * for rxBus subscribers.
     */
    private void onPaymentResult(ActivityResult result) {
        viewModel.rxBus.post(new PaymentEvents.RazorpayPaymentResult(result));
    }

    /**
     * Forwards the picked media Uri, which can be null if the user backs out, as an event on
     * rxBus.
     */
    private void onVisualMediaSelected(Uri uri) {
        viewModel.rxBus.post(new VisualMediaSelectedEvent(uri));
    }

    /**
     * Holds the most recently shown share-choice sheet. It is replaced each time shareCardData or
     * shareMediaData shows a new one.
     */
    ShareMagazineBottomSheet shareMagazineBottomSheet;

    /**
     * Hook with an empty body here. Subclasses decide how ads are toggled for the feed or for
     * other screens.
     */
    public void setAdsEnabled(boolean enableAd, boolean forFeeds) {
        // Overridden from other activities
    }

    @Override
    public boolean isFullStoryVisible() {
        return false;
    }

    @Override
    public void setFullStoryVisible(boolean visible) {
        // Overridden from other activities
    }

    public void goToPreviousCard(boolean userAction) {
        // Overridden from other activities
    }

    public void goToNextCard(boolean userAction) {
        // Overridden from other activities
    }

    public void onNewsOpened(News news) {
        // Overridden from other activities
    }

    public void setPagingEnabledFromCaller(boolean enable) {
        // Overridden from other activities
    }

    public void showBottomBar(boolean show) {
        // Overridden from other activities
    }

    public void updateFeedState(boolean feedEmpty) {
        // Overridden from other activities
    }

    /**
     * Returns false in the base class, so callers see an unattached state unless a subclass
     * overrides it.
     */
    public boolean isAttached() {
        return false; // Will be overridden from other activities
    }

    @Override
    public void setCardState(int position, boolean setValue) {
        // Overridden from other activities
    }

    @Override
    public void setFooterVisible(Boolean visible) {
        // Overridden from other activities
    }

    public void updateContentState(boolean enable) {
        // Overridden from other activities
    }

    /**
     * -1 means no current card. In the base class, getCurrentCardView therefore asks the adapter
     * for position -1, moveToPreviousCard does nothing, and getViewedCardCount returns 0.
     */
    @Override
    public int getPosition() {
        return -1;
    }

    public void onCloseCard() {
        // Overridden from other activities
    }

    /**
     * Asks the view model's adapter for the card view's index, so the adapter must already be set.
     */
    public int getCardPosition(CardView newsCardView) {
        return viewModel.getAdapter().indexOf(newsCardView);
    }

    /**
     * Uses the per-tenant message stored in preferences when there is one. An empty or null stored
     * value falls back to the tenant's built-in string: H8 for a bookmark, G8 for a removed
     * bookmark.
     */
    public String getBookmarkOrUnbookmarkMessage(boolean isBookmarked, Tenant tenant) {
        if (isBookmarked) {
            String message = viewModel.preferenceManager.getBookmarkMessage(tenant);
            return TextUtils.isEmpty(message) ? Utilities.getTenantString(this, tenant, R.string.H8) : message;
        } else {
            String unBookmarkMessage = viewModel.preferenceManager.getUnbookmarkMessage(tenant);
            return TextUtils.isEmpty(unBookmarkMessage) ? Utilities.getTenantString(this, tenant, R.string.G8) : unBookmarkMessage;
        }
    }

    @Override
    public CardActivity getActivity() {
        return this;
    }

    /**
     * Parses the match-details JSON saved in preferences and lets LiveScoreView choose a dimension
     * resource for that match's template. applyBottomMargin uses the result as a resource id.
     */
    private int getLiveScoreDimen(){
        String matchDetail = preferenceManager.getMatchDetails();
        MatchLiveData matchLiveData = MatchLiveData.fromJson(matchDetail);
        return LiveScoreView.getTemplateDimen(matchLiveData);
    }

    /**
     * Sets the view's bottom margin to clear the footer, plus fixed gaps of 8dp and 22dp. The
     * view's layout params must be MarginLayoutParams, or the cast below throws.
     */
    public void applyBottomMargin(Context context, View view, boolean isLastCard, boolean isLiveScoreCard, boolean isNewsCard,
                                  boolean isTopicCard, boolean isDeckCard) {
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();


        // Both fixed gaps are converted with the context's display metrics. At a density of 2, 8dp
        // becomes 16px and 22dp becomes 44px.
        int smallMargin = Utilities.dpToPxWithMetrics(8, context.getResources().getDisplayMetrics());
        int pugmarkMargin = Utilities.dpToPxWithMetrics(22, context.getResources().getDisplayMetrics());
        // The footer dimension is picked by flag priority: last card first, then live score, news,
        // topic and deck, with j1 as the default. Only the first true flag counts, so a last card
        // that is also a news card gets R0.
        int footerMarginResId = R.dimen.j1;
        if (isLastCard) {
            footerMarginResId = R.dimen.R0;
        }else if(isLiveScoreCard){
            // Unlike the other branches, this resource id comes from the stored match data rather
            // than a fixed constant.
            footerMarginResId =  getLiveScoreDimen();
        }
        else if(isNewsCard){
            footerMarginResId = R.dimen.h;
        }
        else if (isTopicCard) {
            footerMarginResId = R.dimen.n1;
        }else if(isDeckCard){
            footerMarginResId = R.dimen.m1;
        }
        // Example: if the chosen dimen resolves to 100px at density 2, totalMargin is 100 + 16 +
        // 44 = 160px.
        int footerMargin = displayAgent.getDimenPx(context, footerMarginResId);
        int totalMargin = footerMargin + smallMargin + pugmarkMargin;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Returning early avoids calling setLayoutParams, which would request a new layout pass
        // even though nothing changed.
        if (marginLayoutParams.bottomMargin == totalMargin) {
            // Margin already up to date
            return;
        }
        // The params object is changed in place, then set again so the view re-lays itself out
        // with the new margin.
        marginLayoutParams.bottomMargin = totalMargin;
        view.setLayoutParams(marginLayoutParams);
    }

    public void setYoutubeView(final YoutubeView youtubeView) {
        this.youtubeView = youtubeView;
    }

    /**
     * Builds a Card from a web-page message and opens it in SingleCardActivity. The type must be
     * non-null, since switching on a null String throws.
     */
    public void openCardFromJs(JsParams params) {

        String type = params.getType();
        String subTopicName = null;
        // The topic id attached to the built cards comes only from HomeActivity's current header
        // topic relation key. In any other activity, or when the toolbar data or header topic is
        // missing, it stays null.
        if (this instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) this;
            if (homeActivity.getCurrentToolbarData()!=null
                    &&homeActivity.getCurrentToolbarData().getHeaderTopic()!=null){
                subTopicName = homeActivity.getCurrentToolbarData().getHeaderTopic().getRelationKey();
            }
        }
        Card card;
        // Any type other than the three named ones falls through to the payment card branch, so an
        // unknown type still opens a payment card.
        switch (type) {
            case "SUBSCRIPTION_CARD":
                OtherCard subscriptionCard = new OtherCard();
                subscriptionCard.setCategory(params.getCategory());
                subscriptionCard.setFeature(params.getFeature());
                subscriptionCard.setType("SUBSCRIPTION_CARD");
                subscriptionCard.setTopicId(subTopicName);
                card = new OtherCardsData(subscriptionCard);
                break;

            case "LOGIN_CARD":
                OtherCard loginCard = new OtherCard();
                loginCard.setImageUrl(params.getImageUrl());
                loginCard.setType("LOGIN_CARD");
                loginCard.setTopicId(subTopicName);
                card = new OtherCardsData(loginCard);
                break;
            // Maps the message fields onto the feedback card: the card id becomes the plan id, the
            // entity id the subscription id, and the category the source.
            case "CANCELLATION_FEEDBACK_CARD":
                CancellationFeedbackCardData cardData = new CancellationFeedbackCardData();
                cardData.setPlanId(params.getCardId());
                cardData.setSubscriptionId(params.getEntityId());
                cardData.setSoucre(params.getCategory());
                cardData.setState(params.getState());
                Gson gson = new Gson();
                // Gson parses the extras JSON into the feedback data. A null extras string yields
                // null feedback data rather than an error.
                SpacesPaymentPlans.CancellationFeedbackData feedbackData = gson.fromJson(params.getExtrasJson(), SpacesPaymentPlans.CancellationFeedbackData.class);
                cardData.setFeedbackData(feedbackData);
                card = new CancellationFeedbackCard(cardData);
                break;
            case "PAYMENT_CARD":
            default:
                OtherCard paymentCard = new OtherCard();
                paymentCard.setCategory(params.getCategory());
                paymentCard.setFeature(params.getFeature());
                paymentCard.setType("PAYMENT_CARD");
                paymentCard.setTopicId(subTopicName);
                card = new OtherCardsData(paymentCard);
        }
        openSingleCard(card);
    }

    /**
     * Opens a card's click URL either in the in-app web view or outside the app. A null click data
     * or an empty URL does nothing, and any exception is logged and swallowed.
     */
    public void openClickUrl(CardClickData cardClickData) {
        if (cardClickData == null) return;
        try {
            String url = cardClickData.getClickUrl();
            if (TextUtils.isEmpty(url)) return;
            // The open-outside flag chooses between in-app and external opening. The browser
            // preference only matters once opening outside is chosen.
            boolean isChrome = cardClickData.getOpenOutside();
            boolean shouldOpenInChrome = cardClickData.getPreferChrome();

            // The in-app path goes through openWebView on the UI thread. openWebView does nothing
            // here unless a subclass overrides it.
            if (!isChrome) {
                runOnUiThread(() -> openWebView(url, preferenceManager.getTenant(), false,
                        null, cardClickData.getCardId(), null));
                return;
            }

            // Preferring a browser builds two view intents: one pinned to a specific browser
            // package and one generic. findResolvableIntent picks from that list in order, and
            // when it returns null the generic intent is started anyway.
            if (shouldOpenInChrome) {
                Intent chromeIntent = IntentHelper.viewIntent(url);
                chromeIntent.setPackage("com.android.chrome");
                Intent intent = IntentHelper.viewIntent(url);
                Intent chosenIntent = IntentHelper.findResolvableIntent(this, Arrays.asList(chromeIntent, intent));
                if (chosenIntent == null) {
                    startActivity(intent);
                } else {
                    startActivity(chosenIntent);
                }
            } else {
                // Without the browser preference, the URL is handed to IntentHelper.openIntentUri,
                // which decides how to launch it.
                IntentHelper.openIntentUri(this, url);
            }
        } catch (Exception e) {
            // Failures such as a missing handler for the intent are only logged; the user sees no
            // message.
            LogUtils.logErrorWithThrowable("CardActivity","exception in openUrl",e);
        }
    }

    /**
     * Empty in the base class, so openClickUrl's in-app path has no effect unless a subclass fills
     * this in.
     */
    public void openWebView(final String clickUrl, final Tenant tenant, final boolean shouldPaginate,
                            final WebviewLinkHandler webviewLinkHandler,
                            final String cardId, final String jsPath) {
    }

    @Override
    public void onAuthStep() {
        // Requests login offering every option. onLoginRequired shows a toast instead when the
        // user is already logged in.
        onLoginRequired(AuthHelper.allOptions);
    }

    @Override
    public void showMessage(final String msg) {
        // Overridden from other activities
    }

    public void onNotificationsTapped() {
        // Overridden from other activities
    }

    @Override
    public void showProgress() {
        // Overridden from other activities
    }

    @Override
    public void hideProgress() {
        // Overridden from other activities
    }

    @Override
    public boolean isFooterShowing() {
        return false; // Will be overridden from other activities
    }

    @Override
    public void onCardUpdated() {
        // Overridden from other activities
    }

    @Override
    public CardView getAdjacentCardView(int offset) {
        return null; // Will be overridden from other activities
    }

    /**
     * The null check makes this a no-op before the adapter is set up. hideCardLoader below follows
     * the same rule.
     */
    @Override
    public void dismissCard() {
        if (viewModel.getAdapter() != null) {
            viewModel.getAdapter().dismissCard();
        }
    }

    @Override
    public void hideCardLoader() {
        if (viewModel.getAdapter() != null) {
            viewModel.getAdapter().hideCardLoader();
        }
    }

    public void onSubTopicRefresh() {
        // Overridden from other activities
    }

    public boolean isBannerShown() {
        return false; // Will be overridden from other activities
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prevents screenshots and screen recording of sensitive data
        if (preferenceManager.isDisableScreenshots()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }


    /**
     * Does nothing unless the display agent reports immersive mode. Otherwise it lays content
     * behind the system bars and hides both bars.
     */
    protected void enterImmersiveMode() {
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        if (!displayAgent.isImmersiveMode()) return;
        // Sticky immersive mode lets a swipe reveal the bars temporarily; they hide again on their
        // own without clearing these flags. The LAYOUT_STABLE and LAYOUT_* flags keep the content
        // size from jumping when the bars appear.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Sticky mode
                        |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide bottom navigation
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    public void setYouTubePlayerHelper(final YouTubePlayerHelper youTubePlayerHelper) {
        this.youTubePlayerHelper = youTubePlayerHelper;
    }

    /**
     * super.onDestroy runs first; the player objects are released afterwards. Nulling the fields
     * keeps getYoutubeView and getYouTubePlayerHelper from handing out released objects.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (youtubeView != null) {
            youtubeView.releaseView();
            youtubeView = null;
        }
        // The helper is released with true first, then its player view is released separately;
        // both are needed to free the player.
        if (youTubePlayerHelper != null) {
            youTubePlayerHelper.release(true);
            youTubePlayerHelper.getPlayerView().release();
            youTubePlayerHelper = null;
        }
    }

    /**
     * Runs when a shared-element transition returns to this activity. A RESULT_OK return moves the
     * current news card's gallery to the image the user last viewed.
     */
    @Override
    public void onActivityReenter(final int resultCode, final Intent data) {
        super.onActivityReenter(resultCode, data);

        // Sync the gallery position returned by the image gallery
        if (resultCode == Activity.RESULT_OK) {
            // A missing Intent, or a missing extra, leaves the position at 0, the first gallery
            // image.
            int position = 0;
            if (data != null) {
                position = data.getIntExtra("IMAGE_GALLERY_POSITION_EXTRA", 0);
            }
            CardView cardView = getCurrentCardView();
            // The instanceof test already rejects null, and only NewsCardView has a gallery to
            // update.
            if (cardView != null && cardView instanceof NewsCardView) {
                ((NewsCardView) cardView).updateGalleryPosition(position);
            }
        }
    }

    /**
     * Downloads every image URL at full size on an io thread, saves each as a JPEG at quality 80,
     * and opens a chooser to share them all together with the card text.
     */
    private void shareImageUrls(final List<String> imageUrls, final String cardShareText) {

        // The dialog is shown on the calling thread before the background work starts.
        // doOnComplete or doOnError dismisses it on the main thread.
        UIUtils.showProgressDialog(this,"Please wait ...");

        List<File> shareFiles = new ArrayList<>();

        // subscribeOn(io) runs this action off the main thread, so the blocking Glide get() calls
        // are allowed. observeOn(mainThread) makes the completion and error callbacks run on the
        // main thread.
        Completable.fromAction(() -> {
            try {
                int i = 0;
                // imageUrls must be non-null; entries equal to the "no_image" marker are skipped.
                for (final String shareUrl : imageUrls) {
                    // i counts only saved images, so file numbers have no gaps. For [a, no_image,
                    // b], the files are named with suffixes _0 and _1.
                    if (!shareUrl.equals("no_image")) {
                        String imgName = StringUtils.getString(this,
                                R.string.p)+ "_" + i+ ".jpg";
                        // SIZE_ORIGINAL asks Glide for the full-resolution bitmap, and get()
                        // blocks until it is loaded or fails.
                        Bitmap bitmap = GlideApp.with(this)
                                .asBitmap()
                                .load(shareUrl)
                                // Setting width and height to SIZE_ORIGINAL for getting full quality
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                        File file = DiskUtils.storeTempJpegImage(this, imgName, bitmap, 80);
                        shareFiles.add(file);
                        i++;
                    }
                }
                // The chooser is started only after every image has been saved, so one failed
                // download cancels the whole share.
                startActivity(Intent.createChooser(
               Sharer.createImagesShareIntent(this, shareFiles, null, "Crisp news in 60 words", "newsbrief", cardShareText),
                       "Share via"));
            } catch (ExecutionException e) {
                // Both checked exceptions are rethrown so the Completable errors and doOnError
                // shows the share-failure toast.
                e.printStackTrace();
                throw e;
            } catch (InterruptedException e) {
                e.printStackTrace();
                throw e;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgressDialog)
                .doOnError(throwable -> {
                    hideProgressDialog();
                    showShareError();
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Shares every item of a mixed image, GIF and video list in the original order. Items that
     * download become files; GIFs and videos that fail are kept as plain URLs.
     */
    private void shareMixedMedia(final List<String> mediaUrls, final List<MediaShareData.MediaType> mediaTypes, final String cardShareText) {
        UIUtils.showProgressDialog(this, viewModel.getContext().getString(R.string.m5));
        List<Pair<File, Integer>> imageFiles = new ArrayList<>();
        List<Pair<File, Integer>> mediaFiles = new ArrayList<>();
        // Each list pairs an item with its original index, so shareMultipleMedia can restore the
        // source order after grouping by kind.
        List<Pair<String, Integer>> urls = new ArrayList<>(); // GIF/video URLs that could not be downloaded
        
        Completable.fromAction(() -> {
            try {
                // Both lists must be non-null and the same length. Otherwise nothing is collected,
                // and shareMultipleMedia still runs with three empty lists.
                if (mediaUrls != null && mediaTypes != null && mediaUrls.size() == mediaTypes.size()) {
                    for (int i = 0; i < mediaTypes.size(); i++) {
                        MediaShareData.MediaType type = mediaTypes.get(i);
                        String url = mediaUrls.get(i);
                        switch (type) {
                            case GIF:
                                // Try downloading GIF, fallback to URL if failed
                                File gifFile = createVideoFile(url, ".gif", i);
                                // A GIF counts as downloaded only if a file came back and exists
                                // on disk. Anything else keeps the source URL so the item is still
                                // shared as a link.
                                if (gifFile != null && gifFile.exists()) {
                                    mediaFiles.add(new Pair<>(gifFile, i));
                                } else {
                                    urls.add(new Pair<>(url, i));
                                }
                                break;
                            // Images have no URL fallback: when createImageFile returns null, the
                            // item is left out of the share entirely.
                            case IMAGE:
                                File imageFile = createImageFile(url, i);
                                if (imageFile != null) {
                                    imageFiles.add(new Pair<>(imageFile, i));
                                }
                                break;
                            case VIDEO:
                                // Try downloading video, fallback to URL if failed
                                File videoFile = createVideoFile(url, ".mp4", i);
                                if (videoFile != null && videoFile.exists()) {
                                    mediaFiles.add(new Pair<>(videoFile, i));
                                } else {
                                    urls.add(new Pair<>(url, i));
                                }
                                break;
                        }
                    }
                }
                
                // Start multiple media type intent
                shareMultipleMedia(imageFiles, mediaFiles, urls, cardShareText);

            } catch (Exception e) {
                // Exceptions are caught inside the action, so the Completable still completes and
                // doOnComplete dismisses the dialog.
                Log.e(TAG, e.getMessage()!=null?e.getMessage():e.toString());
                showShareError();
            }
        }).observeOn(AndroidSchedulers.mainThread())
          .doOnComplete(this::hideProgressDialog)
          .doOnError(t -> {
              hideProgressDialog();
              showShareError();
          }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Shares the single item at currentIndex according to its type. An index outside either list
     * returns without showing anything.
     */
    private void shareMediaAt(final List<String> mediaUrls, final List<MediaShareData.MediaType> mediaTypes, final int currentIndex, final String cardShareText){

        if(mediaUrls == null || mediaUrls.size() <= currentIndex||mediaTypes==null||mediaTypes.size()<=currentIndex){
            return;
        }

        final String currentMediaUrl = mediaUrls.get(currentIndex);

        final MediaShareData.MediaType sourceType = mediaTypes.get(currentIndex);

        // An image is loaded as a bitmap by a Glide supplier and goes through shareBitmap. A GIF
        // or video is downloaded as a file and goes through shareMediaFile.
        switch (sourceType){
            case IMAGE:
                shareBitmap(Utils.glideBitmapSupplier(this, currentMediaUrl), cardShareText);
                break;
            case GIF:
                shareMediaFile(currentMediaUrl, cardShareText, MediaShareData.MediaType.GIF);
                break;
            case VIDEO:
                shareMediaFile(currentMediaUrl, cardShareText, MediaShareData.MediaType.VIDEO);
                break;
        }
    }

    /**
     * Downloads one image at full size and saves it as a JPEG at quality 80. The "no_image"
     * marker, or any failure, yields null.
     */
    private File createImageFile(String imageUrl, int index) {
        if (imageUrl.equals("no_image")) {
            return null;
        }
        try {
            // The index is part of the name, so items from the same share get distinct file names.
            String imgName = StringUtils.getString(this, R.string.p)+ "_img_" + index + ".jpg";
            Bitmap bitmap = GlideApp.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            return DiskUtils.storeTempJpegImage(this, imgName, bitmap, 80);
        } catch (Exception e) {
            Log.d(TAG, "Error while creating single image bitmap is: " + e.getMessage());
            return null;
        }
    }

    /**
     * Saves the remote media under a name built from the index and the given extension. Any
     * exception is logged and turned into null, which callers treat as a failed download.
     */
    private File createVideoFile(String videoUrl, String extension, int index) {
        try {
            String videoName = StringUtils.getString(this, R.string.p)+ "_video_" + index + extension;
            return DiskUtils.storeTempVideo(this, videoName, videoUrl);
        } catch (Exception e) {
            Log.d(TAG, "Error while creating single video file is:" + e.getMessage());
            return null;
        }
    }

    /**
     * Merges the three lists into (index, file, url) triples and sorts them by index. Example:
     * images at 0 and 2 plus a failed video at 1 give (0, file), (1, url), (2, file).
     */
    private void shareMultipleMedia(List<Pair<File, Integer>> imageFiles, List<Pair<File, Integer>> mediaFiles, List<Pair<String, Integer>> urls, String cardShareText) {
        try {
            List<Triple<Integer, File, String>> allMediaData = new ArrayList<>();
            
            // Add images with their files
            for (Pair<File, Integer> i : imageFiles) {
                allMediaData.add(new Triple<>(i.second, i.first, null));
            }
            
            // Add media files (GIFs/videos) with their files
            for (Pair<File, Integer> m : mediaFiles) {
                allMediaData.add(new Triple<>(m.second, m.first, null));
            }
            
            // Add URLs
            for (Pair<String, Integer> u : urls) {
                allMediaData.add(new Triple<>(u.second, null, u.first));
            }

            // Sort by position to maintain original order
            allMediaData.sort(Comparator.comparingInt(Triple::getFirst));
            
            // Sharer.createMultipleShareIntent receives each entry with either a file or a URL
            // set, never both.
            Intent intent = Sharer.createMultipleShareIntent(allMediaData, cardShareText);
            // This method is reached from an io thread, so the chooser is started via
            // runOnUiThread.
            runOnUiThread(() -> {
                startActivity(Intent.createChooser(intent, "Share via"));
            });
            
        } catch (Exception e) {
            Log.d(TAG, "Error while startMultipleMediaTypeIntent is:" + e.getMessage());
            showShareError();
        }
    }

    /**
     * The toast text is fixed here; all sharing paths use it for every failure.
     */
    private void showShareError() {
        UIUtils.showToastNow(this, "Unable to share, Try again!", Toast.LENGTH_SHORT);
    }

    /**
     * Runs the bitmap supplier on an io thread, since it may block on a download. The bitmap is
     * saved as a JPEG at quality 80 and shared in a chooser with the card text.
     */
    private void shareBitmap(final Supplier<Bitmap> currentCardView, final String cardShareText) {
        UIUtils.showProgressDialog(this,"Please wait ...");

        Completable.fromAction(()->{
            try {
                // A null bitmap shows the error and returns normally, so the Completable completes
                // and the dialog is still dismissed.
                Bitmap bitmap = currentCardView.get();
                if (bitmap == null) {
                    showShareError();
                    return;
                }
                // The file name has no index, so each single-card share uses the same temporary
                // name.
                String imgName = StringUtils.getString(this, R.string.p)+ ".jpg";
                File file = DiskUtils.storeTempJpegImage(this, imgName, bitmap, 80);
                startActivity(Intent.createChooser(
                        Sharer.createImageShareIntent(this, file, null, "Crisp news in 60 words", "newsbrief", cardShareText),
                        "Share via"));
            }catch (Exception e){
                e.printStackTrace();
                showShareError();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgressDialog)
                .doOnError(throwable -> {
                    hideProgressDialog();
                    showShareError();
                }).subscribeOn(Schedulers.io())
                .subscribe();

    }

    /**
     * Downloads one GIF or video to a temporary file and shares it with the card text. An empty or
     * null URL fails at once, before any progress dialog is shown.
     */
    private void shareMediaFile(final String mediaUrl, final String cardShareText, final MediaShareData.MediaType mediaType){
        if (TextUtils.isEmpty(mediaUrl)) {
            showShareError();
            return;
        }
        
        UIUtils.showProgressDialog(this, viewModel.getContext().getString(R.string.m5));
        
        // Only GIF maps to .gif; any other type, including IMAGE, is saved with .mp4.
        String extension = mediaType == MediaShareData.MediaType.GIF ? ".gif" : ".mp4";
        
        Completable.fromAction(() -> {
            try {
                File mediaFile=null;
                // Create temporary file and download content
                String fileName = StringUtils.getString(this, R.string.p) + extension;
                mediaFile = DiskUtils.storeTempVideo(this, fileName, mediaUrl);
                
                // Both a null result and a file that was not written count as failure and show the
                // share-error toast.
                if (mediaFile != null && mediaFile.exists()) {
                    startActivity(Intent.createChooser(
                            Sharer.createVideoShareIntent(this, mediaFile, null,
                                    "Crisp news in 60 words", "newsbrief", cardShareText),
                            "Share via"));
                } else {
                    showShareError();
                }
                
            } catch (Exception e) {
                Log.e(TAG, e.getMessage()!=null?e.getMessage():e.toString());
                showShareError();
            }
        }).observeOn(AndroidSchedulers.mainThread())
          .doOnComplete(this::hideProgressDialog)
          .doOnError(t -> {
              hideProgressDialog();
              showShareError();
          }).subscribeOn(Schedulers.io())
                .subscribe();
    }
    
    private void hideProgressDialog() {
        UIUtils.dismissProgressDialog(this);
    }


    public void showEmptyState(final String message, final int drawableResId) {
        // Overridden from other activities
    }

    public void showFeedLoading() {
        // Overridden from other activities
    }

    /**
     * Only focus gains are passed on, through onFocusGained; focus loss is ignored here.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // We call onFocusGained() only when this method is called with
        // hasFocus as true
        if (hasFocus) {
            onFocusGained();
        }
    }

    protected void onFocusGained() {
        // Overridden from other activities
    }

    /**
     * Delegates to the view model, which owns the full-page ads manager.
     */
    public BaseFullPageAdsManager getFullPageAdsManager() {
        return viewModel.getFullPageAdsManager();
    }

    /**
     * Forwards a relevancy choice from a web card to the view model. A message without params, or
     * with an empty tag or selected option, is ignored.
     */
    public void onRelevancyUpdate(final JsMessage jsMessage) {
        JsParams jsParams = jsMessage.getParams();
        if (jsParams == null
                || TextUtils.isEmpty(jsParams.getTag())
                || TextUtils.isEmpty(jsParams.getSelectedOption()))
            return;
        viewModel.updateRelevancy(jsParams.getTag(), jsParams.getSelectedOption());
    }

    public void setCurrentPageCardView(CardView cardView) {
        // Overridden from other activities
    }

    @Override
    public CardView getCurrentCardView() {
        return getCardViewAt(getPosition());
    }

    /**
     * Looks up the view through the view model's adapter, which must be set before this is called.
     */
    @Override
    public CardView getCardViewAt(int position) {
        return viewModel.getAdapter().getViewAt(position);
    }

    public CardActivityViewModel getViewModel() {
        return viewModel;
    }

    public YouTubePlayerHelper getYouTubePlayerHelper() {
        return youTubePlayerHelper;
    }

    public YoutubeView getYoutubeView() {
        return youtubeView;
    }

    /**
     * Opens the deck card screen with request code 10004 and custom slide animations, then tells
     * the current card it is no longer selected.
     */
    public void openDeckCard(DeckCard deckCard, Boolean isRandom) {
        Intent intent = DeckCardActivity.createIntentWithCard(this, deckCard, isRandom);
        startActivityForResult(intent, 10004);
        overridePendingTransition(R.anim.e, R.anim.g);
        // The current card view can be null, for example when the position is -1, so the deselect
        // call is guarded.
        CardView cardView = getCurrentCardView();
        if(cardView!=null){
            cardView.onSelectedChanged(false);
        }
    }

    /**
     * Shares a card's content. With more than one share image, the user chooses between this card
     * and the whole set; otherwise the current card's bitmap is shared directly. A null argument
     * does nothing.
     */
    public void shareCardData(final CardShareData cardShareData) {

        if (cardShareData == null) {
            return;
        }

        final String cardId = cardShareData.getCardId();
        final List<String> shareImages = cardShareData.getAllShareImages();
        final int currentIndex = cardShareData.getPosition();
        final String msgText = cardShareData.getText();
        final Supplier<Bitmap> currentCardView = cardShareData.getBitmapSupplier();



        // The choice sheet appears only for two or more images. A null list, or a list with one
        // image, goes straight to the single-bitmap share.
        if (shareImages != null && shareImages.size() > 1) {

            // Empty or null custom labels fall back to the fixed English texts.
            String onlyThisCard = TextUtils.isEmpty(cardShareData.getCardShareText())?"Only this card":cardShareData.getCardShareText() ;
            String entireMag = TextUtils.isEmpty(cardShareData.getMagazineShareText())?"Entire Magazine":cardShareData.getMagazineShareText() ;

            shareMagazineBottomSheet = new ShareMagazineBottomSheet.Builder()
                    .setContent(onlyThisCard, entireMag)
                    .setClickListener(
                            new ShareMagazineBottomSheetVM.ClickListener() {
                                @Override
                                public void onPrimaryClick() {
                                    // The analytics event is sent only when the user picks an
                                    // option, so dismissing the sheet records nothing.
                                    viewModel.analyticsManager.sendShareMagazineCard(cardId,currentIndex);
                                    shareBitmap(currentCardView, msgText);
                                }

                                @Override
                                public void onSecondaryClick() {
                                    viewModel.analyticsManager.sendShareMagazine(cardId);
                                    shareImageUrls( shareImages, msgText);
                                }
                            }
                    )
                    .build(this);
            // The sheet is tagged with ConfirmationBottomSheet's canonical name rather than its
            // own class name.
            shareMagazineBottomSheet.show(getSupportFragmentManager(), ConfirmationBottomSheet.class.getCanonicalName());
        } else {
            viewModel.analyticsManager.sendShareMagazineCard(cardId,currentIndex);
            shareBitmap(currentCardView, msgText);
        }
    }

    /**
     * Turns a web card's share request into CardShareData and reuses shareCardData. The message
     * must include params and a share-image list, or nothing happens.
     */
    public void shareJsImages(final JsMessage jsMessage, final String cardId) {

        if (jsMessage.getParams() == null || jsMessage.getParams().getShareImages() == null) {
            return;
        }

        final JsParams jsParams = jsMessage.getParams();
        final List<String> shareImages = jsParams.getShareImages();
        // currentIndex from the message selects the image whose bitmap is shared for the
        // single-card option, so it must be a valid index into shareImages.
        final Integer currentIndex = jsParams.getCurrentIndex();
        final String msgText = jsParams.getText();
        final String currentImageUrl = shareImages.get(currentIndex);

        String onlyThisCard = TextUtils.isEmpty(jsParams.getTxtOnlyThisCard())?"Only this card":jsParams.getTxtOnlyThisCard() ;
        String entireMag = TextUtils.isEmpty(jsParams.getTxtEntireMagazine())?"Entire Magazine":jsParams.getTxtEntireMagazine() ;

        // The supplier loads the current image through Glide only when get() is called, which
        // happens on shareBitmap's io thread.
        final Supplier<Bitmap> currentCardSupplier= Utils.glideBitmapSupplier(this, currentImageUrl);
        final CardShareData cardShareData = new CardShareData(cardId, currentIndex, shareImages, msgText, onlyThisCard, entireMag, currentCardSupplier);

        shareCardData(cardShareData);
    }

    /**
     * Shares a card's media list. A single item is shared directly; any other count shows the
     * choice sheet between the current item and the whole list. Null data, or a null list, does
     * nothing.
     */
    public void shareMediaData(final MediaShareData mediaShareData) {
        if (mediaShareData != null && mediaShareData.getMediaList() != null) {
            final String cardId = mediaShareData.getCardId();
            final List<String> shareVideos = mediaShareData.getMediaList();
            final List<MediaShareData.MediaType> mediaTypes = mediaShareData.getMediaType();
            final int currentIndex = mediaShareData.getPosition();
            final String msgText = mediaShareData.getText();
            
            // With one item, index 0 is shared regardless of position, while analytics still
            // receives the reported position.
            if (shareVideos.size() == 1) {
                // Single media - share directly
                viewModel.analyticsManager.sendShareMagazineCard(cardId, currentIndex);
                shareMediaAt(shareVideos, mediaTypes, 0, msgText);
            } else {
                // Multiple media - show bottom sheet
                String onlyThisCard = TextUtils.isEmpty(mediaShareData.getCardShareText()) ? 
                    viewModel.getContext().getString(R.string.N4) : mediaShareData.getCardShareText() ;
                // Missing labels fall back to the app's string resources N4 and i2, not the fixed
                // English texts that shareCardData uses.
                String entireMag = TextUtils.isEmpty(mediaShareData.getMagazineShareText()) ? 
                    viewModel.getContext().getString(R.string.i2) : mediaShareData.getMagazineShareText() ;
                    
                // The primary option shares only the item at currentIndex; the secondary option
                // shares the whole list through shareMixedMedia.
                shareMagazineBottomSheet = new ShareMagazineBottomSheet.Builder()
                        .setContent(onlyThisCard, entireMag)
                        .setClickListener(new ShareMagazineBottomSheetVM.ClickListener() {
                            @Override
                            public void onPrimaryClick() {
                                viewModel.analyticsManager.sendShareMagazineCard(cardId, currentIndex);
                                shareMediaAt(shareVideos, mediaTypes, currentIndex, msgText);
                            }

                            @Override
                            public void onSecondaryClick() {
                                viewModel.analyticsManager.sendShareMagazine(cardId);
                                shareMixedMedia(shareVideos, mediaTypes, msgText);
                            }
                        })
                        .build(this);
                shareMagazineBottomSheet.show(getSupportFragmentManager(), ConfirmationBottomSheet.class.getCanonicalName());
            }
        }
    }

    /**
     * Builds MediaShareData from a web card message and passes it to shareMediaData. Missing
     * params, or a null or empty media list, does nothing, so shareMediaData never receives an
     * empty list from here.
     */
    public void shareJsMedia(final JsMessage jsMessage, final String cardId) {

        if (jsMessage.getParams() == null || jsMessage.getParams().getMediaList() == null || jsMessage.getParams().getMediaList().isEmpty()) {
            return;
        }

        final JsParams jsParams = jsMessage.getParams();
        // Media types are derived from the URLs by Utils.mediaTypesFor instead of being sent by
        // the page.
        final MediaShareData mediaShareData = new MediaShareData(cardId, jsParams.getCurrentIndex(), jsParams.getMediaList(), Utils.mediaTypesFor(jsParams.getMediaList()),
                jsParams.getText(), jsParams.getTxtOnlyThisCard(), jsParams.getTxtEntireMagazine());
        
        shareMediaData(mediaShareData);
    }

    /**
     * Starts login unless the user is already logged in, in which case only a tenant toast is
     * shown.
     */
    public void onLoginRequired(List options) {
        if(FirebaseUserUtils.isLoggedIn()){
            UIUtils.showTenantToast(this, R.string.I3, Toast.LENGTH_SHORT);
            return;
        }
        // A null or empty option list means every login option is offered.
        List chosenOptions = options==null||options.isEmpty()
                ?AuthHelper.allOptions
                :options;
        requestLocationAuth(chosenOptions,true);
    }

    /**
     * Runs AuthHelper.startLogin, and its callback opens the auth screen only if the auth SDK has
     * been built; otherwise the callback does nothing.
     */
    public void requestLocationAuth(List options,boolean useContract) {
        AuthHelper.startLogin(this,options, "In_App", () -> {
            if(AuthSDK.Companion.isBuilt()){
                // The contract path delivers its result to onLoginResult. The other path starts
                // AuthActivity with request code 123, so its result arrives through
                // onActivityResult instead.
                if(useContract){
                    authLauncher.launch(Unit.INSTANCE);
                    return ;
                }
                startActivityForResult(new android.content.Intent(this, AuthActivity.class), 123);
            }
        });
    }

    /**
     * A negative pendingCount on the view model moves back one card; zero or more moves forward.
     */
    public void navigateCard() {
        if (viewModel.pendingCount < 0){
            moveToPreviousCard();
        }
        else{
            moveToNextCard();
        }
    }

    public void moveToPreviousCard() {
        int position = getPosition();
        // Position 0 and the base class's -1 both leave the pager where it is.
        if (position > 0) setCardState(position - 1, true);
    }

    public void moveToNextCard() {
        int position = getPosition();
        // Example: with 5 cards, position 3 moves to 4, while position 4 stays put. Both move
        // methods act through setCardState, which is empty in the base class.
        if (position < viewModel.getCardCount() - 1) setCardState(position + 1, true);
    }

    public void openSingleCard(Card card){
        Intent intent = SingleCardActivity.Companion.createIntent(this, card);
        startActivity(intent);
    }

    /**
     * Starts an activity named by its full class name, with extras decoded from JSON and an
     * optional action. Missing data returns early; any failure, such as an unknown class name, is
     * logged and swallowed.
     */
    public void openActivityFromData(ActivityOpenData activityOpenData){
        try {
            if (activityOpenData == null || activityOpenData.getActivityFullName() == null) return;
            String activityName = activityOpenData.getActivityFullName();
            String extra = activityOpenData.getExtrasJson();
            String transition = activityOpenData.getActivityOpenTransition();

            // The cast is unchecked because of type erasure, so a class that is not an Activity is
            // only caught later, when starting it throws.
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> activityClass = (Class<? extends android.app.Activity>)
                    Class.forName(activityName);
            // The JSON extras are converted by Utilities.jsonToBundle and attached to the intent
            // in one step.
            Bundle bundle = Utilities.jsonToBundle(extra);

            startActivity(new Intent(this, activityClass)
                            .putExtras(bundle)
            .setAction(activityOpenData.getIntentAction()));

            // An unknown or DEFAULT key leaves the system's standard transition. Any other key
            // applies its enter and exit animations right after startActivity.
            ActivityOpenTransition animation = ActivityOpenTransition.fromKey(transition);
            if( animation != ActivityOpenTransition.DEFAULT){
                overridePendingTransition(animation.getEnterAnimRes(), animation.getExitAnimRes());
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("CardActivity", "exception in openActivity", e);
        }
    }

    public void openPugmark(Pugmark pugmark) {
        // Overridden from other activities
    }

    public void startActivityWithTransition(int enterAnimRes, int exitAnimRes, Intent intent){
        startActivity(intent);
        // overridePendingTransition must be called right after startActivity to apply to this
        // launch.
        overridePendingTransition(enterAnimRes, exitAnimRes);
    }

    /**
     * Launches the payment screen through paymentLauncher, so its result comes back to
     * onPaymentResult and is posted on rxBus.
     */
    public void startRazorpay(PaymentDetails paymentDetails){
        Intent intent = RazorpayActivity.Companion.createIntent(this,paymentDetails);
        paymentLauncher.launch(intent);
    }

    @Override
    public Card getCurrentCard(){
        return null;
    }

    public void handleListenAction(ListenAction listenAction) {
        homeFeedListenManager.handleListenAction(listenAction);
    }

    public void showNewsOverlay(boolean isLiveScore, boolean isPoll,boolean isDeck,boolean isToolsTip, boolean isStock){
        //Nothing to do here ,must override for news overlay.
    }

    /**
     * Both paging helpers only forward to setPagingEnabledFromCaller, which is empty in the base
     * class.
     */
    public void enablePaging() {
        setPagingEnabledFromCaller(true);
    }

    public void disablePaging() {
        setPagingEnabledFromCaller(false);
    }

    public void setPagingLocked(boolean locked) {
        // Overridden from other activities
    }

    public void setTouchBlocked(boolean blocked) {
        // Overridden from other activities
    }

    public void setToolbarClickLocked(boolean locked) {
        // Overridden from other activities
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        // Overridden from other activities
    }

    public void hideTabs() {
        // Overridden from other activities
    }

    public void openCard(Card card) {
        openSingleCard(card);
    }

    public void openNewsDetail(News news) {
        // Overridden from other activities
    }

    public void openMenu() {
        // Overridden from other activities
    }

    public void openOptions() {
        // Overridden from other activities
    }

    public void retrySearch() {
        // Overridden from other activities
    }

    public void showToast(String text) {
        UIUtils.showToastNow(this, text, Toast.LENGTH_SHORT);
    }

    public void showToast(String text, int duration) {
        UIUtils.showToastNow(this, text, duration);
    }

    /**
     * The resource is resolved with getString and shown as a short toast.
     */
    public void showToast(int textResId) {
        showToast(getString(textResId));
    }

    /**
     * Shows a toast with the given duration instead of a snackbar.
     */
    public void showSnackbar(String message, int duration) {
        showToast(message, duration);
    }

    public boolean areControlsVisible() {
        return false; // Will be overridden from other activities
    }

    public void setControlsVisible(boolean visible) {
        // Overridden from other activities
    }

    public void setPugmarkVisible(boolean visible) {
        // Overridden from other activities
    }

    public void onPugmarkShown(boolean blockPaging, boolean blockToolbar) {
        // Overridden from other activities
    }

    public void onPugmarkDismissed(boolean userAction) {
        // Overridden from other activities
    }

    public void setSocialActionShown(boolean shown) {
        // Overridden from other activities
    }

    public void onSocialActionShown() {
        // Overridden from other activities
    }

    public void onSocialActionHidden(boolean userAction) {
        // Overridden from other activities
    }

    /**
     * Cards viewed so far in this pager: the ones up to the current position.
     */
    public int getViewedCardCount() {
        // Example: at position 3 this returns 4; with the base class's position of -1 it returns
        // 0.
        return getPosition() + 1;
    }

    /**
     * The card menu's mode; 0 is the first-time mode.
     */
    public int getMode() {
        return 0; // Will be overridden from other activities
    }

    public int getActivityType() {
        return 0; // Will be overridden from other activities
    }

    public boolean isOverlayAllowed() {
        return false; // Will be overridden from other activities
    }

    /**
     * A card the user navigated away from moves the pager on to the next card.
     */
    public void onCardNavigatedAway(CardView cardView) {
        // Only the card at the current position advances the pager. A view the adapter places
        // elsewhere, such as position 2 while the pager is at 3, is ignored.
        if (getCardPosition(cardView) == getPosition()) {
            moveToNextCard();
        }
    }

    public void onMagazineCardViewed(boolean isNativeMagazine) {
        // Overridden from other activities
    }

    public void onMagazineVisibilityChanged(boolean visible) {
        // Overridden from other activities
    }

    public void onDeckExploreMoreCompleted() {
        // Overridden from other activities
    }

    public void onRelevancyMenuItemClicked() {
        // Overridden from other activities
    }

    public void handleTopicsSaved() {
        // Overridden from other activities
    }

    /**
     * A card's video reports its state (false once an inline video has started playing).
     */
    public void updateVideoState(boolean enable) {
        // Overridden from other activities
    }
}
