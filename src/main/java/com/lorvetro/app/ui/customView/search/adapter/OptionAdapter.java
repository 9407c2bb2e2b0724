/*
 * Builds the rows of an expandable settings list in which every row is a group with no children,
 * picking which settings appear from stored preferences and wiring each row to the settings
 * handler of the owning OptionView. The constructor fills the option list once, and getGroupView
 * binds each row by its option type. Rows that offer a list of values show the stored value as the
 * current label. They map the chosen position back to a stored value and write it only when it
 * differs. The autoplay and text-size rows use small listener classes that rebind their own row
 * after a change.
 */
package com.lorvetro.app.ui.customView.search.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.TopicInfo;
import com.lorvetro.app.models.options.AppOption;
import com.lorvetro.app.models.options.AppOptions;
import com.lorvetro.app.ui.customView.OptionItemView;
import com.lorvetro.app.ui.customView.OptionItemViewModel;
import com.lorvetro.app.ui.customView.search.OptionView;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OptionAdapter extends BaseExpandableListAdapter {

	/**
	 * Set by dependency injection in the constructor and read by every binding method;
	 * package-visible so the generated member injector can assign it.
	 */
	PreferenceManager preferenceManager;

	/**
	 * Ordered AppOptions entries, one per group row, built once by initOptions; group position
	 * indexes straight into it.
	 */
	private List options;
	private  final OptionView optionView;

	public OptionAdapter(final OptionView view) {
		super();
		InShortsApp.getInstance()
				.getAppComponent()
				.inject(this);
		// Injection has to run first because initOptions reads preferenceManager. initOptions does
		// not use optionView, so assigning it afterwards is enough for later binding.
		initOptions();
		this.optionView = view;
	}
	
	/**
	 * No group has children (getChildrenCount is 0), so the child callbacks return placeholders.
	 */
	@Override
    public Object getChild(int groupPosition, int childPosition) {
	    return null;
    }
	
	@Override
    public long getChildId(int groupPosition, int childPosition) {
	    return childPosition;
    }
	
	@Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
	    return null;
    }
	
	@Override
    public int getChildrenCount(int groupPosition) {
	    return 0;
    }

	
	@Override
    public Object getGroup(int groupPosition) {
	    return options.get(groupPosition);
    }

	@Override
    public int getGroupCount() {
	    return options.size();
    }
	
	/**
	 * Ids are the positions, which hasStableIds declares stable because the option list is not
	 * rebuilt after construction.
	 */
	@Override
    public long getGroupId(int groupPosition) {
	    return groupPosition;
    }
	
	/**
	 * Reuses convertView as an OptionItemView when given, sets its option, then attaches a value
	 * list, a switch or a click action depending on which AppOptions constant this row holds.
	 */
	@Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		OptionItemView view = (OptionItemView)convertView;
		AppOption option = (AppOption)options.get(groupPosition);
		final Tenant tenant = preferenceManager.getTenant();
		final boolean langEnglish = Tenant.ENGLISH.equals(tenant);
		final boolean isEnabledNight = preferenceManager.isNightMode();
		final Tenant currTenant = preferenceManager.getTenant();
		final Region currRegion = preferenceManager.getIndiaRegion();

		if (view == null) {
			view = new OptionItemView(optionView.getViewModel()
					.getContext());
		}

		view.setOption(optionView.getViewModel()
				.getActivity(), option);

		// Current region reads as its enum name unless it is INDIA, which shows a localized label
		// chosen by whether the tenant is ENGLISH.
		if (option == AppOptions.REGION) {
			final List regions = createRegionOptions(tenant);
			String regionLabel;
			if (currRegion != Region.INDIA) {
				regionLabel = currRegion.name();
			} else {
				regionLabel = langEnglish ? StringUtils.getString(optionView.getContext(),
						R.string.y4) : StringUtils.getString(optionView.getContext(),
						R.string.z4);
			}
			// Position 1 means USA and any other position means INDIA. With a non-English tenant
			// the list has one entry, so only INDIA can be picked. On a real change the topic
			// cache in TopicInfo.map is cleared as well.
			view.setValueOptions(regionLabel, regions, (newValue, position) -> {
				final Region newRegion;
				if (position == 1) {
					newRegion = Region.USA;
				} else {
					newRegion = Region.INDIA;
				}
				if (newRegion != preferenceManager.getIndiaRegion()) {
					optionView.getViewModel()
							.getSettingsHandler()
							.changeRegion(newRegion);
					TopicInfo.map.clear();
				}
			});
		} else if (option == AppOptions.LANGUAGE) {
			final List languages = createLanguageOptions(currRegion);
			// The chosen display name is turned back into a Tenant. If fromDisplayName returns
			// null, as can happen for the single label shown outside INDIA, or if the tenant is
			// unchanged, nothing is saved.
			view.setValueOptions(currTenant.getDisplayName(), languages, (newValue, position) -> {
				final Tenant newTenant = Tenant.fromDisplayName((String) languages.get(position));
				if (newTenant != null && newTenant != preferenceManager.getTenant()) {
					optionView.getViewModel()
							.getSettingsHandler()
							.changeTenant(newTenant);
				}
			});
		} else if (option == AppOptions.HD_IMAGE) {
			// Switch icons differ between night and day mode; the toggle callback ignores isOn and
			// just flips the stored HD-image setting.
			final int onResId = isEnabledNight ? R.drawable.j1 : R.drawable.F1;
			final int offResId = isEnabledNight ? R.drawable.k1 : R.drawable.G1;
			view.setSwitch(preferenceManager.isHdImagePreferenceEnabled(), onResId, offResId, isOn -> {
				optionView.getViewModel()
						.getSettingsHandler()
						.toggleHdImage();
			});
		} else if (option == AppOptions.DARK_MODE) {
			final int onResId = R.drawable.h1;
			final int offResId = R.drawable.n1;
			view.setSwitch(preferenceManager.isNightMode(), onResId, offResId, isOn -> {
				// The theme toggle and the list refresh are posted 250 ms later instead of running
				// inside the switch callback.
				new Handler().postDelayed(() -> {
					optionView
							.getViewModel()
							.getSettingsHandler()
							.toggleOtherSetting();
					optionView.refreshOptions();
				}, 250);
			});
		} else if (option == AppOptions.NOTIFICATIONS) {
			view.getViewModel()
					.setClickListener(() -> {
						optionView.getViewModel()
								.openNotificationPreferences();
					});
		} else if (option == AppOptions.TOPIC_SELECTION) {
			view.getViewModel()
					.setClickListener(() -> {
						optionView.getViewModel()
								.openTopicSelection();
					});
		} else if (option == AppOptions.AUTOPLAY) {
			setupAutoplayOption(view, new AutoplayValueChangeListener(view,
					optionView,
					this,
					preferenceManager));
		} else if (option == AppOptions.PERSONALIZE_FEED) {
			view.getViewModel()
					.setClickListener(() -> {
						optionView.getViewModel()
								.openPersonalizeFeed();
					});
		} else if (option == AppOptions.TEXT_SIZE) {
			setupTextSizeOption(view, new TextSizeValueChangeListener(view, optionView, this,
					preferenceManager));
		}

		// TEXT_SIZE is always added last by initOptions, so it is the row whose arrow is hidden.
		if (groupPosition == options.size() - 1) {
			view.hideArrow();
		}

		return view;
	}
	
	@Override
    public boolean hasStableIds() {
	    return true;
    }
	
	@Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
	    return true;
    }

	/**
	 * Order of rows follows the order of the adds. HD_IMAGE, DARK_MODE and TEXT_SIZE are always
	 * present. REGION needs region change enabled and a default region other than INDIA. LANGUAGE
	 * needs the current region to be INDIA. NOTIFICATIONS is dropped only when both reset flags
	 * are true.
	 */
	public void initOptions() {
		options = new ArrayList<>();

		if (preferenceManager.isChangeRegionEnabled()) {
			Region defaultRegion = preferenceManager.getDefaultRegion();

			if (defaultRegion != Region.INDIA) {
				options.add(AppOptions.REGION);
			}
		}

		if (preferenceManager.getIndiaRegion() == Region.INDIA) {
			options.add(AppOptions.LANGUAGE);
		}

		if (!preferenceManager.isResetNotificationSwitch() || !preferenceManager.getResetPauseNotification()) {
			options.add(AppOptions.NOTIFICATIONS);
		}

		final Tenant tenant = preferenceManager.getTenant();

		if (preferenceManager.isTopicSelectionEnabled(tenant)) {
			options.add(AppOptions.TOPIC_SELECTION);
		}

		if (preferenceManager.isRelevancyEnabled(tenant)) {
			options.add(AppOptions.PERSONALIZE_FEED);
		}

		options.add(AppOptions.HD_IMAGE);
		options.add(AppOptions.DARK_MODE);

		if(preferenceManager.isAutoPlayEnabled()) {
			options.add(AppOptions.AUTOPLAY);
		}
		options.add(AppOptions.TEXT_SIZE);
	}
	
	/**
	 * Three labels whose list positions 0, 1, 2 are mapped to stored autoplay values by
	 * setupAutoplayOption and the autoplay listener.
	 */
	private List createAutoplayOptions() {
		List options = new ArrayList<>();
		final Tenant tenant = preferenceManager.getTenant();
		options.add(Utilities.getTenantString(optionView.getContext(), tenant, R.string.T6));
		options.add(Utilities.getTenantString(optionView.getContext(), tenant,R.string.U6));
		options.add(Utilities.getTenantString(optionView.getContext(), tenant,R.string.S6));
		return options;
	}

	/**
	 * For INDIA, every Tenant display name in enum order; otherwise one fixed label.
	 */
	private List createLanguageOptions(Region region) {
		List options = new ArrayList<>();
		if (region == Region.INDIA) {
			final Tenant[] tenants = Tenant.values();
			for (Tenant item : tenants) {
				String titleStr = item.getDisplayName();
				options.add(titleStr);
			}
		}
		else
		{
			options.add(StringUtils.getString(optionView.getContext(), R.string.r3));
		}
		return options;
	}

	private List createRegionOptions(Tenant tenant) {
		List options = new ArrayList<>();
		if (tenant == Tenant.ENGLISH) {
			options.add(StringUtils.getString(optionView.getContext(), R.string.y4));
			options.add(StringUtils.getString(optionView.getContext(), R.string.A4));
		} else {
			options.add(StringUtils.getString(optionView.getContext(), R.string.z4));
		}
		return options;
	}

	/**
	 * TreeMap keeps keys sorted, so values() yields small then large and list position i equals
	 * stored text-size key i.
	 */
	private Map createTextSizeMap(Context ctx) {

		Tenant tenant = preferenceManager.getTenant();
		final String labelTextSizeSmall = Utilities.getTenantString(ctx, tenant,R.string.t7);
		final String labelTextSizeLarge = Utilities.getTenantString(ctx, tenant,R.string.v7);

		Map textSizeForPreferenceMap = new TreeMap<>();
		textSizeForPreferenceMap.put(0, labelTextSizeSmall);
		textSizeForPreferenceMap.put(1, labelTextSizeLarge);

		return textSizeForPreferenceMap;
	}

	private void setupTextSizeOption(OptionItemView view, TextSizeValueChangeListener listener) {
		Map<Integer, String> textSizeMap = createTextSizeMap(view.getContext());
		List<String> textSizeStrings = new ArrayList<>(textSizeMap.values());

		// A stored preference outside keys 0 and 1, say 5, finds no label and falls back to the
		// key 0 label.
		String selectedPreferenceValue = textSizeMap.get(preferenceManager.getTextSizePreference());
		if(selectedPreferenceValue == null) {
			selectedPreferenceValue = textSizeMap.get(0);
		}

		view.setValueOptions(selectedPreferenceValue, textSizeStrings, listener);
	}

	/**
	 * Handles a text-size pick: position doubles as the stored key, so position 1 saves key 1 with
	 * the large label.
	 */
	private static class TextSizeValueChangeListener implements OptionItemViewModel.ValueChangeListener {

		private final OptionItemView view;
		private final OptionView optionView;
		private final OptionAdapter adapter;
		private final PreferenceManager preferences;

		TextSizeValueChangeListener(OptionItemView view, OptionView parentView, OptionAdapter adapter, PreferenceManager preferences) {
			this.view = view;
			this.optionView = parentView;
			this.adapter = adapter;
			this.preferences = preferences;
		}

		@Override
		public void onValueChanged(String newValue, int position) {
			Context context = view.getContext();
			Tenant tenant = preferences.getTenant();
			Map<Integer, String> textSizeMap = adapter.createTextSizeMap(view.getContext());

			// Picking the already stored size is a no-op, with no save and no toast.
			if(position == preferences.getTextSizePreference()) {
				return;
			}

			optionView.getViewModel()
					.getSettingsHandler()
					.updateSortOption(position, textSizeMap.get(position));

			// Rebinding the same row refreshes its shown label from the newly stored preference.
			adapter.setupTextSizeOption(view, this);

			String toastMessage = Utilities.getTenantFormattedString(context, tenant, R.string.w7, textSizeMap.get(position));
			UIUtils.showToast(view.getContext(), toastMessage);
		}
	}

	void setupAutoplayOption(OptionItemView view, AutoplayValueChangeListener listener) {
		List autoplayOptions = createAutoplayOptions();

		int autoplayPreference = preferenceManager.getAutoplayPreference();
		String selectedValue;

		// Stored values 1 and 2 appear at list positions 2 and 1
		switch (autoplayPreference) {
			case 1:
				selectedValue = (String) autoplayOptions.get(2);
				break;

			case 2:
				selectedValue = (String) autoplayOptions.get(1);
				break;

			// Value 0 and any unrecognised stored value select position 0.
			default:
				selectedValue = (String) autoplayOptions.get(0);
				break;
		}

		view.setValueOptions(selectedValue, autoplayOptions, listener);
	}

	/**
	 * Holds the row and adapter so a successful save can rebind that row with itself as listener
	 * again.
	 */
	static class AutoplayValueChangeListener implements OptionItemViewModel.ValueChangeListener {

		private final OptionItemView view;
		private final OptionView optionView;
		private final OptionAdapter adapter;
		private final PreferenceManager preferences;

		AutoplayValueChangeListener(OptionItemView view, OptionView parentView, OptionAdapter adapter, PreferenceManager preferences) {
			this.view = view;
			this.optionView = parentView;
			this.adapter = adapter;
			this.preferences = preferences;
		}

		@Override
		public void onValueChanged(String newValue, int position) {
			int autoplayPref = 0;

			// List positions 1 and 2 map to stored values 2 and 1
			if (position == 1) {
				autoplayPref = 2;
			} else if (position == 2) {
				autoplayPref = 1;
			}

			// Saving and rebinding happen only when the mapped value differs, e.g. choosing
			// position 2 while 1 is stored does nothing.
			if (autoplayPref != preferences.getAutoplayPreference()) {
				optionView
						.getViewModel()
						.getSettingsHandler()
						.saveSetting(autoplayPref);
				adapter.setupAutoplayOption(view, this);
			}
		}
	}
}
