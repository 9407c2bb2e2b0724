/*
 * RecyclerView view holder for one language row: bind shows the language's tag as text and, on
 * tap, passes the language's id to the navigator's submitFeedback.
 */
package com.lorvetro.app.ui.customView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.databinding.ItemLanguageFeedbackBinding;
import com.lorvetro.app.network.models.onboarding.OnboardingLanguage;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackNavigator;

public class ItemLanguageOnboarding extends RecyclerView.ViewHolder{
    ItemLanguageFeedbackBinding binding;
    OnboardingLanguageFeedbackNavigator navigator;

    public ItemLanguageOnboarding(ItemLanguageFeedbackBinding binding, OnboardingLanguageFeedbackNavigator navigator) {
        super(binding.getRoot());
        this.binding = binding;
        this.navigator=navigator;
    }

    public void bind(OnboardingLanguage language){
        binding.languageText.setText(language.getTag());
        // The listener is replaced on every bind, so a recycled holder always submits the language
        // it currently shows.
        binding.languageText.setOnClickListener(v-> {
            navigator.submitFeedback(language.getId());
        });
    }
}
