/*
 * Callbacks the web view model uses to read the intent, reach the activity and load a URL.
 */
package com.lorvetro.app.ui.activities;

import android.app.Activity;
import android.content.Intent;

public interface WebViewActivityNavigator {
    void loadUrl(String url);

    Activity getActivity();

    Intent getIntent();
}
