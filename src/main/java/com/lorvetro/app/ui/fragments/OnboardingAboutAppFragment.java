/*
 * Shows one onboarding about-app page. newInstance packs an OnboardingUspData under the usp_data
 * argument key, and onViewCreated reads it back to fill an image, a title and a description. The
 * image string picks the loading path: a numeric string is loaded as a drawable resource id, a
 * value ending in .svg is decoded as a PictureDrawable, and anything else goes to Glide as a path
 * or URL. The view model carries no logic of its own.
 */
package com.lorvetro.app.ui.fragments;

import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.databinding.FragmentOnboardingAboutAppBinding;
import com.lorvetro.app.network.models.onboarding.OnboardingUspData;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.svgUtils.SvgSoftwareLayerSetter;

public class OnboardingAboutAppFragment extends BaseFragment<FragmentOnboardingAboutAppBinding, OnboardingAboutAppFragmentVM>
                                        implements OnboardingAboutAppFragmentNavigator {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_onboarding_about_app;
    }

    /**
     * The argument key must match the one read in onViewCreated.
     */
    public static OnboardingAboutAppFragment newInstance(OnboardingUspData uspData)
    {
        OnboardingAboutAppFragment fragment = new OnboardingAboutAppFragment();
        Bundle args = new Bundle();
        args.putParcelable("usp_data", uspData);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public OnboardingAboutAppFragmentVM createViewModel() {
        return new OnboardingAboutAppFragmentVM(this, getContext(), getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the arguments or the data are missing, the layout stays as inflated, with no image or
        // text set.
        if(getArguments() == null)
            return;
        OnboardingUspData result = getArguments().getParcelable("usp_data");
        if(result == null)
            return;
        // Example: "12" loads as resource id 12, "intro.svg" takes the SVG branch and "intro.png"
        // the plain branch. Only the last two fall back to the default onboarding image on error.
        if(StringUtils.isNumeric(result.getImageRes())){
            int imageRes = Integer.parseInt(result.getImageRes());
            GlideApp.with(binding.imageView).load(imageRes).into(binding.imageView);
        }else if(result.getImageRes().endsWith(".svg")){
            // SVG content is requested as a PictureDrawable, with SvgSoftwareLayerSetter attached
            // as the request listener.
            GlideApp.with(binding.imageView)
                .as(PictureDrawable.class)
                .error(R.drawable.onboarding_default_image)
                .listener(new SvgSoftwareLayerSetter())
                .load(result.getImageRes())
                .into(binding.imageView);
        }else{
            GlideApp.with(binding.imageView)
                .load(result.getImageRes())
                .error(R.drawable.onboarding_default_image)
                .into(binding.imageView);
        }
        // The title and description are set whichever image branch ran.
        binding.titleView.setText(result.getTitle());
        binding.descriptionView.setText(result.getDescription());
    }
}
