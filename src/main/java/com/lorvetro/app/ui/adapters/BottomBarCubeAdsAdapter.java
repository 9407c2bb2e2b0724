/*
 * ViewPager2 fragment adapter that reports Integer.MAX_VALUE pages so the pager can keep
 * scrolling. Each position is wrapped back onto the titles list and turned into a
 * BottomBarAdSlideFragment. Every fragment gets the same card data, ad and type, plus one title
 * and one subtitle.
 */
package com.lorvetro.app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvetro.app.ads.models.StackAd;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.ui.fragments.BottomBarAdSlideFragment;

import java.util.List;

public class BottomBarCubeAdsAdapter extends FragmentStateAdapter {

    CardData cardData;
    StackAd stackAd;
    List titles;
    List subtitles;
    String adType;
    public BottomBarCubeAdsAdapter(CardData cardData,
                                   FragmentActivity fragmentActivity,
                                   StackAd ad, List shortTitle, List longTitle, String type) {
        super(fragmentActivity);
        this.cardData = cardData;
        this.stackAd = ad;
        this.titles = shortTitle;
        this.subtitles = longTitle;
        this.adType = type;
    }

    @Override
    public Fragment createFragment(int position) {
        // Wraps the endless position into the titles range, e.g. with 3 titles position 7 becomes
        // 1; titles must not be empty, or the modulo throws ArithmeticException.
        position = position % titles.size();

        String title = (position < titles.size() && position >= 0) ? (String) titles.get(position) : null;
        // An empty subtitles list yields null, and a position past its end falls back to the first
        // subtitle, e.g. 3 titles and 2 subtitles give position 2 subtitles[0].
        String subTitle = subtitles.size() > 0 && position >= 0 ? (
                position > subtitles.size() - 1 ? (String) subtitles.get(0) : (String) subtitles.get(position)) : null;
        return BottomBarAdSlideFragment.newInstance(cardData, stackAd, title, subTitle, adType);
    }

    @Override
    public int getItemCount() {
        // The huge count stands in for an endless list; createFragment maps every index back onto
        // real data.
        return Integer.MAX_VALUE;
    }
}
