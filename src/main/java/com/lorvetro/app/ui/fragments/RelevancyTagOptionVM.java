/*
 * Holds the state of one relevancy tag's option row: the option list and tag details that the view
 * fills after loading, plus the selected type, a disabled flag and a description bound to the
 * layout. updateSelection shows the tag's current type without notifying anyone. selectOption,
 * used for picks, also notifies the view and the bottom sheet. Both methods scan options and act
 * only on the first option whose type string equals the type's value.
 */
package com.lorvetro.app.ui.fragments;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.database.dao.RelevancyTagOption;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.ui.base.BaseLinearLayoutVM;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetNavigator;
import com.lorvetro.app.utils.Utilities;

import java.util.List;

import javax.inject.Inject;

public class RelevancyTagOptionVM extends BaseLinearLayoutVM<RelevancyTagOptionNavigator> {

	@Inject
	RelevancyDataRepository relevancyRepository;

	@Inject
	UserDataRepository userRepository;

	/**
	 * This field is not injected. RelevancyTagOptionView sets it in its constructor, and
	 * selectOption calls it.
	 */
	RelevancyBottomSheetNavigator bottomSheetNavigator;

	@Inject
	AnalyticsManager analyticsManager;

	@Inject
	PreferenceManager preferenceManager;

	@Inject
	RxBus rxBus;

	public final ObservableField selectedType = new ObservableField<>();
	public final ObservableBoolean isDisabled = new ObservableBoolean(false);
	public final ObservableField description = new ObservableField<>("");

	public String tagTitle;
	public String sectionTitle;
	public int position;

	/**
	 * Set only when the loaded list is non-empty, and selectIfTagLoaded uses it as the loaded
	 * check.
	 */
	Long tagId;
	RelevancyTag tag;
	List<RelevancyTagOption> options;
	RelevancyTagOption selectedOption;

	public RelevancyTagOptionVM(RelevancyTagOptionNavigator navigator, Context context) {
		super(navigator, context);
		InShortsApp.getInstance()
				.getAppComponent()
				.inject(this);
	}

	public void updateSelection(RelevancyTypes type) {
		// options must already be set. A matching disabled option keeps the previous selection but
		// still shows its own message.
		for (RelevancyTagOption option : options) {
			if (option.getType().equals(type.getValue())) {
				isDisabled.set(false);
				if (!option.getDisabled()) {
					selectedOption = option;
					selectedType.set(type);
				} else {
					isDisabled.set(true);
				}
				description.set(option.getMessage());
				return;
			}
		}

		// Reached when no option matches, for example when options hold only GREEN and YELLOW and
		// the type is RED. The type then becomes UNKNOWN and the description shows the tenant's
		// default text.
		String defaultMessage = Utilities.getTenantString(getContext(), preferenceManager.getTenant(), R.string.i6);
		description.set(defaultMessage);
		selectedType.set(RelevancyTypes.UNKNOWN);
	}


	public void selectIfTagLoaded(RelevancyTypes type) {
		if (tagId != null) {
			selectOption(type);
		}
	}

	/**
	 * Unlike updateSelection, a type with no matching option changes nothing here.
	 */
	public void selectOption(RelevancyTypes type) {
		for (RelevancyTagOption option : options) {
			if (option.getType().equals(type.getValue())) {
				isDisabled.set(false);
				if (!option.getDisabled()) {
					selectedOption = option;
					// The view animates the icon before selectedType changes and before the bottom
					// sheet hears of the new tag type.
					data.onOptionSelected(type);
					selectedType.set(type);
					bottomSheetNavigator.onTagChanged(type, this.tag, this.position);
				} else {
					isDisabled.set(true);
				}
				description.set(option.getMessage());
				return;
			}
		}
	}

}
