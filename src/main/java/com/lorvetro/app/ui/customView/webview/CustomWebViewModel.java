/*
 * Holds the injected preference and analytics managers that CustomWebView reads directly, along
 * with the close listener, and forwards menu requests back to the view through the navigator.
 */
package com.lorvetro.app.ui.customView.webview;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseRelativeLayoutVM;
import com.lorvetro.app.ui.customView.FullStoryViewModel;

public class CustomWebViewModel extends BaseRelativeLayoutVM<CustomWebViewNavigator> {

    PreferenceManager preferenceManager;
    AnalyticsManager analyticsManager;

    /**
     * Set through CustomWebView.setCloseListener and may stay null, which notifyCloseListener
     * tolerates.
     */
    FullStoryViewModel.CloseListener closeListener;

    public CustomWebViewModel(CustomWebViewNavigator data, Context context) {
        super(data, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    void notifyCloseListener() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void close() {
        notifyCloseListener();
    }

    /**
     * Asks the view to toggle its menu.
     */
    public void requestClose() {
        data.dismissMenu();
    }

    public boolean isCloseable() {
        return true;
    }
}
