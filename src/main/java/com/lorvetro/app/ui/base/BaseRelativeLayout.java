package com.lorvetro.app.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * BaseRelativeLayout is an abstract class which all custom layouts
 * derived from RelativeLayout should derive from.
 */
public abstract class BaseRelativeLayout<B extends ViewDataBinding, VM extends BaseRelativeLayoutVM> extends RelativeLayout {

    /**
     * Base for data-bound RelativeLayouts. It inflates getLayoutId() into itself, binds the view
     * model under getVariable(), and forwards window attach and detach to the view model.
     */
    protected B binding;
    protected VM viewModel;

    /**
     * Constructs a new instance of BaseRelativeLayout.
     * @param context A context for the layout.
     */
    public BaseRelativeLayout(Context context) {
        super(context);
        // This runs inside the super constructor chain, so createViewModel and getLayoutId must
        // not rely on subclass fields set in subclass constructors or initializers.
        setUpBinding();
        afterBindingInit();
    }

    /**
     * Constructs a new instance of BaseRelativeLayout using the
     * specified context and AttributeSet.
     * @param context A context for the layout.
     * @param attributeSet A set of attributes from the xml layout file.
     */
    public BaseRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setUpBinding();
        afterBindingInit();
    }

    /**
     * Sets up layout binding.
     */
    private void setUpBinding() {
        // Subclass field initializers have not run yet, so viewModel is still null here and
        // createViewModel is what supplies it.
        viewModel = viewModel != null ? viewModel : createViewModel();
        // With attachToRoot set to true, the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        // onAttached runs here and again in onAttachedToWindow, so one view can trigger it twice.
        // Implementations must tolerate repeated calls.
        viewModel.onAttached();
    }

    /**
     * Implemented by sub class to supply ViewModel associated with relative layout.
     */
    public abstract VM createViewModel();

    /**
     * Called after binding is set for view.
     */
    protected void afterBindingInit() {

    }

    /**
     * Returns view binding to derived class.
     */
    public B getBinding() {
        return binding;
    }

    /**
     * Implemented by derived class to return respective layout id.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Returns binding variable id.
     */
    @IdRes
    public int getVariable() {
        return 4;
    }

    /**
     * Returns view model to derived class.
     */
    public VM getViewModel() {
        return viewModel;
    }

    /**
     * Called when this view is attached to window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewModel != null) {
            viewModel.onAttached();
        }
    }

    /**
     * Called when this view is detached from window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel != null) {
            viewModel.onDetached();
        }
    }
}
