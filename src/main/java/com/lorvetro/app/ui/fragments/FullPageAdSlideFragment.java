package com.lorvetro.app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lorvetro.app.R;
import com.lorvetro.app.ads.models.FullPageAdCustom;
import com.lorvetro.app.databinding.FragmentFullpageAdSlideBinding;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseFragment;

public class FullPageAdSlideFragment extends BaseFragment<FragmentFullpageAdSlideBinding, FullPageAdSlideFragmentVM>
    implements FullPageAdSlideFragmentNavigator {
  private FullPageAdCustom ad;
  private String imageUrl;
  private String clickUrl;

  public FullPageAdSlideFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment
   *
   * @param ad the ad shown on this slide.
   * @param img url of image.
   * @param clkUrl url passed on when the slide is clicked.
   * @return A new instance of fragment FullPageAdSlideFragment.
   */
  public static FullPageAdSlideFragment newInstance(FullPageAdCustom ad, String img, String clkUrl) {
    FullPageAdSlideFragment fragment = new FullPageAdSlideFragment();
    Bundle args = new Bundle();
    args.putString("image", img);
    args.putString("clickUrl", clkUrl);
    fragment.setArguments(args);
    // The ad is kept only in a field, not in the arguments bundle, so a fragment recreated by the
    // system through the no-argument constructor has a null ad.
    fragment.setAd(ad);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.k2;
  }

  @Override
  public FullPageAdSlideFragmentVM createViewModel() {
    return new FullPageAdSlideFragmentVM(this, getContext(), getHostActivity());
  }

  public void setAd(FullPageAdCustom ad) {
    this.ad = ad;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      imageUrl = getArguments().getString("image");

      clickUrl = getArguments().getString("clickUrl");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without arguments the image is not configured or loaded, and no click listener is set.
    if (getArguments() == null) {
      return;
    }
    if (ad != null) {
      binding.slideImage.setDisplayType(ad.getDisplayType());
      binding.slideImage.setDisplayPosition(ad.getDisplayPosition());
    }
    viewModel.loadImage(imageUrl, binding.slideImage);

    // The whole slide view is the click target, and the click returns to onImageClicked through
    // the view model.
    view.setOnClickListener(v -> viewModel.onAdClicked(clickUrl));
  }

  @Override
  public void onImageClicked(String adImageUrl) {
    /*Forward the click to the native ad's image asset*/
    if (ad != null && ad.getNativeCustomAd() != null) {
      // A click is reported only when a native custom ad is present, and the host's full-page ads
      // manager is told only inside a CardActivity that has one.
      ad.getNativeCustomAd().performClick("Images");
      FragmentActivity rawActivity = getHostActivity();

      if (rawActivity instanceof CardActivity) {
        CardActivity activity = (CardActivity) rawActivity;

        if (activity.getViewModel().getFullPageAdsManager() != null) {
          activity.getViewModel().getFullPageAdsManager().onCustomAdClickedWithUrl(ad, adImageUrl);
        }
      }
    }
  }
}
