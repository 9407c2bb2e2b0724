/*
 * View model for the ad slide. It loads the ad image with Glide, passes taps to its navigator, and
 * sends an ad-click analytics event built from whatever adAnalyticsData the fragment last
 * assigned. Its analyticsManager is injected during construction.
 */
package com.lorvetro.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.ui.base.BaseFragmentVM;

import javax.inject.Inject;

public class BottomBarAdSlideFragmentVM extends BaseFragmentVM<BottomBarAdSlideFragmentNavigator> {

    @Inject
    AnalyticsManager analyticsManager;
    AdAnalyticsData adAnalyticsData;

    public BottomBarAdSlideFragmentVM(BottomBarAdSlideFragmentNavigator data, Context context, Activity activity) {
        super(data, context, activity);
        // Injection runs inside the constructor, so analyticsManager is set before any click can
        // reach sendAdAnalytics.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    void loadImage(String imageUrl, ImageView imageView) {
        GlideApp.with(context)
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    void onAdClick(String clickUrl, String adType) {
        data.onAdClick(clickUrl,adType);
    }

    void sendAdAnalytics() {
        // With no record set, nothing is sent.
        if (adAnalyticsData != null) {
            analyticsManager.sendAdClicked(adAnalyticsData);
        }
    }
}
