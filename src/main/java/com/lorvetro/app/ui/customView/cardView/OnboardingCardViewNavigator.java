/*
 * Display callbacks that the onboarding card view model calls through data, covering card lists,
 * paging, region and district selection, errors, save results, retry and time-spend selection.
 */
package com.lorvetro.app.ui.customView.cardView;

import com.lorvetro.core.Region;

import java.util.List;

public interface OnboardingCardViewNavigator extends CardViewNavigator {

    void showCards(List list);

    void showPageAt(int index);

    void navigateHome();

    void showError(String value);

    void onSaveSuccess();

    void selectRegion(Region region);

    void hideLoading();

    void showLocationCards(List list);

    void onRetry();

    void showDistricts(List districts);

    void showTagUpdateError();

    void showTopicsSaved();

    void onTimeSpendSelected(int position);
}
