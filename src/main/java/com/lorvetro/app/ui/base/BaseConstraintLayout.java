/*
 * ConstraintLayout base that inflates a data-binding layout into itself during construction, binds
 * an optional view model, and ties the view model's attach and detach to the window. Each
 * constructor runs setupBinding and then onInitialized, so that hook sees a ready binding.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConstraintLayout<B extends ViewDataBinding, VM extends BaseConstraintLayoutVM> extends ConstraintLayout {
    protected B binding;
    protected VM viewModel;

    public abstract @LayoutRes int getLayoutId();
    public abstract @Nullable VM createViewModel();
    public @IdRes int getVariable() { return 4; }

    public BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupBinding();
        onInitialized();
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupBinding();
        onInitialized();
    }

    /**
     * Runs inside the base constructor, before subclass field initializers, so createViewModel and
     * getLayoutId overrides must not read subclass instance fields.
     */
    private void setupBinding() {
        viewModel = (viewModel == null) ? createViewModel() : viewModel;
        binding =  DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        if (viewModel != null) {
            // onAttached runs here and again in onAttachedToWindow, so a view model whose view is
            // added to a window gets it twice before its first onDetached.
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
