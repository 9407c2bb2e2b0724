/*
 * Base activity that inflates a data-binding layout, binds an optional view model to it, and
 * forwards lifecycle, result, new-intent and focus callbacks to that view model. onCreate sets
 * things up in a fixed order: super.onCreate, initBinding, view model creation, setVariable,
 * onAttached, executePendingBindings. onDestroy ends it with onDetached. Every setContentView
 * overload then makes the content view fit system windows. On devices whose Build.MODEL contains
 * "RMX1801", saving and restoring instance state is suppressed across onCreate,
 * onRestoreInstanceState and onSaveInstanceState.
 */
package com.lorvetro.app.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseAppCompatActivity<B extends ViewDataBinding, VM extends BaseAppCompatActivityVM> extends BaseJetpackActivity {
    /**
     * Set by initBinding, so it stays null until onCreate has run.
     */
    protected B binding;
    /**
     * May be null when createViewModel returns null; every forwarding callback below checks for
     * that before calling it.
     */
    public VM viewModel;

    public abstract @LayoutRes int getLayoutId();
    public abstract @Nullable VM createViewModel();
    /**
     * Binding variable id that receives the view model in onCreate; subclasses override it when
     * their layout declares the variable under another id.
     */
    public int getVariableId() { return 4; }

    // The override configuration is only applied above API 25
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) return;
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    
    // Makes the content view and its direct children fit the system windows
    private void setupWindowInsets() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        
        View rootView = findViewById(android.R.id.content);
        // If the content view is null or not a ViewGroup, only the decor flag set above is
        // applied.
        if (rootView instanceof ViewGroup) {
            ViewGroup rootViewGroup = (ViewGroup)rootView;
            rootViewGroup.setFitsSystemWindows(true);
            
            // Only direct children get the flag; deeper descendants keep their own setting.
            for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
                View childView = rootViewGroup.getChildAt(i);
                childView.setFitsSystemWindows(true);
            }
        }
    }
    
    /**
     * initBinding reaches this overload through DataBindingUtil.setContentView, so the insets
     * setup also runs for the bound layout.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        setupWindowInsets();
    }
    
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupWindowInsets();
    }
    
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupWindowInsets();
    }
    
    @CallSuper
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is not restored on RMX1801 devices
        if (Build.MODEL.contains("RMX1801")) {
            super.onCreate(null);
        } else {
            super.onCreate(savedInstanceState);
        }

        initBinding();
        // A view model already assigned, for example by an overriding initBinding, is kept;
        // otherwise createViewModel supplies one, which may be null and is then bound as null.
        viewModel = (viewModel == null) ? createViewModel() : viewModel;
        binding.setVariable(getVariableId(), viewModel);
        // Order here is setVariable, onAttached, then executePendingBindings(); the fragment bases call executePendingBindings() before
        // onAttached.
        if (viewModel != null) {
            viewModel.onAttached();
        }
        binding.executePendingBindings();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // The view model is detached after super.onDestroy and is not cleared, so getViewModel
        // still returns it afterwards.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDetached();
        }
    }

    @CallSuper
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (viewModel != null) {
            viewModel.handleNewIntent(intent);
        }
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onStart2();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (!Build.MODEL.contains("RMX1801")) {
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onStop2();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (Build.MODEL.contains("RMX1801")) {
            // Empties what super has just written, so together with onCreate(null) and the skipped
            // onRestoreInstanceState nothing is saved or restored on these models.
            outState.clear();
        }
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();

        // Forwarded after super.onStart, and onStop likewise forwards after super; the fragment
        // bases instead call handleStart and handleStop before super.
        if (viewModel != null) {
            viewModel.handleStart();
        }
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();

        if (viewModel != null) {
            viewModel.handleStop();
        }
    }

    @CallSuper
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (viewModel != null) {
            viewModel.handleWindowFocusChanged(hasFocus);
        }
    }

    protected void initBinding() {
        // getLayoutId must name a data-binding layout; for any other layout DataBindingUtil
        // returns null and the setVariable call in onCreate throws.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    /**
     * Returned as the base view-model type; null before onCreate or when createViewModel returned
     * null.
     */
    public @Nullable BaseAppCompatActivityVM getViewModel() {
        return viewModel;
    }

    public @Nullable ViewDataBinding getBinding() {
        return binding;
    }
}
