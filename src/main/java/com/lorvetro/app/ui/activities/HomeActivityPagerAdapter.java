package com.lorvetro.app.ui.activities;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvetro.app.R;

/**
 * Only the current page's fragment is resumed, and the other pages are held at STARTED.
 */
abstract class HomeActivityPagerAdapter extends FragmentPagerAdapter {

	private FragmentManager fragmentManager;
	private boolean fullScreenMode = false;

	public HomeActivityPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.fragmentManager = fragmentManager;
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
