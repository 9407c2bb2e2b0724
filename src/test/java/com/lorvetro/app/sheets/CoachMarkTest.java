package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.ui.fragments.PreferencesPugmarkFragment;
import com.lorvetro.app.ui.fragments.bottomsheet.BaseBottomSheetFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 31: the preferences coach mark shows in its bottom sheet, is recorded as shown and closes on "Got it". */
@RunWith(RobolectricTestRunner.class)
public class CoachMarkTest {

  @Test
  public void preferencesCoachMarkShowsAndCloses() {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    AppCompatActivity home = controller.get();
    home.setTheme(home.getResources().getIdentifier("Theme.Lorvetro.Screen.Material", "style", home.getPackageName()));
    controller.setup();
    FrameLayout overlay = new FrameLayout(home);
    overlay.setId(R.id.k7); // HomeActivity's pugmark container
    home.setContentView(overlay);

    // as HomeActivity shows it
    BaseBottomSheetFragment sheet =
        BaseBottomSheetFragment.Companion.newInstance(PreferencesPugmarkFragment.class.getSimpleName());
    sheet.setContentFragment(PreferencesPugmarkFragment.Companion.newInstance(sheet));
    FragmentManager fragments = home.getSupportFragmentManager();
    fragments.beginTransaction()
        .replace(R.id.k7, sheet, BaseBottomSheetFragment.class.getSimpleName())
        .addToBackStack(null)
        .commitAllowingStateLoss();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(home.getString(R.string.t2), ((TextView) home.findViewById(R.id.Fj)).getText().toString());
    Button done = home.findViewById(R.id.g1);
    assertEquals(home.getString(R.string.m8), done.getText().toString());
    assertTrue(InShortsApp.getInstance().getPreferenceManager().isPreferencesPugmarkShown());

    done.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(fragments.findFragmentByTag(BaseBottomSheetFragment.class.getSimpleName()));
  }
}
