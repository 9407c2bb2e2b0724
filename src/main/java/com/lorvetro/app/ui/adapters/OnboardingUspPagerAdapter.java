/*
 * Pages USP entries through ViewPager2, building one OnboardingUspFragment per position from the
 * matching OnboardingUspData. setItems copies the entries into the adapter's own list, so later
 * changes to the caller's list do not reach the pager.
 */
package com.lorvetro.app.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvetro.app.network.models.onboarding.OnboardingUspData;
import com.lorvetro.app.ui.fragments.OnboardingUspFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingUspPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<OnboardingUspData> uspItems = new ArrayList();

    public OnboardingUspPagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return OnboardingUspFragment.newInstance(uspItems.get(position));
    }

    public void setItems(List items) {
        // Clearing before addAll makes each call replace all pages. A null list throws from addAll
        // after the old entries have already been cleared.
        uspItems.clear();
        uspItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return uspItems.size();
    }
}
