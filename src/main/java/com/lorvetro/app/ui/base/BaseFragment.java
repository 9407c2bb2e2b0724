/*
 * Fragment base that inflates a data-binding layout in onCreateView, binds a view model from
 * createViewModel, and forwards lifecycle, permission, result and saved-state callbacks to it. The
 * view model is created once per fragment instance and rebound to each new view. It therefore gets
 * onAttached per view and onDetached in both onDestroyView and onDestroy. Start, stop, pause and
 * destroy-view reach the view model before super; the rest reach it after.
 */
package com.lorvetro.app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseFragmentVM> extends BaseJetpackFragment {
    /**
     * Replaced on each onCreateView and not cleared in onDestroyView, so it still refers to the
     * old views until a new view is created.
     */
    protected B binding;
    protected VM viewModel;

    public abstract @LayoutRes int getLayoutId();
    public abstract @Nullable VM createViewModel();
    public int getVariableId() { return 4; }

    /**
     * The activity hosting this fragment; null before attach and after detach.
     */
    public @Nullable FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // Kept across view recreation, for example when the fragment returns from the back stack,
        // so view-model state survives while the views are rebuilt.
        viewModel = (viewModel == null) ? createViewModel() : viewModel;

        binding.setVariable(getVariableId(), viewModel);
        binding.executePendingBindings();
        if (viewModel != null) {
            viewModel.onAttached();
        }

        return binding.getRoot();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDetached();
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            // Pairs with onAttached in onCreateView. onDestroy also calls onDetached, so a
            // fragment destroyed together with its view gets it twice.
            viewModel.onDetached();
        }
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onPause() {
        if (viewModel != null) {
            viewModel.onStart2();
        }
        super.onPause();
    }

    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (viewModel != null) {
            viewModel.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onStop2();
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            viewModel.handleSaveInstanceState(outState);
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        if (viewModel != null) {
            viewModel.handleStart();
        }
        super.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {
        if (viewModel != null) {
            viewModel.handleStop();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (viewModel != null) {
            // savedInstanceState is null on a first creation, so handleViewStateRestored must
            // accept null.
            viewModel.handleViewStateRestored(savedInstanceState);
        }
    }

    /**
     * Returned untyped; null until the first onCreateView.
     */
    public @Nullable ViewDataBinding getBinding() {
        return binding;
    }
}
