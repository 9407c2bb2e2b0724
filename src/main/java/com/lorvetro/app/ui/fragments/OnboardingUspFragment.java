/*
 * Shows one onboarding USP page. newInstance packs an OnboardingUspData under the usp_data
 * argument key, and onViewCreated reads it back to set an image, a title and a description. The
 * image string picks the loader: a numeric string is a drawable resource id, a .svg suffix is
 * decoded as a PictureDrawable with SvgSoftwareLayerSetter as listener, and anything else goes to
 * Glide as a path or URL. The view model adds no behaviour.
 */
package com.lorvetro.app.ui.fragments;

import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.databinding.FragmentOnboardingUspBinding;
import com.lorvetro.app.network.models.onboarding.OnboardingUspData;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.svgUtils.SvgSoftwareLayerSetter;

public class OnboardingUspFragment extends BaseFragment<FragmentOnboardingUspBinding, OnboardingUspFragmentVM>
                                        implements OnboardingUspFragmentNavigator {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_onboarding_usp;
    }

    @Override
    public OnboardingUspFragmentVM createViewModel() {
        return new OnboardingUspFragmentVM(this, getContext(), getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the arguments or the data are missing, the view stays as inflated.
        if(getArguments() == null)
            return;
        OnboardingUspData result = getArguments().getParcelable("usp_data");
        if(result == null)
            return;
        // Example: "7" loads resource id 7 with no error fallback, while "card.svg" and "card.png"
        // both fall back to the default onboarding image if loading fails.
        if(StringUtils.isNumeric(result.getImageRes())){
            int imageRes = Integer.parseInt(result.getImageRes());
            GlideApp.with(binding.imageView).load(imageRes).into(binding.imageView);
        }else if(result.getImageRes().endsWith(".svg")){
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
        // The text fields are filled after the image request, whichever branch ran.
        binding.titleView.setText(result.getTitle());
        binding.descriptionView.setText(result.getDescription());
    }

    /**
     * Stores the data under the same usp_data key that onViewCreated reads.
     */
    public static OnboardingUspFragment newInstance(OnboardingUspData uspData)
    {
        OnboardingUspFragment fragment = new OnboardingUspFragment();
        Bundle args = new Bundle();
        args.putParcelable("usp_data", uspData);
        fragment.setArguments(args);
        return fragment;

    }
}
