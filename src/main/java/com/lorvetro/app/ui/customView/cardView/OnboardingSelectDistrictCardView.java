/*
 * Shows the onboarding card where the user searches for and picks a district. Inflation builds the
 * list and its adapter and asks the view model to load districts, which come back through
 * showDistricts. Text typed in the search box filters the adapter after a short pause. Paging is
 * disabled while the card is visible, and picking a district saves it and asks the activity to
 * continue onboarding.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.OnboardingSelectDistrictBinding;
import com.lorvetro.app.interfaces.SelectDistrictInterface;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.network.models.districts.DistrictNetwork;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.adapters.SelectDistrictAdapter;
import com.lorvetro.app.utils.KeyboardUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OnboardingSelectDistrictCardView extends
    OnboardingBaseCardView<OnboardingSelectDistrictBinding> implements SelectDistrictInterface {

  SelectDistrictAdapter adapter;
  LinearLayoutManager layoutManager;

  public OnboardingSelectDistrictCardView(Card item, CardActivity activity) {
    super(item, activity);
  }

  @Override
  public int getLayoutId() {
    return R.layout.onboarding_select_district;
  }

  @Override
  public void bindData() {

  }

  @Override
  public void onTenantChanged(Tenant tenant) {
    binding.searchInput.setHint(
        Utilities.getTenantString(viewModel.activity, tenant, R.string.search_district_hint));
    // A tenant change reloads the districts, so showDistricts runs again with the new result.
    viewModel.loadDistricts();
  }

  @Override
  public void onVisible() {
    super.onVisible();
    ((HomeActivity)viewModel.activity).disablePaging();
  }

  @Override
  public void onSelectedChanged(boolean isCardSelected) {
    super.onSelectedChanged(isCardSelected);
    if (isCardSelected) {
      // The keyboard follows card selection: it opens on the search field when the card is
      // selected and is hidden when it is not.
      KeyboardUtils.showKeyboard(binding.getRoot().getContext(), binding.searchInput);
    } else {
      KeyboardUtils.hideKeyboard(viewModel.activity);
    }
  }

  @Override
  protected OnboardingSelectDistrictBinding inflateInternal(LayoutInflater inflater, ViewGroup container,
                                                          boolean shouldAttachToParentImmediately) {
    // The superclass call creates binding, which initDistrictList needs before it can reach the
    // list and search views.
    super.inflateInternal(inflater, container, shouldAttachToParentImmediately);
    initDistrictList();
    return binding;
  }

  private void initDistrictList() {
    Context context = binding.getRoot().getContext();
    // The adapter exists before loadDistricts is called, so showDistricts always has an
    // adapter to fill.
    adapter = new SelectDistrictAdapter(this);
    viewModel.loadDistricts();
    // The list's size is declared independent of its content, which lets RecyclerView skip
    // relayout of the list itself when items change.
    binding.districtList.setHasFixedSize(true);
    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    binding.districtList.setLayoutManager(layoutManager);
    binding.districtList.setAdapter(adapter);
    binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
    // Filter the list as the search text changes
    RxTextView.textChanges(binding.searchInput)
        .subscribeOn(AndroidSchedulers.mainThread())
        .debounce(100, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<CharSequence>() {
          @Override
          public void onNext(CharSequence text) {
            // debounce passes on only the text left after 100 ms with no change, so typing several
            // letters quickly filters once. The final observeOn delivers it on the main thread,
            // where the adapter can update the list.
            adapter.filter(text);
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }

        });
  }

  @Override
  public void onDistrictSelected(DistrictNetwork districtNetwork) {
    // The district's idx and nameHindi are stored, together with the has-selected flag, before the
    // view model and the activity are told of the choice.
    viewModel.preferenceManager.setCurrentDistrict(districtNetwork.idx);
    viewModel.preferenceManager.setCurrentDistrictLabel(districtNetwork.nameHindi);
    viewModel.preferenceManager.setHasSelectedDistrict(true);
    viewModel.selectDistrict(districtNetwork);
    ((HomeActivity)viewModel.activity).continueOnboarding();
  }

  @Override
  public void showDistricts(List districtNetworks) {
    // A null or empty result falls back to the adapter's populateDistricts; any other list
    // replaces the adapter's districts.
    if (districtNetworks == null || districtNetworks.size() <= 0) {
      adapter.populateDistricts();
    } else {
      adapter.setDistricts(districtNetworks);
    }
  }
}
