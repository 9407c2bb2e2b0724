/*
 * Pages a parent view whose children are already laid out, with one page per CustomPagerEnum
 * value. instantiateItem finds the child whose id the enum gives instead of inflating anything, so
 * isViewFromObject can compare by identity.
 */
package com.lorvetro.app.ui.customView.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvetro.app.ui.customView.search.SearchViewModel;

/**
 * {@link PagerAdapter} for Search View
 */
public class SearchViewPagerAdapter extends PagerAdapter {

  View view;

  public SearchViewPagerAdapter(View view) {
    this.view = view;
  }

  @Override
  public int getCount() {
    return SearchViewModel.CustomPagerEnum.values().length;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup collection, int position) {
    // The position indexes values() in declaration order, so the enum's order fixes the page
    // order.
    SearchViewModel.CustomPagerEnum customPagerEnum = SearchViewModel.CustomPagerEnum.values()[position];

    return view.findViewById(customPagerEnum.getViewId());
  }

  @Override
  public void destroyItem(ViewGroup collection, int position, Object object) {
    collection.removeView((View) object);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Pages have no titles.
    return null;
  }
}
