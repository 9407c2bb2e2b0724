/*
 * Base view model for BaseAppCompatActivity, with empty hooks that the activity calls after its
 * own result, new-intent, focus, start and stop callbacks; subclasses override only what they
 * need.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public abstract class BaseAppCompatActivityVM<N> extends BaseViewModel<N> {
    public BaseAppCompatActivityVM(@NonNull Object data, @NonNull Context context) { super(data, context); }
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}
    public void handleNewIntent(Intent intent) {}
    public void handleWindowFocusChanged(boolean hasFocus) {}
    public void handleStart() {}
    public void handleStop() {}
}
