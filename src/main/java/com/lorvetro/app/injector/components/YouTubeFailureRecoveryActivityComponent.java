/*
 * Declares a single member-injection method for the failure-recovery activity.
 */
package com.lorvetro.app.injector.components;

import com.lorvetro.app.ui.activities.YouTubeFailureRecoveryActivity;

public interface YouTubeFailureRecoveryActivityComponent {

    void inject(YouTubeFailureRecoveryActivity youTubeFailureRecoveryActivity);
}
