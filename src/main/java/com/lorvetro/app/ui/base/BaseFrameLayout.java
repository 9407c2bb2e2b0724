/*
 * FrameLayout base that inflates a data-binding layout into itself during construction, binds the
 * view model from createViewModel, and ties its attach and detach to the window. Unlike the other
 * view bases it also has a Context-only constructor for views built in code, and it needs a
 * non-null view model.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameLayout<B extends ViewDataBinding, VM extends BaseFrameLayoutVM> extends FrameLayout {
    protected B binding;
    /**
     * Public, unlike the other view bases. createViewModel must not return null, since
     * setupBinding calls onAttached on it without a check.
     */
    public VM viewModel;

    public BaseFrameLayout(Context context) {
        super(context);
        setupBinding();
        onInitialized();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBinding();
        onInitialized();
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupBinding();
        onInitialized();
    }

    /**
     * Runs inside the base constructor, before subclass field initializers, so the createViewModel
     * and getLayoutId overrides cannot rely on subclass fields.
     */
    private void setupBinding() {
        viewModel = (viewModel == null) ? createViewModel() : viewModel;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), this, true);
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        // Called again from onAttachedToWindow, so the view model gets two onAttached calls before
        // its first onDetached once the view joins a window.
        viewModel.onAttached();
    }

    public abstract VM createViewModel();

    public abstract @LayoutRes
    int getLayoutId();

    protected void onInitialized() {
    }

    public @IdRes
    int getVariable() {
        return 4;
    }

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

    public @Nullable
    VM getViewModel() {
        return viewModel;
    }

    public @Nullable
    B getBinding() {
        return binding;
    }
}
