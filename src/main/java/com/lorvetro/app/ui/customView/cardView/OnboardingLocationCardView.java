/*
 * Drives the manual location picker, a two-column grid that can drill down through nested
 * sub-locations. inflateInternal calls initLocationView, which shows the skip button unless config
 * forces location permission, builds the adapter for the stored tenant, shows the loading
 * indicator and calls viewModel.retryLocation. showLocationCards filters and orders each level's
 * list, hands it to viewModel.addCards and shows it; the view model's current index is the depth.
 * Tapping a leaf saves it, tapping a parent opens the next level, and removeCurrentLevel steps
 * back one.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.OnboardingLocationSelectBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.network.models.onboarding.LocationsData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.adapters.OnboardingManualLocationAdapter;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OnboardingLocationCardView extends OnboardingBaseCardView<OnboardingLocationSelectBinding>
        implements LocationSelectAdapterNavigator {

    /**
     * Created in initLocationView, so onLocationSelected, showLocationCards and removeCurrentLevel
     * need the card inflated first.
     */
    OnboardingManualLocationAdapter locationAdapter;

    public OnboardingLocationCardView(Card customCard, CardActivity activity) {
        super(customCard, activity);
    }

    @Override
    public void onLocationSelected(LocationsData data) {
        viewModel.analyticsManager.sendManualLocationClicked(
                data.getId(), data.getName(),
                viewModel.getCurrentIndex());
        // A location with a null or empty sub-location list is a leaf and is saved by id under the
        // manual sync method; any other location opens a deeper level.
        if (data.getSubLocations() == null || data.getSubLocations().size() == 0) {
            viewModel.saveLocation("MANUAL_LOCATION_SYNC", data.getId());
        } else {
            // Drill down one level into the sub-locations
            viewModel.showPage(viewModel.getCurrentIndex() + 1);
            showLocationCards(data.getSubLocations());
        }
    }

    @Override
    public void onSelectedChanged(boolean selected) {
        // Up navigation is re-evaluated on every selection change, since being the current card is
        // part of the rule.
        updateUpNavigation();
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onTenantChanged(Tenant newTenant) {
        Utilities.setTenantText(viewModel.activity, newTenant,
                getBinding().footerText, R.string.F3);
        Utilities.setTenantText(viewModel.activity, newTenant,
                getBinding().actionLink, R.string.C3);
        Utilities.setTenantText(viewModel.activity, newTenant,
                getBinding().titleText, R.string.F4);

        String btnPrimaryText = Utilities.getTenantString(viewModel.activity, newTenant,R.string.D3);
        getBinding().primaryButton.setText(btnPrimaryText);

        String btnSecondaryText = Utilities.getTenantString(viewModel.activity, newTenant, R.string.A3);
        getBinding().secondaryButton.setText(btnSecondaryText);
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.C4;
    }

    @Override
    public void onPositionSelected(int position) {
        if (binding != null) {
            binding.loadingIndicator.setVisibility(position);
        }
    }

    /**
     * getSelectedCards is treated as one entry per level: the entry at the current index is
     * removed before showPage is asked for the previous index, and the adapter is then reloaded
     * from the entry at whatever index is current afterwards.
     */
    public void removeCurrentLevel() {
        viewModel.getSelectedCards().remove(viewModel.getCurrentIndex());
        viewModel.showPage(viewModel.getCurrentIndex() - 1);
        locationAdapter.setItems((List) viewModel.getSelectedCards()
                .get(viewModel.getCurrentIndex()));
    }

    public int getCurrentLevel() {
        return viewModel.getCurrentIndex();
    }

    @Override
    protected OnboardingLocationSelectBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        super.inflateInternal(inflater, parent, attachToParent);
        initLocationView();
        return binding;
    }

    public void initLocationView() {

        OnboardingCardData onboardingData = viewModel.getOnboardingCardData("SELECT_LOCATION");
        // Only an explicit true in the config hides the secondary button; a missing config or a
        // null flag leaves it visible.
        if (onboardingData != null && onboardingData.getForceLocationPermission() != null) {
            if (onboardingData.getForceLocationPermission()) {
                binding.secondaryButton.setVisibility(View.GONE);
            } else {
                binding.secondaryButton.setVisibility(View.VISIBLE);
            }
        } else {
            binding.secondaryButton.setVisibility(View.VISIBLE);
        }

        Context context = binding.getRoot().getContext();

        locationAdapter = new OnboardingManualLocationAdapter(this,viewModel.preferenceManager.getTenant());
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        viewModel.retryLocation();
        // A location already registered through manual sync also sets the view model's
        // showProgress flag.
        if (viewModel.preferenceManager.isLocationRegistered() && "MANUAL_LOCATION_SYNC".equals(viewModel.preferenceManager.getSelectedLocationMethod())) {
            viewModel.showProgress.set(true);
        }
        binding.listView.setHasFixedSize(true);
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(locationAdapter);
    }

    public void updateUpNavigation() {
        // While this card is on screen, up navigation is blocked until a location is registered,
        // unless the card data enables skipping; null data counts as no skip. When another card is
        // current it is always enabled.
        if (onboardingCard == viewModel.activity.getCurrentCard()) {
            OnboardingCardData data = onboardingCard.getData();
            if (!viewModel.preferenceManager.isLocationRegistered() &&
            (data == null || !data.getSkipEnabled())) {
                ((HomeActivity) viewModel.activity).disableUpNavigation();
            } else {
                ((HomeActivity) viewModel.activity).enableUpNavigation();
            }
        } else {
            ((HomeActivity) viewModel.activity).enableUpNavigation();
        }
    }

    @Override
    public void hideLoading() {
        ((HomeActivity) viewModel.activity).goToNextPage();
    }

    @Override
    public void showLocationCards(List locationCards) {
        List<LocationsData> cards = new ArrayList<>();
        List<LocationsData> rankedList = new ArrayList<>();
        for(LocationsData data: (List<LocationsData>) locationCards){
            // Entries missing either name are dropped; the rest are split by whether they carry a
            // rank.
            if(!TextUtils.isEmpty(data.getName()) && !TextUtils.isEmpty(data.getNameHindi())){
                if(data.getRank()==null) {
                    cards.add(data);
                } else {
                    rankedList.add(data);
                }
            }
        }
        // Ranked locations first (highest rank first), then unranked ones by name
        Collections.sort(rankedList, (location1, location2) -> {
            // Sorts by rank descending: with ranks 5 and 3 as location1 and location2, 3 - 5 = -2,
            // so the rank 5 entry comes first.
            return location2.getRank() - location1.getRank();
        });
        // Unranked entries are ordered alphabetically by name and placed after all ranked ones.
        Collections.sort(cards, Comparator.comparing(LocationsData::getName));
        rankedList.addAll(cards);
        // The same ordered list goes to the view model and to the adapter, so both see identical
        // positions.
        viewModel.addCards(rankedList);
        locationAdapter.setItems(rankedList);
    }
}
