/*
 * Carries a web page request between screens. launch packs WebViewActivityData into intent extras
 * and starts the activity with an enter animation. onAttached either unpacks those extras or, for
 * a VIEW deep link, pulls the URL from the link path, and then asks the navigator to load it. The
 * fields it fills drive the activity's closing animation, its poll gestures and the analytics sent
 * in onStart2 and onStop2.
 */
package com.lorvetro.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.WebViewActivityData;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.ui.base.BaseAppCompatActivityVM;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.List;

import javax.inject.Inject;

public class WebViewActivityVM extends BaseAppCompatActivityVM<WebViewActivityNavigator> {
    @Inject
    AnalyticsManager analytics;
    String hashId;
    boolean fromAd;
    private String searchType;
    private String topic;
    private String queryId;
    String customCardId;
    String campaign;
    String source;
    WebviewLinkHandler linkHandler = WebviewLinkHandler.DEFAULT;

    public WebViewActivityVM(WebViewActivityNavigator navigator, Context context) {
        super(navigator, context);
        // Set to empty before the intent is read, so the activity's poll check has a value before
        // onAttached; the extra may later set it to null, which that check also treats as not a
        // poll.
        source = "";
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * A null tenant, link handler or hash id falls back to English, DEFAULT or an empty string.
     * The link handler travels as its ordinal, and onAttached turns it back with fromInt.
     */
    public static Intent buildIntent(Activity activityContext, WebViewActivityData data) {
        return new Intent(activityContext, WebViewActivity.class)
            .putExtra("PARAM_URL", data.getUrl())
            .putExtra("PARAM_TENANT", Utilities.firstNonNull(data.getTenant(), Tenant.ENGLISH).getLanguageCode())
            .putExtra("PARAM_SEARCH_TYPE", data.getSearchType())
            .putExtra("PARAM_TOPIC", data.getTopic())
            .putExtra("PARAM_QUERY_ID", data.getQueryId())
            .putExtra("PARAM_IS_FROM_AD", data.getPushFromBottom())
            .putExtra("PARAM_LINK_HANDLER", Utilities.firstNonNull(data.getLinkHandler(), WebviewLinkHandler.DEFAULT).ordinal())
            .putExtra("PARAM_HASH_ID", Utilities.firstNonNull(data.getHashId(),""))
            .putExtra("CUSTOM_CARD_ID", data.getCustomCardId())
            .putExtra("PARAM_CAMPAIGN", data.getCampaign())
            .putExtra("PARAM_SOURCE", data.getSource());
    }

    public static void launch(Activity activity, WebViewActivityData data) {
        Intent intent = buildIntent(activity, data);
        activity.startActivity(intent);
        // Bottom-pushed pages enter with R.anim.e and exit with R.anim.h unless the data names a
        // non-zero exit animation; other pages enter with R.anim.n and have no exit animation.
        if (data.getPushFromBottom()) {
            int exitAnimation = R.anim.h;
            if (data.getExitAnimationId() != 0) {
                exitAnimation = data.getExitAnimationId();
            }
            activity.overridePendingTransition(R.anim.e, exitAnimation);
        } else {
            activity.overridePendingTransition(R.anim.n, 0);
        }
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Sends the search fields, which stay null when the page was opened from a deep link.
        analytics.sendTimeSpentBackWithSearch("Normal", searchType, topic, queryId, customCardId, campaign, source);
    }

    @Override
    public void onStop2() {
        super.onStop2();
        analytics.sendFullStoryStarted(data.getActivity());
    }

    @Override
    public void onAttached() {
        super.onAttached();
        Intent intent = data.getIntent();
        String url;
        // A null action does not match, so such intents take the extras branch.
        if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
            // Fallback URL when the link has no data or too few path segments.
            url = "about:invalid";
            Uri uri = intent.getData();
            if (uri != null) {
                List<String> pathSegments = uri.getPathSegments();
                // links with the "nis" scheme carry the url in the first path segment
                int index = "nis".equals(intent.getScheme()) ? 0 : 1;
                // For example, a non-nis link with path /a/b has segments [a, b] and index 1,
                // giving "b"; with path /a alone the size 1 is not above 1, so the fallback stays.
                if (Utilities.getCollectionSize(pathSegments) > index) {
                    url = pathSegments.get(index);
                }
            }
        } else {
            // These are the extras written by buildIntent; deep links leave the fields at their
            // defaults, so fromAd is false for them.
            url = intent.getStringExtra("PARAM_URL");
            searchType = intent.getStringExtra("PARAM_SEARCH_TYPE");
            topic = intent.getStringExtra("PARAM_TOPIC");
            queryId = intent.getStringExtra("PARAM_QUERY_ID");
            fromAd = intent.getBooleanExtra("PARAM_IS_FROM_AD", false);
            hashId = intent.getStringExtra("PARAM_HASH_ID");
            customCardId = intent.getStringExtra("CUSTOM_CARD_ID");
            campaign = intent.getStringExtra("PARAM_CAMPAIGN");
            source = intent.getStringExtra("PARAM_SOURCE");
        }
        // Read in both branches; a missing extra gives fromInt(0).
        linkHandler = WebviewLinkHandler.fromInt(intent.getIntExtra("PARAM_LINK_HANDLER", 0));

        // Hands the URL back to the activity, which configures its web view and loads the page.
        data.loadUrl(url);
    }
}
