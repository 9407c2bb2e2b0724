package com.lorvetro.app.ui.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvetro.app.R;

/**
 * Only the current page's fragment is resumed, and the other pages are held at STARTED.
 */
class HomeActivityPagerAdapter extends FragmentPagerAdapter {

	/**
	 * The pages of the home screen (HomeActivity): the navigation page and one feed page per
	 * toolbar tab.
	 */
	interface PageSource {
		int getFeedTabCount();

		Fragment createNavigationPage();

		/** The feed page of toolbar tab tabIndex; with no tabs yet, tab 0 is My Feed. */
		Fragment createFeedPage(int tabIndex);
	}

	private final PageSource pageSource;
	private FragmentManager fragmentManager;
	private boolean fullScreenMode = false;

	public HomeActivityPagerAdapter(PageSource pageSource, FragmentManager fragmentManager) {
		super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.pageSource = pageSource;
		this.fragmentManager = fragmentManager;
	}

	/** Page 0 is the navigation page; toolbar tab i is page i + 1 (page 1 at least). */
	@Override
	public int getCount() {
		return 1 + Math.max(1, pageSource.getFeedTabCount());
	}

	@Override
	public Fragment getItem(int position) {
		if (position == PagerEnum.NAVIGATION.ordinal()) {
			return pageSource.createNavigationPage();
		}
		return pageSource.createFeedPage(position - 1);
	}

	/**
	 * Notifies only when the mode actually flips, so repeated calls with the same value do not
	 * rebuild the pages.
	 */
	public void setStateAndRefresh(boolean fullScreen) {
		if (fullScreenMode != fullScreen) {
			fullScreenMode = fullScreen;
			notifyDataSetChanged();
		}
	}


	enum PagerEnum {
		/**
		 * CONTENT and FULL_STORY carry view ids as pageId, while NAVIGATION carries 0.
		 */
		NAVIGATION(0), CONTENT(R.id.b5), FULL_STORY(R.id.q7);

		/**
		 * Equals the number of constants, 3 here. Adding a page changes it automatically.
		 */
		private final static int COUNT = PagerEnum.values().length;
		private int pageId;

		PagerEnum(int id) {
			this.pageId = id;
		}
	}
}
