/*
 * Shows a searchable list of districts and reports the user's choice back to the caller through
 * the activity result. onCreate asks the view model to build the adapter and start loading
 * districts, then attaches that adapter to the list and filters it as the search text changes.
 * Picking a district stores its idx and label in preferences and has the view model register it,
 * then sets result 200 and finishes. Cancelling or going back sets 500.
 */
package com.lorvetro.app.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ActivitySelectDistrictBinding;
import com.lorvetro.app.interfaces.SelectDistrictInterface;
import com.lorvetro.app.network.models.districts.DistrictNetwork;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SelectDistrictActivity extends BaseAppCompatActivity<ActivitySelectDistrictBinding, SelectDistrictActivityViewModel>
        implements SelectDistrictActivityNavigator, SelectDistrictInterface {

    static {
        // Runs once when the class loads, before any instance exists. It turns on vector drawables
        // from resources for AppCompat across the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.s;
    }

    @Override
    public SelectDistrictActivityViewModel createViewModel() {
        // The activity serves as navigator, context and district listener at once, so district
        // taps come back to onDistrictSelected.
        return new SelectDistrictActivityViewModel(this, this, this);
    }

    public void setHintText() {
        final Tenant tenant = viewModel.preferenceManager.getTenant();
        binding.searchInput.setHint(Utilities.getTenantString(this, tenant, R.string.m3));
    }

    @Override
    public void onDistrictSelected(DistrictNetwork district) {
        viewModel.preferenceManager.setCurrentDistrict(district.idx);
        viewModel.preferenceManager.setCurrentDistrictLabel(district.nameHindi);

        viewModel.saveSelectedDistrict(district);

        // 200 reports a chosen district, 500 a cancelled choice
        setResult(200);
        this.finish();
    }

    @Override
    public void cancel() {
        setResult(500);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller sees
        // 500 rather than the default cancelled result.
        setResult(500);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupAdapter creates viewModel.adapter, so it must run before that adapter is attached
        // to the list below.
        viewModel.setupAdapter();
        setHintText();

        binding.districtList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.districtList.setLayoutManager(layoutManager);
        binding.districtList.setAdapter(viewModel.adapter);

        // Debounce waits for 100 ms without new input. If three letters are typed within 100 ms,
        // the list filters once, using the full three-letter text. Results are delivered on the
        // main thread, where the adapter is touched.
        RxTextView.textChanges(binding.searchInput)
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        viewModel.adapter.filter(charSequence);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
