/*
 * Callbacks the view model uses to reach its view: refresh row visibility after opt-in, open a
 * link, and show the opt-in confirmation.
 */
package com.lorvetro.app.ui.customView.liveScore.categories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.core.Tenant;

public interface CategoryLiveScoreViewNavigator {

    void updateTeamVisibility();

    void openLink(@NonNull String url, @NonNull Tenant tenant, boolean showInWebView, @Nullable WebviewLinkHandler webviewLinkHandler, String campaign);

    void showConfirmation();
}
