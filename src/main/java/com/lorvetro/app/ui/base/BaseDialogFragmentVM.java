/*
 * Base view model for BaseDialogFragment, with empty hooks the fragment calls for results,
 * permissions, saved and restored state, and start and stop; subclasses override only the ones
 * they need.
 */
package com.lorvetro.app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class BaseDialogFragmentVM<N> extends BaseViewModel<N> {
    public BaseDialogFragmentVM(@NonNull Object data, @NonNull Context context) {
        super(data, context);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}
    public void handleSaveInstanceState(Bundle outState) {}
    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {}
    public void handleStart() {}
    public void handleStop() {}
    public void handleViewStateRestored(Bundle savedInstanceState) {}
}
