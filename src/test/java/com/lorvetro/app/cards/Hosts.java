package com.lorvetro.app.cards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.firebase.sessions.SessionLifecycleService;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarView;
import com.lorvetro.app.ui.customView.feedToolbar.FeedToolbarViewModel;
import com.lorvetro.app.ui.customView.VerticalViewPagerFixed;
import io.reactivex.disposables.SerialDisposable;
import java.util.function.Predicate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * What a device gives the screens and Robolectric doesn't: bound services answer with their
 * binder. Firebase Sessions' lifecycle service is bound for real (Robolectric would hand the
 * client a null binder, whose send fails on a Firebase thread); the listen SDK's media browser
 * service finds no binding, as when its service is not up. The Application binds the first before
 * a test begins, so that binding is connected here.
 */
public final class Hosts {
  private Hosts() {}

  public static Application prepare() {
    Application app = RuntimeEnvironment.getApplication();
    Intent bind = new Intent(app, SessionLifecycleService.class);
    ComponentName name = new ComponentName(app, SessionLifecycleService.class);
    IBinder binder =
        Robolectric.buildService(SessionLifecycleService.class, bind).create().get().onBind(bind);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, binder);
    // The Application bound it before the test began: connect that binding as a device would.
    for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
      if (c.getClass().getName().startsWith("com.google.firebase.sessions.")) {
        c.onServiceConnected(name, binder);
      }
    }
    shadowOf(app).declareActionUnbindable("android.media.browse.MediaBrowserService");
    // Frames come only when a test moves the clock: the cards' hint animations loop for ever, and
    // idling would otherwise play frame after frame.
    ShadowChoreographer.setPaused(true);
    return app;
  }

  /** The texts the views under root show, in layout order. */
  public static List<String> texts(View root) {
    List<String> out = new ArrayList<>();
    if (root instanceof TextView) {
      out.add(String.valueOf(((TextView) root).getText()));
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        out.addAll(texts(((ViewGroup) root).getChildAt(i)));
      }
    }
    return out;
  }

  /** The first view of the class under root, or null. */
  public static <T extends View> T find(View root, Class<T> type) {
    if (type.isInstance(root)) {
      return type.cast(root);
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * A returning user's home screen, started from the launcher, once it has started (started): the
   * toolbar's topics came and the feed shows its first card. Frames run (the home screen's first
   * traversal holds main-thread posts behind its barrier).
   */
  public static HomeActivity home() throws InterruptedException {
    Application app = prepare();
    ShadowChoreographer.setPaused(false);
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    InShortsApp.getInstance().getPreferenceManager().setStreakPugmarkShown(true); // a returning user saw the streak intro
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, HomeActivity.class.getName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    started(home);
    return home;
  }

  /**
   * Runs the main looper until the home screen has started (up to 20 s for each step): the
   * toolbar's header topics search has ended, and then the feed shows a card. Each list of topics
   * that the search brings (the stored ones, then the service's) opens the shown tab's feed once
   * more (HomeActivity.setToolbarData sets the pager up, whose first page selection reloads the
   * feed on the next frame), so a feed shown before them goes back to its loading card.
   */
  public static boolean started(HomeActivity home) throws InterruptedException {
    FeedToolbarView toolbar = find(home.getWindow().getDecorView(), FeedToolbarView.class);
    SerialDisposable search;
    try {
      java.lang.reflect.Field field = FeedToolbarViewModel.class.getDeclaredField("searchDisposable");
      field.setAccessible(true);
      search = (SerialDisposable) field.get(toolbar.getViewModel());
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    java.util.function.BooleanSupplier ended = () -> search.get() != null && search.get().isDisposed();
    java.util.function.BooleanSupplier shown = () -> home.getCurrentCard() != null
        && home.getCurrentCard().getCardType() != Card.Type.LOAD_MORE;
    return (Services.await(ended) || Services.await(ended)) && (Services.await(shown) || Services.await(shown));
  }

  /**
   * A finger's upward swipe over the feed, from the given fraction of the feed's height to the
   * other, sent through the window; then the display's frames for a second (drawn, as the pager
   * settles its page in its draw pass).
   */
  public static void swipe(HomeActivity home, float from, float to) {
    View pager = home.getContentFragment().getViewBinding().viewPager;
    int[] at = new int[2];
    pager.getLocationInWindow(at);
    float x = at[0] + pager.getWidth() / 2f;
    View window = home.getWindow().getDecorView();
    long t = SystemClock.uptimeMillis();
    for (int i = 0; i <= 7; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      float y = at[1] + pager.getHeight() * (from + (to - from) * Math.min(i, 6) / 6f);
      window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x, y, 0));
    }
    frames(home, 60);
  }

  /** A finger's tap on the view's centre, sent through the window; then the display's frames. */
  public static void tap(Activity home, View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    View window = view.getRootView(); // the activity's window, or the dialog's that shows the view
    long t = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    frames(home, 30);
  }

  /** The given number of 16 ms frames, each drawn as the display would. */
  public static void frames(Activity home, int count) {
    View window = home.getWindow().getDecorView();
    Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
    for (int i = 0; i < count; i++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
      window.draw(canvas);
    }
  }

  /** The views under the start of a swipe, outermost first. */
  static String hit(View root, View pager) {
    int[] at = new int[2];
    pager.getLocationInWindow(at);
    int x = at[0] + pager.getWidth() / 2, y = (int) (at[1] + pager.getHeight() * 0.8f);
    StringBuilder sb = new StringBuilder();
    View v = root;
    while (v instanceof ViewGroup) {
      View next = null;
      for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
        View c = ((ViewGroup) v).getChildAt(i);
        int[] p = new int[2];
        c.getLocationInWindow(p);
        if (c.getVisibility() == View.VISIBLE && x >= p[0] && x < p[0] + c.getWidth() && y >= p[1] && y < p[1] + c.getHeight()) {
          next = c;
          break;
        }
      }
      if (next == null) break;
      v = next;
      sb.append(" > ").append(v.getClass().getSimpleName()).append('#').append(v.getId()).append(v.isClickable() ? "(clickable)" : "");
    }
    return sb.toString();
  }

  /**
   * A tap on the coach mark that stands over the home screen, if one does (it closes on a tap). The
   * streak intro sheet (shown once when the feed's current card is refreshed, as on an ads fetch, so
   * on the clock) closes on a touch of its dim backdrop, above the sheet: the user's touch there.
   */
  public static void dismissCoachMark(HomeActivity home) {
    androidx.fragment.app.Fragment mark = home.getSupportFragmentManager().findFragmentByTag("pugmarks_fragment");
    if (mark != null && mark.getView() != null) {
      tap(home, mark.getView());
    }
    androidx.fragment.app.Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("BaseBottomSheetFragment");
    if (sheet != null && sheet.getView() != null && sheet.getView().isShown()) { // its frame shows it
      int[] at = new int[2];
      sheet.getView().getLocationInWindow(at);
      float x = at[0] + sheet.getView().getWidth() / 2f, y = at[1] + sheet.getView().getHeight() * 0.1f;
      long t = SystemClock.uptimeMillis();
      home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
      home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
      frames(home, 30);
    }
  }

  /**
   * Swipes the feed on, one finger swipe a card, to the first card that the test wants; its view.
   * A coach mark that a card brings up is tapped away first, as the user does. Each swipe moves
   * the feed one card.
   */
  public static CardView swipeTo(HomeActivity home, Predicate<Card> wanted) throws InterruptedException {
    VerticalViewPagerFixed pager = home.getContentFragment().getViewBinding().viewPager;
    for (int i = 0; i < 40; i++) {
      // a feed reload (as on resume) shows its loading card until the stories are back: the reader waits
      Services.await(() -> home.getCurrentCard() != null && home.getCurrentCard().getCardType() != Card.Type.LOAD_MORE);
      if (wanted.test(home.getCurrentCard())) break;
      dismissCoachMark(home);
      int from = pager.getCurrentItem();
      swipe(home, 0.8f, 0.2f);
      if (pager.getCurrentItem() != from + 1) {
        throw new AssertionError("a swipe from card " + from + " left the feed on " + pager.getCurrentItem()
            + " (" + (home.getCurrentCard() == null ? null : home.getCurrentCard().getCardType()) + ", "
            + pager.getAdapter().getCount() + " cards, feed shown: " + pager.isShown()
            + "); under the finger:" + hit(home.getWindow().getDecorView(), pager));
      }
    }
    return wanted.test(home.getCurrentCard()) ? home.getCurrentCardView() : null;
  }
}
