/*
 * Shows one relevancy tag as a row of green, yellow and red options and forwards the user's
 * choice. The caller runs loadOptions, which fetches the tag's options on an io thread. Back on
 * the main thread, an empty result enables the tag and skips ahead; otherwise the view model is
 * filled and the labels, dim states and colours are bound. Load errors are logged and also skip
 * ahead through the bottom sheet's onNextClicked. When the view model reports a pick,
 * onOptionSelected grows the matching icon from half size to full.
 */
package com.lorvetro.app.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.database.dao.RelevancyTagOption;
import com.lorvetro.app.databinding.RelevancyTagOptionBinding;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.ui.base.BaseLinearLayout;
import com.lorvetro.app.ui.fragments.bottomsheet.RelevancyBottomSheetNavigator;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class RelevancyTagOptionView extends BaseLinearLayout<RelevancyTagOptionBinding, RelevancyTagOptionVM> implements RelevancyTagOptionNavigator {

	@Inject
	RelevancyDataRepository relevancyDataRepository;

	public RelevancyTagOptionView(Context context, RelevancyBottomSheetNavigator navigator) {
		super(context);
		// viewModel is already usable here, so it must be set up during the base constructor,
		// before the navigator is assigned.
		viewModel.bottomSheetNavigator = navigator;
		// relevancyDataRepository stays null until this call, so loadOptions only works after
		// construction.
		InShortsApp.getInstance()
				.getAppComponent()
				.inject(this);
	}

	private void onOptionsLoaded(String sectionTitle, RelevancyTag tag, RelevancyTypes currentType, int position, List<RelevancyTagOption> options) {
		viewModel.options = options;
		viewModel.sectionTitle = sectionTitle;

		// A null or empty list marks the tag enabled, saves and reloads it, then moves on. tagId
		// stays unset, so selectIfTagLoaded does nothing for this row.
		if (Utilities.isCollectionEmpty(options)) {
			tag.setEnabled(true);
			tag.update();
			tag.refresh();
			viewModel.bottomSheetNavigator.onNextClicked();
		} else {
			viewModel.tag = tag;
			viewModel.tagId = tag.getId();
			viewModel.tagTitle = tag.getName();
			// position is assigned after updateSelection; updateSelection does not read it.
			viewModel.updateSelection(currentType);
			viewModel.position = position;
			bindOptions(tag);
		}
	}

	private void onOptionsLoadFailed(Throwable t) {
		LogUtils.logErrorWithThrowable("RelevancyTagFrag", "Failed to load tag options", t);
		viewModel.bottomSheetNavigator.onNextClicked();
	}

	@Override
	public RelevancyTagOptionVM createViewModel() {
		return new RelevancyTagOptionVM(this, getContext());
	}

	@Override
	public int getLayoutId() {
		return R.layout.Y4;
	}

	public void loadOptions(RelevancyTag tag, int position, String title) {
		final RelevancyTypes currentType = RelevancyTypes.fromString(tag.getType());
		binding.label.setAutoFit(true);
		binding.label.setMaxLines(2);
		// Results are handled in doOnNext, so each emission rebinds the row; an error goes to
		// onOptionsLoadFailed.
		relevancyDataRepository.getNewsByTag(tag)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(options -> onOptionsLoaded(title, tag, currentType, position, options))
				.subscribe(options -> {
				}, throwable -> onOptionsLoadFailed(throwable));
	}

	public void bindOptions(RelevancyTag tag) {

		binding.textView11.setText(tag.getLabel());
		updateTextColors();

		// Each known type maps to its own container and label. UNKNOWN is skipped, and a null
		// disabled flag counts as enabled.
		for (RelevancyTagOption option : viewModel.options) {
			switch (RelevancyTypes.fromString(option.getType())) {
				case UNKNOWN:
					break;
				case GREEN:
					// A disabled option is drawn at 25% opacity with its label hidden. Both alpha
					// and visibility are set back in the enabled branch, because the row may be
					// rebound.
					if (Utilities.firstNonNull(option.getDisabled(), false)) {
						binding.greenContainer.setAlpha(0.25f);
						binding.textView13.setVisibility(View.GONE);
					} else {
						binding.greenContainer.setAlpha(1f);
						binding.textView13.setVisibility(View.VISIBLE);
					}
					binding.textView13.setText(option.getLabel());
					break;
				case YELLOW:
					if (Utilities.firstNonNull(option.getDisabled(), false)) {
						binding.yellowContainer.setAlpha(0.25f);
						binding.textView15.setVisibility(View.GONE);
					} else {
						binding.yellowContainer.setAlpha(1f);
						binding.textView15.setVisibility(View.VISIBLE);
					}
					binding.textView15.setText(option.getLabel());
					break;
				case RED:
					if (Utilities.firstNonNull(option.getDisabled(), false)) {
						binding.redContainer.setAlpha(0.25f);
						binding.textView17.setVisibility(View.GONE);
					} else {
						binding.redContainer.setAlpha(1f);
						binding.textView17.setVisibility(View.VISIBLE);
					}
					binding.textView17.setText(option.getLabel());
					break;
			}
		}
	}

	private void updateTextColors() {
		boolean isNightModeEnabled = viewModel.preferenceManager.isNightMode();
		// Night mode decides between two colour pairs: headings for the three option labels, and
		// normal text for the tag label.
		int headingColor = UIUtils.getColorOrZero(getContext(), isNightModeEnabled ? R.color.x8 : R.color.m7);
		int normalTextColor = UIUtils.getColorOrZero(getContext(), isNightModeEnabled ? R.color.j7 : R.color.i7);
		binding.textView13.setTextColor(headingColor);
		binding.textView15.setTextColor(headingColor);
		binding.textView17.setTextColor(headingColor);
		binding.label.setTextColor(normalTextColor);
	}

	@Override
	public void onOptionSelected(RelevancyTypes currentType) {
		ImageView iconView = null;
		// A null or UNKNOWN type leaves iconView null, so no animation runs.
		if (currentType != null) {
			switch (currentType) {
				case GREEN:
					iconView = binding.greenIcon;
					break;
				case YELLOW:
					iconView = binding.yellowIcon;
					break;
				case RED:
					iconView = binding.redIcon;
					break;
			}
		}
		if (iconView != null) {
			// Both axes grow from 0.5 to 1 together over 150 ms at a constant rate.
			ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(iconView, ImageView.SCALE_X, 0.5f, 1f);
			ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(iconView, ImageView.SCALE_Y, 0.5f, 1f);
			AnimatorSet animation = new AnimatorSet();
			animation.setDuration(150);
			animation.setInterpolator(new LinearInterpolator());
			animation.playTogether(scaleDownX, scaleDownY);
			animation.start();
		}
	}
}
