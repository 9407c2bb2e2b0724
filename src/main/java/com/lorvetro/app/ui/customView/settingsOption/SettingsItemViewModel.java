/*
 * Backs a settings row. Its fields are injected from the app component in the constructor, and
 * onItemClick reports the click to the view before passing the stored url to the registered
 * listener.
 */
package com.lorvetro.app.ui.customView.settingsOption;

import android.content.Context;

import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

import javax.inject.Inject;

public class SettingsItemViewModel extends BaseFrameLayoutVM<SettingsItemViewNavigator> {

    String url;

    @Inject
    PreferenceManager preferenceManager;

    @Inject
    AnalyticsManager analyticsManager;

    ClickListener clickListener;

    public SettingsItemViewModel(SettingsItemViewNavigator data, Context context) {
        super(data, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }


    /**
     * Without a listener a tap does nothing, not even analytics. url is still null when the view
     * was built without an item.
     */
    public void onItemClick() {
        if (clickListener != null) {
            data.onSettingsClick();
            clickListener.onUrlClick(url);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onUrlClick(String url);
    }
}
