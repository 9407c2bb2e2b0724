/*
 * Frame layout that shows one native story by id. loadStory stores the id and tenant on
 * NativeViewModel and starts the fetch; the view model then calls back showLoading, showStory or
 * showError, each forwarded to the inner nativeView widget. That widget's back press goes to the
 * close listener and its retry reruns the fetch with the stored id.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ActivityNativeViewBinding;
import com.lorvetro.app.network.models.native_object.NativeModel;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.core.Tenant;

public class NativeView extends BaseFrameLayout<ActivityNativeViewBinding, NativeViewModel> implements NativeViewNavigator{


    public NativeView(Context context) {
        super(context);
    }

    @Override
    protected void onInitialized() {
        // Both listeners are attached once at initialization and read the view model when invoked,
        // so later loadStory or setCloseListener calls take effect.
        binding.nativeView.setBackPressListener(()->onCloseRequested());
        binding.nativeView.setRetryListener(()->viewModel.fetchStory());
    }

    private void onCloseRequested() {
        if(viewModel.closeListener!=null){
            viewModel.closeListener.onClose();
        }
    }

    public boolean isFullStoryVisible() {
        return false;
    }

    public void loadStory(String storyId, Tenant tenant) {
        viewModel.storyId=storyId;
        viewModel.tenant=tenant;
        viewModel.fetchStory();
    }

    @Override
    public NativeViewModel createViewModel() {
        return new NativeViewModel(this, getContext());
    }

    @Override
    public int getLayoutId() {

        return R.layout.k;
    }

    @Override
    public void showStory(NativeModel nativeModel, Tenant tenant) {
        binding.nativeView.bindModel(nativeModel,tenant);
    }

    @Override
    public void showError() {
        binding.nativeView.showErrorState();
    }

    @Override
    public void showLoading() {
        binding.nativeView.resetState();
    }

    public void setCloseListener(FullStoryViewModel.CloseListener closeListener) {
        viewModel.closeListener=closeListener;
    }

}
