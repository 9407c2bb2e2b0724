/*
 * Base view model for BaseFragment, with empty hooks the fragment calls for results, permissions,
 * saved and restored state, and start and stop. It also keeps an optional activity beside the
 * context.
 */
package com.lorvetro.app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFragmentVM<N> extends BaseViewModel<N> {
    protected @Nullable Activity activity;

    public BaseFragmentVM(@NonNull Object data, @NonNull Context context, @Nullable Activity activity) {
        super(data, context);
        // Stored apart from the context; only the activity may be null.
        this.activity = activity;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}
    public void handleSaveInstanceState(Bundle outState) {}
    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {}
    public void handleStart() {}
    public void handleStop() {}
    public void handleViewStateRestored(Bundle savedInstanceState) {}
}
