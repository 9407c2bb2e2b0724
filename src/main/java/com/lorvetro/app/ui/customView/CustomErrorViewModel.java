/*
 * Holds the observable flags the error layout binds to and passes retry clicks to an optional
 * listener. The constructor injects the preference manager and only then reads night mode into
 * darkMode, so that read depends on the injection running first.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class CustomErrorViewModel extends BaseFrameLayoutVM<CustomErrorViewNavigator> {
    PreferenceManager preferenceManager;
    RetryListener retryListener;
    public final ObservableBoolean darkMode = new ObservableBoolean();
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean titleVisible = new ObservableBoolean();
    public final ObservableBoolean subtitleVisible = new ObservableBoolean();
    public final ObservableBoolean buttonVisible = new ObservableBoolean();

    public CustomErrorViewModel(CustomErrorViewNavigator navigator, Context context) {
        super(navigator, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
        // Records night mode once, at construction; nothing in this class updates it afterwards.
        darkMode.set(preferenceManager.isNightMode());
    }

    /**
     * Does nothing when no listener is set.
     */
    public void onRetryClicked() {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface RetryListener {
        void onRetry();
    }
}
