package com.lorvetro.app.cardsB;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.lorvetro.app.ui.activities.ProfileActivity;
import com.lorvetro.app.ui.base.Action;
import com.lorvetro.app.ui.fragments.ProfileFragment;
import com.lorvetro.app.ui.fragments.StreakInfoFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 30: on one's own profile, the streak view's info action (Action.OpenStreakInfo, which the
 * profile handles) opens the streak info sheet with its rules.
 */
@RunWith(RobolectricTestRunner.class)
public class StreakInfoTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void streakInfoActionOpensTheStreakRules() throws Exception {
    ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
        ProfileActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    Services.await(() -> find(activity.getSupportFragmentManager(), ProfileFragment.class) != null);
    ProfileFragment profile = find(activity.getSupportFragmentManager(), ProfileFragment.class);
    profile.handleAction(Action.OpenStreakInfo.INSTANCE);
    assertTrue(Services.await(() -> find(activity.getSupportFragmentManager(), StreakInfoFragment.class) != null));
    View sheet = find(activity.getSupportFragmentManager(), StreakInfoFragment.class).requireView();
    assertNotNull(Services.findText(sheet, "Read a story every day"));
    assertNotNull(Services.findText(sheet, "Miss a day and the streak starts again"));
  }

  /** The first fragment of the given class under the manager, its children included. */
  static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
      T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
      if (child != null) {
        return child;
      }
    }
    return null;
  }
}
