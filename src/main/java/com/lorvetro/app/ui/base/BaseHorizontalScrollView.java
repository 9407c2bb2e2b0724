/*
 * HorizontalScrollView base that inflates a data-binding layout into itself during construction,
 * binds an optional view model, and ties its attach and detach to the window. Only the
 * two-argument constructor used by layout inflation exists.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseHorizontalScrollView<B extends ViewDataBinding, VM extends BaseHorizontalScrollViewModel> extends HorizontalScrollView {
    protected B binding;
    protected VM viewModel;

    public abstract @LayoutRes int getLayoutId();
    public abstract @Nullable VM createViewModel();
    public @IdRes int getVariable() { return 4; }

    public BaseHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupBinding();
        onInitialized();
    }

    private void setupBinding() {
        // Runs inside the constructor, before subclass field initializers, so overrides cannot use
        // subclass fields.
        viewModel = (viewModel == null) ? createViewModel() : viewModel;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated root becomes the scroll view's single direct child; HorizontalScrollView
        // throws if another child is added.
        binding =  DataBindingUtil.inflate(inflater, getLayoutId(), this, true);
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        if (viewModel != null) {
            // Also called from onAttachedToWindow, so the view model gets onAttached twice before
            // onDetached.
            viewModel.onAttached();
        }
    }

    protected void onInitialized() {}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewModel != null) {
            viewModel.onAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel != null) {
            viewModel.onDetached();
        }
    }

    public @Nullable VM getViewModel() {
        return viewModel;
    }

    public @Nullable B getBinding() {
        return binding;
    }
}
