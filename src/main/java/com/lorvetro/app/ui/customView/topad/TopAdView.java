/*
 * Displays the ad image for a news card or hides the view: setup passes the card to the view
 * model, showTopAd and showNoAd implement the navigator handed to that model, and reset goes
 * through the same path as having no ad.
 */
package com.lorvetro.app.ui.customView.topad;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.TopAd;
import com.lorvetro.app.databinding.ViewTopAdBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.base.BaseConstraintLayout;

/**
 * The ad image above a news card; its view model picks the ad for the card bound by setup.
 */
public class TopAdView extends BaseConstraintLayout<ViewTopAdBinding, TopAdViewModel>
        implements TopAdViewNavigator {

    public TopAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_top_ad;
    }

    @Override
    public TopAdViewModel createViewModel() {
        return new TopAdViewModel(this, getContext());
    }

    public void setup(NewsCard newsCard) {
        viewModel.bindCard(newsCard);
    }

    public void reset() {
        showNoAd();
    }

    @Override
    public void showTopAd(TopAd topAd) {
        setVisibility(VISIBLE);
        Glide.with(binding.adImage).load(topAd.getImageUrl()).into(binding.adImage);
        // The listener captures this ad, so each showTopAd call replaces the previous listener and
        // a click reports the ad currently shown.
        binding.adImage.setOnClickListener(v -> viewModel.onAdClicked(topAd));
    }

    @Override
    public void showNoAd() {
        // Clearing the listener and image before hiding means a reused view shows no stale image
        // or click target.
        binding.adImage.setOnClickListener(null);
        binding.adImage.setImageDrawable(null);
        setVisibility(GONE);
    }
}
