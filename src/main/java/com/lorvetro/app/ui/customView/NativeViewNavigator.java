/*
 * Callbacks NativeViewModel uses to put its view into loading, story or error state.
 */
package com.lorvetro.app.ui.customView;

import com.lorvetro.app.network.models.native_object.NativeModel;
import com.lorvetro.core.Tenant;

public interface NativeViewNavigator {
    void showStory(NativeModel data, Tenant tenant);

    void showError();

    void showLoading();}
