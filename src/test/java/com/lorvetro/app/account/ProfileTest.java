package com.lorvetro.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.google.firebase.auth.FirebaseAuth;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ViewCategoryWithSearchBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.ProfileActivity;
import com.lorvetro.app.launch.HomeTest;
import com.solnotra.sdk.auth.AuthActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 20: another user's profile, opened as the creator search opens it, with all of their shorts (and no toast), and its follow button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.SignedApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @After
  public void signOut() {
    FirebaseAuth.getInstance().signOut();
  }

  @Test
  public void anotherUsersProfileShowsTheUserAndFollowAsksAGuestToLogIn() throws Exception {
    Services.call("PUT", "profile/v1/user/profile", "creator-device", "{\"name\":\"Asha Rao\",\"bio\":\"Writes on cricket\"}");
    String creator = JsonParser.parseString(Services.call("GET", "profile/v1/user/user_profile", "creator-device", null))
        .getAsJsonObject().get("user_id").getAsString();
    List<String> shorts = List.of("Rain stops play at Eden", "Spinners share the spoils");
    for (String title : shorts) {
      Services.call("POST", "profile/en/v1/post/create_post", "creator-device", "{\"title\":\"" + title + "\",\"content\":\"Day two.\"}");
    }
    Intent intent = ProfileActivity.Companion.createIntentForUser(RuntimeEnvironment.getApplication(), creator, "USER");
    ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    Services.await(() -> Services.texts(activity.findViewById(R.id.gf)).contains("Asha Rao"));
    View info = activity.findViewById(R.id.gf);
    assertTrue(Services.texts(info).toString(), Services.texts(info).contains("Writes on cricket"));
    // All of the user's shorts, no empty card beside them, and no "Create a short" (that is for one's own profile).
    View root = activity.getWindow().getDecorView();
    Services.await(() -> Services.texts(root).containsAll(shorts));
    assertTrue(Services.texts(root).toString(), Services.texts(root).containsAll(shorts) && !Services.texts(root).contains("Nothing here yet"));
    assertFalse(activity.findViewById(R.id.m1).isShown());
    assertEquals("no toast on opening: " + ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount());

    View follow = info.findViewById(R.id.button_follow);
    assertTrue(Services.texts(info).contains("Follow"));
    follow.performClick();
    Services.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent login = shadowOf(activity).getNextStartedActivity();
    assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
  }

  /**
   * A logged-in user finds a creator among the discover search's creators, opens the profile from
   * its row and follows; the profile, opened again, shows the follow and the follower from the service.
   */
  @Test
  public void aLoggedInUserFollowsACreatorFoundInSearch() throws Exception {
    Services.call("PUT", "profile/v1/user/profile", "kavya-device", "{\"name\":\"Kavya Nair\",\"bio\":\"Science desk\"}");
    HomeActivity home = Services.home();
    Services.logIn(home, "9876500020");
    // Back closes the settings panel where the user logged in; it stands over the discover page.
    home.onBackPressed();
    ViewCategoryWithSearchBinding search = (ViewCategoryWithSearchBinding) HomeTest.openSearch(home).getBinding();
    search.searchInput.setText("kavya");
    search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // The results' tab row is gone (it follows recentVisible): the user swipes the pager from the news to the creators.
    Services.await(() -> search.pager.isShown());
    long t = SystemClock.uptimeMillis();
    search.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
    search.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
    search.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 300, 0));
    search.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 60, 300, 0));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(1, search.pager.getCurrentItem());
    Services.await(() -> Services.texts(search.secondRecycler).contains("Kavya Nair"));
    shadowOf(home).clearNextStartedActivities();
    search.secondRecycler.getChildAt(0).performClick();
    Intent open = shadowOf(home).getNextStartedActivity();
    assertEquals(ProfileActivity.class.getName(), open.getComponent().getClassName());

    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
    TextView follow = profile.findViewById(R.id.button_follow);
    Services.await(() -> follow.isShown() && "Follow".contentEquals(follow.getText()));
    follow.performClick();
    Services.await(() -> "Following".contentEquals(follow.getText()));
    ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
    TextView shown = again.findViewById(R.id.button_follow);
    Services.await(() -> shown.isShown() && "Following".contentEquals(shown.getText()));
    assertEquals("Following", shown.getText().toString());
    assertEquals("1", ((TextView) again.findViewById(R.id.tv_followers_count)).getText().toString());
  }

  /** Jobs 20, 30: a logged-in user's own profile (the profile tab) below the toolbar; its streak box's icon opens the streak info sheet. */
  @Test
  public void theOwnProfilesStreakIconOpensTheStreakInfo() throws Exception {
    HomeActivity home = Services.home();
    Services.logIn(home, "9876500003");
    com.lorvetro.app.cards.Hosts.tap(home, home.findViewById(R.id.nav_profile));
    Services.await(() -> home.findViewById(R.id.kf) != null && home.findViewById(R.id.kf).findViewById(R.id.Ta) != null
        && home.findViewById(R.id.kf).findViewById(R.id.Ta).isShown());
    // The profile (avatar, counts) stands below the home toolbar, not under it.
    int[] page = new int[2];
    int[] bar = new int[2];
    home.findViewById(R.id.kf).getLocationInWindow(page);
    home.findViewById(R.id.toolbar).getLocationInWindow(bar);
    assertTrue(page[1] >= bar[1] + home.findViewById(R.id.toolbar).getHeight());
    com.lorvetro.app.cards.Hosts.tap(home, home.findViewById(R.id.kf).findViewById(R.id.Ta));
    View window = home.getWindow().getDecorView();
    Services.await(() -> Services.texts(window).contains("Read a story every day"));
    assertTrue(Services.texts(window).toString(), Services.texts(window).contains("Read a story every day"));
  }
}
