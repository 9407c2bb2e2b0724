/*
 * Base view model for BaseBottomSheetDialogFragment, with empty hooks for its result, permission,
 * state and start/stop callbacks. It also keeps the activity, which the fragment's show checks for
 * finishing.
 */
package com.lorvetro.app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseBottomSheetDialogFragmentVM<N> extends BaseViewModel<N> {
    protected @Nullable Activity activity;

    public @Nullable Activity getActivity() {
        return activity;
    }

    public BaseBottomSheetDialogFragmentVM(@NonNull Object data, @Nullable Activity activity) {
        super(data, activity);
        // The same activity is passed to the base as its context and kept here; it may be null.
        this.activity = activity;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}
    public void handleSaveInstanceState(Bundle outState) {}
    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {}
    public void handleStart() {}
    public void handleStop() {}
    public void handleViewStateRestored(Bundle savedInstanceState) {}
}
