/*
 * Shared view model state for web-based custom cards. Subclasses supply the base URL, permission
 * needs, link handler name, and the touch and video flags that the card view reads while
 * inflating. The loading flag is raised on error or retry, and lowered by bindData or when a page
 * finishes without a main-frame error. By default cards are not kept alive and the cache is used.
 */
package com.lorvetro.app.ui.customView.cardView;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.ui.activities.CardActivity;

public abstract class BaseCustomCardViewModel extends CardViewModel<BaseCustomCardViewNavigator> {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * The card view unboxes this in if checks, so it must never be set to null.
     */
    public Boolean reloadOnResume = Boolean.FALSE;
    RxBus rxBus;
    UserDataRepository userDataRepository;


    public BaseCustomCardViewModel(BaseCustomCardViewNavigator baseCustomCardViewNavigator, CardActivity cardActivity) {
        super(baseCustomCardViewNavigator, cardActivity);
    }

    abstract boolean needsCameraPermission();

    abstract boolean needsAudioPermission();

    abstract String getLinkHandlerName();

    public void reload() {
        data.navigateAway();
    }

    abstract String getBaseUrl();

    public boolean isKeepAlive() {
        return false;
    }

    public void onHidden() {
    }

    public void clearActivityCard() {
        activity.setFooterVisible(null);
    }

    public Boolean shouldUseCache() {
        return Boolean.TRUE;
    }

    public void onLifecycleEvent(String event) { }

    abstract boolean isVideo();

    abstract boolean isConsumeTouches();

    abstract boolean isConsumeVerticalTouches();

    abstract boolean isConsumeHorizontalTouches();
}
