/*
 * ViewPager2 adapter that shows one OnboardingAboutAppFragment per onboarding page item, with the
 * item count following the adapter's own copy of the pages.
 */
package com.lorvetro.app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvetro.app.network.models.onboarding.OnboardingUspData;
import com.lorvetro.app.ui.fragments.OnboardingAboutAppFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingAboutAppPagerAdapter extends FragmentStateAdapter {

  private final ArrayList<OnboardingUspData> pages = new ArrayList<>();

  public OnboardingAboutAppPagerAdapter(FragmentActivity fragmentActivity) {
    super(fragmentActivity);
  }

  @Override public Fragment createFragment(int position) {
    // position must be below pages.size(); the pager only asks within getItemCount.
    return OnboardingAboutAppFragment.newInstance(pages.get(position));
  }

  @Override public int getItemCount() {
    return pages.size();
  }

  public void setPages(List<OnboardingUspData> pages) {
    // The elements are copied into the final list, so later changes to the caller's list do not
    // reach the adapter.
    this.pages.clear();
    this.pages.addAll(pages);
    notifyDataSetChanged();
  }
}
