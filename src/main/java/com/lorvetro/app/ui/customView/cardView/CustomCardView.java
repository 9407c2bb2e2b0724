/*
 * Card view that renders a CustomCard as a web page. The constructor takes the card from either a
 * CustomTypeCard or a fallback ad and stores it in the view model. The web view client serves the
 * card's local HTML file for the first matching request. The JavaScript bridge turns page
 * callbacks into model calls for bookmarking and deletion, and ignores share, close, action bar
 * and ad clicks.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvetro.app.ads.models.FullPageAd;
import com.lorvetro.app.ads.models.FullPageAdFallback;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.models.cards.AdCard;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewAction;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import com.lorvetro.app.utils.Utilities;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

public class CustomCardView extends BaseCustomCardView<CustomCardViewModel> {

    public CustomCardView(Card card, CardActivity activity) {
        super(activity);

        // For any other card, or an ad that is not a fallback, customCard stays null; the
        // CustomCardViewModel methods that read it need it set.
        if (card instanceof CustomTypeCard) {
            viewModel.customCard = ((CustomTypeCard) card).getModel();
        } else if (card instanceof AdCard) {
            FullPageAd fullPageAd = ((AdCard) card).getAd();

            if (fullPageAd instanceof FullPageAdFallback) {
                viewModel.customCard = ((FullPageAdFallback) fullPageAd).getCustomCard();
            }
        }
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    protected CustomCardViewJSInterface createJsInterface() {
        return new CustomCardJsInterface(viewModel.activity, viewModel.customCard);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new CustomCardWebViewClient();
    }

    @Override
    protected CustomCardViewModel createViewModel(CardActivity activity) {
        return new CustomCardViewModel(this,activity);
    }

    class CustomCardJsInterface extends BaseJsInterface {

        public CustomCardJsInterface(CardActivity activity, CustomCard customCard) {
            super(activity, customCard);
        }

        protected void onShareClicked() {
            //no support share action
        }

        protected void onCardClosed() {
            //no support close action
        }

        @Override
        protected void toggleActionBar() {
            //no support action bar toggle
        }

        @Override
        protected void onDfpAdClicked() {
            //custom cards carry no ad
        }

        @Override
        protected void onDfpAdClickedWithoutAppSwitch() {
            //custom cards carry no ad
        }

        @Override
        protected void onBookmarkChanged(Boolean isBookmarked) {
            //noinspection ConstantConditions
            isBookmarked = isBookmarked == null ? viewModel.customCard.getLiked() : isBookmarked;
            viewModel.updateBookmark(Utilities.firstNonNull(isBookmarked, false));

            // The snackbar text is chosen from the card's liked flag, with null counted as false,
            // using the tenant's wording and the configured toast duration.
            Boolean saved = Utilities.firstNonNull(viewModel.customCard.getLiked(), false);
            String message = viewModel.activity.getBookmarkOrUnbookmarkMessage(saved, viewModel.preferenceManager.getTenant());
            viewModel.activity.showSnackbar(message, viewModel.preferenceManager.getBookmarkToastDuration());
        }

        @Override
        protected void markCardForDeletion() {
            // The model starts the repository delete in the background and dismisses the card at
            // once.
            CustomCardView.this.viewModel.deleteCard();
        }

        @JavascriptInterface
        @Override
        public String supportedActions() {
            return CustomCardViewAction.joinVisibleNames();
        }
    }


    class CustomCardWebViewClient extends BaseWebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {

            // The file is served only while cardLoaded is false, the card exists, its enabled flag
            // is true (null counts as false) and customDetail, used as a file path, is non-empty.
            if (!cardLoaded
                    && viewModel.customCard != null
                    && Utilities.firstNonNull(viewModel.customCard.getEnabled(), false)
                    && !TextUtils.isEmpty(viewModel.customCard.getCustomDetail())) {
                try {
                    BufferedInputStream inputStream = new BufferedInputStream(
                            new FileInputStream(viewModel.customCard.getCustomDetail()));
                    // cardLoaded is set only after the stream opens, so a missing file leaves it
                    // false and the next request tries again.
                    cardLoaded = true;
                    return new WebResourceResponse("text/html", "utf-8", inputStream);
                } catch (Exception e) {
                    // fall back to the default handling below
                }
            }

            // All other requests, and failed file opens, go to the base client.
            return super.shouldInterceptRequest(view, request);
        }
    }
}
