/*
 * Base activity for YouTube playback that handles failures when the player starts up. onCreate
 * builds a Dagger component on top of the application's AppComponent and injects this activity.
 * When the player fails to initialize, onInitializationFailure shows either the library's recovery
 * dialog under RECOVERY_DIALOG_REQUEST or a toast. onActivityResult retries initialization when
 * that request code comes back. Subclasses supply the player through getPlayerProvider, and each
 * overridden method applies a HanselCrashReporter patch instead of its own body when one is
 * returned.
 */
package com.lorvetro.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.injector.components.AppComponent;
import com.lorvetro.app.injector.components.DaggerYouTubeFailureRecoveryActivityComponent;
import com.lorvetro.app.injector.components.YouTubeFailureRecoveryActivityComponent;
import com.lorvetro.core.Tenant;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
    YouTubePlayer.OnInitializedListener {
  /**
   * Links the recovery dialog opened in onInitializationFailure to the retry in onActivityResult;
   * both must use this same value.
   */
  private static final int RECOVERY_DIALOG_REQUEST = 1;

  /**
   * Read only by the retry in onActivityResult.
   */
  protected abstract YouTubePlayer.Provider getPlayerProvider();

  @Override protected void onCreate(Bundle savedInstanceState) {
    Patch patch = HanselCrashReporter.getPatch(YouTubeFailureRecoveryActivity.class, "onCreate", Bundle.class);
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {savedInstanceState}).toPatchJoinPoint());
    }else {
  
            super.onCreate(savedInstanceState);

            // Requires the application's AppComponent to be available at activity creation, since
            // the component built here depends on it.
            AppComponent applicationComponent = InShortsApp.getInstance().getAppComponent();
            component =
                DaggerYouTubeFailureRecoveryActivityComponent.builder().appComponent(applicationComponent)
                    .build();
            component.inject(this);
          
  
    }
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider,
      YouTubeInitializationResult errorReason) {
    Patch patch = HanselCrashReporter.getPatch(YouTubeFailureRecoveryActivity.class, "onInitializationFailure", YouTubePlayer.Provider.class, YouTubeInitializationResult.class);
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {provider, errorReason}).toPatchJoinPoint());
    }else {
  
            // Recoverable errors get the dialog, whose result comes back through onActivityResult
            // with request code 1; every other error gets a toast.
            if (errorReason.isUserRecoverableError()) {
              errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
            } else {
              // The message template is picked by tenant, Hindi or default, and
              // errorReason.toString() fills its format argument; preferenceManager must already
              // be set here, and this class never assigns it itself.
              String errorMessage = String.format(getString((Tenant.HINDI == preferenceManager.getTenant()) ? R.string.error_player_hi : R.string.error_player), errorReason.toString());
              Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
          
  
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Patch patch = HanselCrashReporter.getPatch(YouTubeFailureRecoveryActivity.class, "onActivityResult", int.class, int.class, Intent.class);
    if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {requestCode, resultCode, data}).toPatchJoinPoint());
    }else {
  
            // resultCode is not checked, so even a cancelled recovery dialog with request code 1
            // triggers another initialize call with this activity as the listener.
            if (requestCode == RECOVERY_DIALOG_REQUEST) {
              // Retry initialization if user performed a recovery action
              getPlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
            }
          
  
    }
  }

  /**
   * Public fields with no setters; onInitializationFailure reads preferenceManager, and nothing in
   * this class assigns any of the three.
   */
  public PreferenceManager preferenceManager;
  public DataManager dataManager;
  public AnalyticsManager analyticsManager;
  private YouTubeFailureRecoveryActivityComponent component;
}
