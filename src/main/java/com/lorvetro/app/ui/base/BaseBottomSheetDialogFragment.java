/*
 * Base bottom-sheet dialog fragment that inflates a data-binding layout, binds a view model
 * supplied by the subclass, and forwards lifecycle, permission, result and state callbacks to it.
 * It has no createViewModel, unlike the other bases, so viewModel must be assigned before
 * onCreateView for binding and forwarding to happen. The dialog window is stretched to fill the
 * screen. show is skipped when the view model's activity is finishing.
 */
package com.lorvetro.app.ui.base;

import android.app.Dialog;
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
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment<B extends ViewDataBinding, VM extends BaseBottomSheetDialogFragmentVM> extends BottomSheetDialogFragment {
    protected B binding;
    /**
     * Never assigned in this class; subclasses set it. Each callback except show tolerates it
     * being null.
     */
    protected VM viewModel;

    public abstract @LayoutRes int getLayoutId();
    public int getVariableId() { return 4; }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both dimensions are set to MATCH_PARENT; the call is skipped when getWindow returns
        // null.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        
        return dialog;
    }

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through LayoutInflater.from(getContext()) rather than the inflater argument,
        // with attachToParent false so the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), container, false);

        // The view model is only bound when a subclass has set one
        if (viewModel != null) {
            binding.setVariable(getVariableId(), viewModel);
        }

        // executePendingBindings() runs whether or not a view model is bound.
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
        // Runs after super has written the fragment's own state, so the view model adds its
        // entries to the same bundle.
        if (viewModel != null) {
            viewModel.handleSaveInstanceState(outState);
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        // handleStart runs before super.onStart, which shows the dialog, so the view model can
        // prepare state first.
        if (viewModel != null) {
            viewModel.handleStart();
        }
        super.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {
        // handleStop runs before super.onStop hides the dialog.
        if (viewModel != null) {
            viewModel.handleStop();
        }
        super.onStop();
    }
    
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the views have received their restored state; savedInstanceState is null on a
        // fresh start.
        if (viewModel != null) {
            viewModel.handleViewStateRestored(savedInstanceState);
        }
    }
    
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // viewModel and its activity are both dereferenced here, so both must be set before show;
        // a finishing activity makes show do nothing and leaves the fragment unadded.
        if (!viewModel.activity.isFinishing()) {
            super.show(fragmentManager, tag);
        }
    }
}
