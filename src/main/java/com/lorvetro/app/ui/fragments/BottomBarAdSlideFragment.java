/*
 * Shows one ad image in a slide and decides what a tap on it does. newInstance puts the image URL,
 * click URL and ad type into the arguments bundle, but hands the StackAd and card data to setters,
 * so those two are held only on this object. onCreate reads the bundle back into fields, and
 * onViewCreated applies the ad's display type and position, loads the image through the view model
 * and listens for taps on the root view. A tap goes through the view model's onAdClick, which
 * calls back into this fragment's onAdClick as its navigator.
 */
package com.lorvetro.app.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.databinding.FragmentBottomBarAdSlideBinding;
import com.lorvetro.app.models.AdAnalyticsData;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.VideoNewsCardData;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.ui.customView.CustomImageView;
import com.lorvetro.core.Tenant;

public class BottomBarAdSlideFragment extends BaseFragment<FragmentBottomBarAdSlideBinding, BottomBarAdSlideFragmentVM> implements
        BottomBarAdSlideFragmentNavigator {

    /**
     * These three fields are filled from the arguments bundle in onCreate and stay null until
     * then.
     */
    private String imageUrl;
    private String clickUrl;
    private StackAd stackAd;
    private String adType;
    private CardData cardData;
    /**
     * Decides which card type onAdClick casts to; setCardData keeps it in step with cardData.
     */
    private boolean isVideoCard = false;

    /**
     * Keys "image", "clickUrl" and "type" must match the ones onCreate reads back.
     */
    public static BottomBarAdSlideFragment newInstance(CardData cardData, StackAd stackAd, String imageUrl, String clickUrl, String adType) {
        BottomBarAdSlideFragment fragment = new BottomBarAdSlideFragment();
        Bundle args = new Bundle();
        args.putString("image", imageUrl);
        args.putString("clickUrl", clickUrl);
        args.putString("type", adType);
        fragment.setArguments(args);
        fragment.setStackAd(stackAd);
        fragment.setCardData(cardData);
        return fragment;
    }

    /**
     * There are two paths. A "DFP_CUBE_AD" tap whose StackAd wraps a NativeCustomFormatAd is
     * reported to the ad and the stack ads manager. A "DEFAULT_CUBE_AD" tap with a non-empty URL
     * and card data logs analytics and opens the URL in a web view. Any other ad type does
     * nothing. adType must be non-null, because equals is called on it.
     */
    @Override
    public void onAdClick(String url, String adType) {

        // The click is recorded on the ad's "Images" asset. A null stackAd, or any other ad class,
        // falls through to the default-ad check.
        if (stackAd != null && stackAd.getAd() instanceof NativeCustomFormatAd && adType.equals("DFP_CUBE_AD")) {
            ((NativeCustomFormatAd) stackAd.getAd()).performClick("Images");

            FragmentActivity activity = getActivity();
            if (activity instanceof CardActivity) {
               CardActivity cardActivity = ((CardActivity) activity);
               // With no stack ads manager, the ad still gets its click but neither the ad nor the
               // URL is reported on.
               if (cardActivity.getViewModel().getStackAdsManager() != null) {
                   cardActivity.getViewModel().getStackAdsManager().onStackAdClicked(stackAd);
                   cardActivity.getViewModel().getStackAdsManager().onStackAdUrl(url);
               }
            }
        } else if (!TextUtils.isEmpty(url) && cardData != null && adType.equals("DEFAULT_CUBE_AD")) {
            // The card must be a NewsCardData here and a VideoNewsCardData in the else branch, or
            // the cast fails. Both branches do the same work on their card's news item.
            if (!isVideoCard) {
                NewsCardData newsCardData = (NewsCardData) cardData;
                // The record is tagged "banner_ad_cube" and carries the clicked URL along with the
                // news id, source name and type. It is stored on the view model so that
                // sendAdAnalytics can read it.
                viewModel.adAnalyticsData = new AdAnalyticsData("banner_ad_cube", newsCardData.news.getNewsId(), url,
                        newsCardData.news.getSourceName(), newsCardData.news.getNewsType());
                viewModel.sendAdAnalytics();
                String adDataType = viewModel.adAnalyticsData != null ? viewModel.adAnalyticsData.getAdType() : null;
                // The action is tagged "Footer" along with the ad type of the record that was just
                // built.
                viewModel.analyticsManager.setActionTypeAndFooter("Footer",adDataType);
                FragmentActivity activity = getActivity();
                if (activity instanceof CardActivity) {
                    CardActivity cardActivity = ((CardActivity) activity);
                    // The web view opens only when the host is a CardActivity, and its tenant
                    // comes from the news item's source language code. In any other host, the
                    // analytics are still sent but nothing opens.
                    cardActivity.openWebView(url, Tenant.fromLanguageCode(newsCardData.news.getSource()), true, newsCardData.getWebviewLinkHandler(), newsCardData.news.getSourceName(), newsCardData.news.getNewsType());
                }
            } else {
                // This mirrors the news-card branch, but reads the same fields from a video card.
                VideoNewsCardData newsCardData = (VideoNewsCardData) cardData;
                viewModel.adAnalyticsData = new AdAnalyticsData("banner_ad_cube", newsCardData.news.getNewsId(), url,
                        newsCardData.news.getSourceName(), newsCardData.news.getNewsType());
                viewModel.sendAdAnalytics();
                String adDataType = viewModel.adAnalyticsData != null ? viewModel.adAnalyticsData.getAdType() : null;
                viewModel.analyticsManager.setActionTypeAndFooter("Footer",adDataType);
                FragmentActivity activity = getActivity();
                if (activity instanceof CardActivity) {
                    CardActivity cardActivity = ((CardActivity) activity);
                    cardActivity.openWebView(url, Tenant.fromLanguageCode(newsCardData.news.getSource()), true, newsCardData.getWebviewLinkHandler(), newsCardData.news.getSourceName(), newsCardData.news.getNewsType());
                }
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_bar_ad_slide;
    }

    @Override
    public BottomBarAdSlideFragmentVM createViewModel() {
        // The fragment passes itself as the navigator, which is how the view model's click
        // forwarding reaches onAdClick.
        return new BottomBarAdSlideFragmentVM(this, getContext(), getActivity());
    }

    public void setStackAd(StackAd stackAd) {
        this.stackAd = stackAd;
    }

    /**
     * Any value that is not a NewsCardData, null included, sets isVideoCard to true.
     */
    public void setCardData(CardData cardData) {
        this.cardData= cardData;
        if (cardData instanceof NewsCardData) {
            isVideoCard = false;
        } else {
            isVideoCard = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No arguments leaves all three string fields null.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("image");
            clickUrl = getArguments().getString("clickUrl");
            adType = getArguments().getString("type");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call has to run first so that binding is ready to return.
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, the view is left with no image and no click listener.
        if (getArguments() == null) {
            return;
        }

        String displayType = null;
        String displayPosition = null;
        // Display type and position come only from the StackAd. When either one is absent, the
        // image view keeps its current setting for it.
        if (stackAd != null) {
            displayType = stackAd.getDisplayType();
            displayPosition = stackAd.getDisplayPosition();
        }

        if (displayType != null) {
            binding.adImage.setDisplayType(CustomImageView.parseType(displayType));
        }

        if (displayPosition != null) {
            binding.adImage.setDisplayPosition(CustomImageView.parsePosition(displayPosition));
        }

        // imageUrl may be null when the bundle had no "image" entry.
        viewModel.loadImage(imageUrl, binding.adImage);
        // The image view's background is painted a fixed blue.
        binding.adImage.setBackgroundColor(Color.parseColor("#0876DD"));
        // clickUrl and adType are read when the tap happens, not when the listener is set.
        view.setOnClickListener(v -> viewModel.onAdClick(clickUrl,adType));
    }


}
