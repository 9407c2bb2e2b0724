/*
 * RecyclerView adapter for onboarding languages. The navigator is given to each holder when it is
 * created, so all row interaction is wired there. Binding only passes the language at the
 * position. setItems swaps in the given list by reference and redraws every row.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ItemLanguageFeedbackBinding;
import com.lorvetro.app.network.models.onboarding.OnboardingLanguage;
import com.lorvetro.app.ui.activities.OnboardingLanguageFeedbackNavigator;
import com.lorvetro.app.ui.customView.ItemLanguageOnboarding;

import java.util.ArrayList;
import java.util.List;

public class LanguageFeedbackAdapter extends RecyclerView.Adapter<ItemLanguageOnboarding> {

  List<OnboardingLanguage> items = new ArrayList<>();
  OnboardingLanguageFeedbackNavigator navigator;

  public LanguageFeedbackAdapter(OnboardingLanguageFeedbackNavigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void onBindViewHolder(ItemLanguageOnboarding vh, final int position) {
    // The holder receives the model only; reacting to a tap is up to the navigator it got at
    // creation.
    vh.bind(items.get(position));
  }

  @Override
  public ItemLanguageOnboarding onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    ItemLanguageFeedbackBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.o3, viewGroup, false);
    // Every holder gets the same navigator, so all rows report to one place.
    return new ItemLanguageOnboarding(itemBinding, navigator);
  }

  public void setItems(List<OnboardingLanguage> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
