/*
 * Keeps the embedded video player of the home screen and of the search-result screen in static
 * state, so code without a reference to either screen can stop, hide, pause or toggle playback.
 * registerPlayer records the most recent activity and puts the player in that screen type's slot.
 * unregisterPlayer empties the slot and, once it is empty, forgets the recorded activity.
 * stopCurrentPlayer, setPlaybackEnabled and hideCurrentPlayer act on the recorded activity's
 * player, while pauseCurrentPlayer uses the activity passed in. All of these resolve the player
 * through getPlayerFor and do nothing when it returns null. Each method first applies a
 * HanselCrashReporter patch when one is returned and then skips its own body.
 */
package com.lorvetro.app.common;

import android.support.v7.app.AppCompatActivity;

import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.customviews.EmbeddedVideoPlayer;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude public class EmbeddedVideoController {
    /**
     * The last activity given to registerPlayer, or null; it picks the player for the methods that
     * take no activity.
     */
    private static AppCompatActivity activity;
    /**
     * One slot per screen type; activities of any other type have no slot.
     */
    private static EmbeddedVideoPlayer homePlayer;
    private static EmbeddedVideoPlayer searchResultPlayer;

    public static void registerPlayer(AppCompatActivity activity, EmbeddedVideoPlayer player) {

      final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoController.class, "a", AppCompatActivity.class, EmbeddedVideoPlayer.class);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(EmbeddedVideoController.class)
                .setArguments(new Object[]{activity,  player})
                .toPatchJoinPoint());
        return;
      } else {
              // The parameter shadows the static field, hence the class-qualified name. The
              // activity is recorded even when it is null or of neither screen type, and the
              // no-argument methods then find no player until the next registration.
              EmbeddedVideoController.activity = activity;

        if (activity != null) {
            // Registering a null player empties that screen's slot, and registering again replaces
            // the earlier player.
            if (activity instanceof HomeActivity) {
                homePlayer = player;
            } else if (activity instanceof SearchResultActivity) {
                searchResultPlayer = player;
            }
        }
          }

    }

    public static void unregisterPlayer(AppCompatActivity activity, EmbeddedVideoPlayer player) {

      final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoController.class, "b", AppCompatActivity.class, EmbeddedVideoPlayer.class);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(EmbeddedVideoController.class)
                .setArguments(new Object[]{activity,  player})
                .toPatchJoinPoint());
        return;
      } else {
        // A null activity leaves all state untouched.
        if (activity != null) {
            // The slot is cleared only while it still holds this same player instance, so a late
            // unregister from an old player cannot wipe a newer registration. The stored activity
            // is cleared only while it is this activity and its slot holds no player.
            if (activity instanceof HomeActivity && homePlayer == player) {
                homePlayer = null;
            } else if (activity instanceof SearchResultActivity && searchResultPlayer == player) {
                searchResultPlayer = null;
            }
            // Example: home activity A registers p1 and then p2. A later unregister(A, p1) leaves
            // the slot on p2, so getPlayerFor(A) is non-null and A stays recorded.
            if (EmbeddedVideoController.activity == activity && getPlayerFor(activity) == null) {
                EmbeddedVideoController.activity = null;
            }
        }
          }

    }

    public static void stopCurrentPlayer() {

      final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoController.class, "a", null);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(EmbeddedVideoController.class)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
        return;
      } else {
        // Looks up by the recorded activity, not by any argument, so it stops the player of
        // whichever screen registered last.
        final EmbeddedVideoPlayer player = getPlayerFor(activity);
        if (player != null) {
            // Order is stop, reset, then hideCurrentPlayer. That method looks up the same player
            // again and applies updateState(true, true) and refresh, and a patch on
            // hideCurrentPlayer also takes effect here.
            player.stopPlayback(true);
            player.reset();
            hideCurrentPlayer();
        }
          }

    }

    public static void setPlaybackEnabled(boolean enabled) {

      final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoController.class, "a", boolean.class);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(EmbeddedVideoController.class)
                .setArguments(new Object[]{enabled})
                .toPatchJoinPoint());
        return;
      } else {
          EmbeddedVideoPlayer player = getPlayerFor(activity);
        if (player != null) {
            // Acts only on a change: disabling a playing player or enabling one that is not
            // playing. Disabling an idle player or enabling a playing one matches neither branch
            // and does nothing.
            if (!enabled && player.isPlaying()) {
                player.setYOffsetRemoved(false);
                player.stopPlayback(true);
                player.pausePlayback();
                player.updateState(false, false);
                player.setAutoPlayPending(true);
            } else if (enabled && !player.isPlaying()) {
                // Same first flag as hideCurrentPlayer uses, but false for the second.
                player.updateState(true, false);
                player.refresh();
            }
        }
          }

    }

    public static void hideCurrentPlayer() {

      final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoController.class, "b", null);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(EmbeddedVideoController.class)
                .setArguments(new Object[0])
                .toPatchJoinPoint());
        return;
      } else {
          final EmbeddedVideoPlayer player = getPlayerFor(activity);
        if (player != null) {
            // Also reached from stopCurrentPlayer after the player has been stopped and reset.
            player.updateState(true, true);
            player.refresh();
        }
          }

    }

    public static void pauseCurrentPlayer(AppCompatActivity activity) {

      final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoController.class, "a", AppCompatActivity.class);
      if (patch != null) {
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(EmbeddedVideoController.class)
                .setArguments(new Object[]{activity})
                .toPatchJoinPoint());
        return;
      } else {
        // Unlike the other current-player methods, this one looks up its argument, so a screen
        // reaches its own player even if another screen registered later; only refresh is called.
        final EmbeddedVideoPlayer player = getPlayerFor(activity);
        if (player != null) {
            player.refresh();
        }
          }

    }


    /**
     * Chooses a slot by runtime type, testing HomeActivity first. Null, or an activity that is
     * neither a HomeActivity nor a SearchResultActivity, gives null.
     */
    private static EmbeddedVideoPlayer getPlayerFor(AppCompatActivity activity) {

      final Patch patch = HanselCrashReporter.getPatch(EmbeddedVideoController.class, "b", AppCompatActivity.class);
      if (patch != null) {
        return (EmbeddedVideoPlayer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(EmbeddedVideoController.class)
                .setArguments(new Object[]{activity})
                .toPatchJoinPoint());
      } else {
        if (activity != null) {

            if (activity instanceof HomeActivity) {
                return homePlayer;
            } else if (activity instanceof SearchResultActivity) {
                return searchResultPlayer;
            }
        }
        return null;
          }

    }
}
