/*
 * Abstract view model base whose constructor passes null for both BaseViewModel constructor
 * arguments.
 */
package com.lorvetro.app.ui.activities;

import com.lorvetro.app.ui.base.BaseViewModel;

public abstract class YouTubeFailureRecoveryActivityVM<N> extends BaseViewModel<N> {
    protected YouTubeFailureRecoveryActivityVM() {
        super(null, null);
    }
}
