/*
 * View model for the login option row: its constructor injects the PreferenceManager that the view
 * reads for theme and tenant. performClick forwards a click to the listener given to
 * setClickListener and does nothing while none is set.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class OptionItemLoginViewModel extends BaseFrameLayoutVM<OptionItemLoginViewNavigator> {

    /**
     * Package-private so the generated members injector in this package can assign it directly.
     */
    PreferenceManager preferenceManager;
    private OptionItemViewModel.ClickListener clickListener;

    public OptionItemLoginViewModel(OptionItemLoginViewNavigator viewNavigator, Context context) {
        super(viewNavigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void performClick() {
        if (clickListener != null)
            clickListener.onClick();
    }

    public void setClickListener(OptionItemViewModel.ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
