package com.lorvetro.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import androidx.work.testing.TestListenableWorkerBuilder;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.jobs.NotificationJob;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.ui.customView.cardView.customCardViewHelper.CustomCardViewJSInterface;
import android.webkit.WebView;
import com.lorvetro.app.models.cards.SubTopicsHomeCard;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.databinding.ActivityHomeBinding;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.databinding.CardSubTopicsHomeBinding;
import com.lorvetro.app.ui.customView.cardView.NewsCardView;
import com.lorvetro.app.databinding.ViewCategoryWithSearchBinding;
import com.lorvetro.app.databinding.FragmentCategoriesWithSearchBinding;
import com.lorvetro.app.ui.customView.discover.notifications.NotificationsLayout;
import com.lorvetro.app.ui.customView.discover.topics.TopicsGalleryView;
import com.lorvetro.app.ui.customView.search.SearchView;
import com.lorvetro.app.ui.fragments.ContentFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** The home screen of a user who finished onboarding, with the service replacement's feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
  private static ServiceReplacement services;

  @BeforeClass
  public static void startServices() {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
  }

  @Before
  public void onboarded() {
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
  }

  private static HomeActivity launch(Intent intent) throws InterruptedException {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    await(() -> home.getCurrentCard() instanceof NewsCard);
    Hosts.started(home);
    return home;
  }

  /** Runs the main looper until the condition holds, while background calls come back (up to 20 s). */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
  }

  /** The tap intent of the posted notification of the given story. */
  private static Intent awaitNotificationIntent(String hashId) throws InterruptedException {
    NotificationManager manager =
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    for (int i = 0; i < 100; i++) {
      ShadowLooper.idleMainLooper();
      for (Notification n : shadowOf(manager).getAllNotifications()) {
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        if (hashId.equals(tap.getStringExtra("com.lorvetro.app.EXTRA_HASH_ID"))) {
          return tap;
        }
      }
      Thread.sleep(50);
    }
    return null;
  }

  private static String shownNewsId(HomeActivity home) {
    return ((NewsCard) home.getCurrentCard()).getModel().news.getNewsId();
  }

  /** Job 2: tapping a story's notification brings that story to the home screen's feed. */
  @Test
  public void notificationTapOpensItsStory() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    services.pushNotification("en-004");
    TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), NotificationJob.class)
        .build().startWork().get();
    Intent tap = awaitNotificationIntent("en-004");
    assertNotNull("the poll posted the story's notification", tap);
    HomeActivity home = launch(tap);
    // The handler fetched the story from the services and holds it for the top of the feed.
    await(() -> home.getTopStore().getNews() != null);
    assertEquals("en-004", home.getTopStore().getNews().news.getNewsId());
    // The feed shows it first.
    await(() -> "en-004".equals(shownNewsId(home)));
    assertEquals("en-004", shownNewsId(home));
  }

  /** Job 4: swiping up shows the next story of the feed. */
  @Test
  public void swipeShowsTheNextStory() throws Exception {
    HomeActivity home = launch(new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName()));
    assertEquals("en-001", shownNewsId(home));
    // The card shows the story's title from the services (stubs/data/stories.json).
    assertEquals("Monsoon reaches Kerala three days ahead of forecast", ((MainCardBinding)
        ((NewsCardView) home.getContentFragment().getCardView(0)).getBinding()).cardTextTwo.getText().toString());
    Object first = home.getContentFragment().getViewModel().getCard(0);
    Hosts.dismissCoachMark(home); // a bottom sheet the feed brought up on the clock closes on a touch
    Hosts.swipe(home, 0.8f, 0.2f);
    assertEquals("en-002", shownNewsId(home));
    // The full story's coach mark shows over the second story once; the user taps it away. A
    // swipe down then shows the first story again, in the same feed (not reloaded).
    Hosts.dismissCoachMark(home);
    Hosts.swipe(home, 0.2f, 0.8f);
    assertEquals("en-001", shownNewsId(home));
    assertSame(first, home.getContentFragment().getViewModel().getCard(0));
  }

  /** Job 25: a custom card's page in the feed asks for swipe_up, and the feed shows the next card. */
  @Test
  public void customCardSwipeUpShowsTheNextCard() throws Exception {
    HomeActivity home = launch(new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName()));
    ContentFragment feed = home.getContentFragment();
    int custom = 0;
    while (!(feed.getViewModel().getCard(custom) instanceof CustomTypeCard)) {
      custom++;
    }
    feed.getViewBinding().viewPager.setCurrentItem(custom);
    int at = custom;
    await(() -> feed.getCardView(at) != null && find(feed.getCardView(at).getBinding().getRoot(), v -> v instanceof WebView) != null);
    WebView page = (WebView) find(feed.getCardView(at).getBinding().getRoot(), v -> v instanceof WebView);
    // What the page's script sends through the app's JS interface.
    ((CustomCardViewJSInterface) shadowOf(page).getJavascriptInterface("android"))
        .postMessage("{\"action_type\":\"swipe_up\"}");
    await(() -> feed.getCurrentPosition() == at + 1);
    assertEquals(at + 1, feed.getCurrentPosition());
  }

  /**
   * Job 5: the feed tabs are My Feed and then the services' header topics; a topic with sub-topics
   * shows them, a tapped sub-topic shows its stories, and its add button lets the user show a
   * hidden sub-topic.
   */
  @Test
  public void feedTabsFollowTheHeaderTopics() throws Exception {
    HomeActivity home = launch(new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName()));
    List<String> tabs = new ArrayList<>();
    for (int i = 0; i < home.getFeedTabCount(); i++) {
      tabs.add(((ContentFragment) home.createFeedPage(i)).getFeedToolbarData().getTopicId());
    }
    // stubs/data/topics.json: the topics marked "header", by priority (the served config's read-news
    // tab follows once the start's sync has stored it).
    assertEquals(Arrays.asList("My Feed", "all_news", "top_stories", "trending",
        "national", "business", "sports", "technology", "entertainment"), tabs.subList(0, 9));
    // The first header topic's tab shows its feed from the services.
    View header = home.getWindow().getDecorView();
    tapAndSettle(home, find(header, v -> "All News tab".contentEquals(String.valueOf(v.getContentDescription()))));
    await(() -> ((ActivityHomeBinding) home.getBinding()).pager.getCurrentItem() == 2
        && home.getCurrentCard() instanceof NewsCard);
    assertTrue(home.getCurrentCard() instanceof NewsCard);
    // It shows it in place: no topic screen opens over the tab.
    for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
      assertTrue(started.toString(), !String.valueOf(started.getComponent()).contains("SearchResultActivity"));
    }
    // India's stories carry the Monsoon and Space topics: its tab shows Monsoon; Space starts hidden.
    tapAndSettle(home, find(header, v -> "India tab".contentEquals(String.valueOf(v.getContentDescription()))));
    await(() -> home.getCurrentCard() instanceof SubTopicsHomeCard
        && shownTexts(home.getContentFragment().getCardView(0).getBinding().getRoot()).contains("Monsoon"));
    CardSubTopicsHomeBinding card = (CardSubTopicsHomeBinding) home.getContentFragment().getCardView(0).getBinding();
    assertTrue(shownTexts(card.subHeaderList).toString(), shownTexts(card.subHeaderList).contains("Monsoon"));
    assertTrue(!shownTexts(card.subHeaderList).contains("Space"));
    // India's hidden topics are selectable: the card shows its add button. (Its dialog of the editable
    // sub-topics opens only on a home screen that is not finishing; this one finishes behind the
    // refused licence check, and showAddSubTopicsDialog skips a finishing activity.)
    assertTrue("the add button", card.btnAddSubTopics.isShown());
    // With no chip tapped, the first chip's (Monsoon's) stories come from the services into the
    // card's pager, drawn with a width; once the card has settled, a tap on Monsoon keeps them.
    display(home, 1000);
    CardSubTopicsHomeBinding now = (CardSubTopicsHomeBinding) home.getContentFragment().getCardView(0).getBinding();
    Predicate<View> story = v -> v instanceof TextView && v.isShown() && v.getWidth() > 0
        && ((TextView) v).getText().toString().startsWith("Monsoon reaches Kerala");
    for (int i = 0; i < 200 && find(now.pagerContainer, story) == null; i++) {
      display(home, 50);
      Thread.sleep(50);
    }
    assertNotNull(shownTexts(now.getRoot()).toString(), find(now.pagerContainer, story));
    tapAndSettle(home, find(now.subHeaderList, v -> v instanceof TextView && "Monsoon".contentEquals(((TextView) v).getText())));
    assertNotNull(shownTexts(now.getRoot()).toString(), find(now.pagerContainer, story));
    // The add button stands beside the chips with its word: a finger at its centre reaches it.
    int[] at = new int[2];
    now.btnAddSubTopics.getLocationInWindow(at);
    assertEquals("+ Add", now.btnAddSubTopics.getText().toString());
    assertEquals(now.btnAddSubTopics, under(home.getWindow().getDecorView(),
        at[0] + now.btnAddSubTopics.getWidth() / 2f, at[1] + now.btnAddSubTopics.getHeight() / 2f));
  }

  /** The topmost shown clickable view at (x, y) in the window: the one a finger there reaches. */
  private static View under(View v, float x, float y) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    if (!v.isShown() || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
      return null;
    }
    for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
      View hit = under(((ViewGroup) v).getChildAt(i), x, y);
      if (hit != null) {
        return hit;
      }
    }
    return v.isClickable() ? v : null;
  }

  /** The discover page shows its notifications and topics-gallery entries beside the live cards; a tap on the live score opens its page. */
  @Test
  public void discoverPageShowsItsEntriesWithTheLiveCards() throws Exception {
    HomeActivity home = launch(new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName()));
    // Job 20: the profile tab, then the search tab, which shows the discover page with no profile over it.
    Hosts.dismissCoachMark(home);
    Hosts.tap(home, home.findViewById(com.lorvetro.app.R.id.nav_profile));
    assertNotNull("the profile shows", home.getSupportFragmentManager().findFragmentById(com.lorvetro.app.R.id.kf));
    Hosts.tap(home, home.findViewById(com.lorvetro.app.R.id.nav_search));
    assertEquals(null, home.getSupportFragmentManager().findFragmentById(com.lorvetro.app.R.id.kf));
    assertEquals("the discover page shows", 0, ((ActivityHomeBinding) home.getBinding()).pager.getCurrentItem());
    ViewCategoryWithSearchBinding discover =
        ((FragmentCategoriesWithSearchBinding) home.categoriesFragment.getBinding()).defaultCategoryBinding;
    // The page asks for its live cards 1.5 s after it is laid out.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    await(() -> discover.footerContainer.getChildCount() > 0);
    assertTrue("the live cards show", discover.footerContainer.getChildAt(0).isShown());
    View notifications = find(discover.getRoot(), v -> v instanceof NotificationsLayout);
    View gallery = find(discover.getRoot(), v -> v instanceof TopicsGalleryView);
    assertTrue("notifications", notifications.isShown());
    assertTrue("topics gallery", gallery.isShown());
    // The list container stacks its entries, each as wide as the page.
    assertTrue("topics gallery under the notifications", gallery.getWidth() == notifications.getWidth()
        && gallery.getTop() >= notifications.getBottom());
    // A topic's picture fills its page of the pictures row (it was drawn as a narrow bar).
    await(() -> find(gallery, v -> v.getId() == com.lorvetro.app.R.id.vk) != null);
    ImageView picture = (ImageView) find(gallery, v -> v.getId() == com.lorvetro.app.R.id.vk);
    await(() -> picture.getDrawable() != null);
    assertEquals(picture.getWidth(), picture.getDrawable().getIntrinsicWidth() * picture.getHeight()
        / picture.getDrawable().getIntrinsicHeight(), 2);
    // A finger drag up the page scrolls its entries and the live cards below them into view.
    for (int i = 0; i < 3 && discover.footerContainer.getTop() - discover.topBar.getScrollY() >= discover.topBar.getHeight(); i++) {
      drag(home, discover.topBar, 300, discover.topBar.getHeight() * 3 / 4, 300, discover.topBar.getHeight() / 4, 8);
      display(home, 1000);
    }
    int shownAt = discover.footerContainer.getTop() - discover.topBar.getScrollY();
    assertTrue("the live cards scroll into view", shownAt >= 0 && shownAt < discover.topBar.getHeight());
    View liveTitle = find(discover.footerContainer, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Live score"));
    assertTrue("the live card's title", liveTitle != null && liveTitle.isShown() && liveTitle.getWidth() > 0);
    // Job 28: a finger on the live score card opens the match's page (the served click address) in the web view.
    Hosts.tap(home, (View) liveTitle.getParent());
    Intent opened = shadowOf(home).getNextStartedActivity();
    while (opened != null && !String.valueOf(opened.getComponent()).contains("WebViewActivity")) {
      opened = shadowOf(home).getNextStartedActivity();
    }
    assertNotNull("the live score card opens a page", opened);
    assertEquals(services.baseUrl() + "news/web/en-004", opened.getStringExtra("PARAM_URL"));
    // The search view stays hidden: it shows only for a pull down at the page's top.
    assertTrue("no search view", !home.categoriesFragment.isSearchVisible());
    // Nothing stands over the page (the settings panel and the full search view wait for their
    // actions), so back leaves it for the feed.
    home.onBackPressed();
    ShadowLooper.idleMainLooper();
    assertTrue("back returns to the feed", ((ActivityHomeBinding) home.getBinding()).pager.getCurrentItem() != 0);
  }

  /** Job 13: a tap on the discover page's search bar lets the user type and see the services' suggestions. */
  @Test
  public void searchBoxSuggestsFromTheServices() throws Exception {
    SearchView view = searchFor("monsoon");
    // The suggestion list shows the topic whose label matches first.
    RecyclerView list = ((ViewCategoryWithSearchBinding) view.getBinding()).firstRecycler;
    await(() -> "Monsoon".equals(firstText(list)));
    assertEquals("Monsoon", firstText(list));
  }

  /** Job 13: a search whose words match a topic lists that topic in the topics tab. */
  @Test
  public void searchListsTheMatchingTopic() throws Exception {
    SearchView view = searchFor("cricket");
    ((ViewCategoryWithSearchBinding) view.getBinding()).searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    await(() -> shownTexts(view).contains("Cricket"));
    assertTrue(shownTexts(view).toString(), shownTexts(view).contains("Cricket"));
    // Back leaves the results, then the search; the toolbar's settings action then shows its
    // panel with no search view over it.
    HomeActivity home = (HomeActivity) view.getContext();
    for (int i = 0; i < 2; i++) {
      home.onBackPressed();
      display(home, 1000);
    }
    ((ActivityHomeBinding) home.getBinding()).toolbarBinding.actionFrame.performClick();
    display(home, 1000);
    assertTrue("the settings panel", home.categoriesFragment.isCategoriesVisible());
    assertTrue("no search view over the panel", !view.isShown());
    // Back closes the panel, and a pull at the page's top opens the search again.
    home.onBackPressed();
    display(home, 1000);
    openSearch(home);
  }

  /** Job 13: a search for what the services don't know says so in its topics and news tabs. */
  @Test
  public void unknownSearchSaysNothingWasFound() throws Exception {
    SearchView view = searchFor("zyxwv");
    ((ViewCategoryWithSearchBinding) view.getBinding()).searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    await(() -> shownTexts(view).contains("No topics found"));
    assertTrue(shownTexts(view).toString(), shownTexts(view).contains("No topics found"));
    assertTrue(shownTexts(view).toString(), shownTexts(view).contains("No stories found"));
  }

  /** Job 13: at the end of the topics tab, a tap on its last cell brings the last page of topics. */
  @Test
  public void topicsTabLoadsItsLastPage() throws Exception {
    SearchView view = searchFor("t"); // 11 topics: a page of 10, then one
    ViewCategoryWithSearchBinding search = (ViewCategoryWithSearchBinding) view.getBinding();
    search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RecyclerView topics = search.fourthRecycler;
    await(() -> topics.getAdapter().getItemCount() == 11);
    HomeActivity home = (HomeActivity) view.getContext();
    View pager = search.pager; // a swipe to the topics page, then to the list's end
    for (int i = 0; i < 4 && search.pager.getCurrentItem() != 2; i++) {
      drag(home, pager, pager.getWidth() - 40, pager.getHeight() / 2, 40, pager.getHeight() / 2, 10);
      display(home, 1000);
    }
    for (int i = 0; i < 8 && topics.canScrollVertically(1); i++) {
      drag(home, topics, 300, topics.getHeight() - 20, 300, 20, 10);
      display(home, 1000);
    }
    tapAndSettle(home, topics.findViewHolderForAdapterPosition(10).itemView);
    for (int i = 0; i < 40 && !shownTexts(topics).contains("Markets"); i++) {
      display(home, 250);
      Thread.sleep(50);
    }
    assertTrue(shownTexts(topics).toString(), shownTexts(topics).contains("Markets"));
  }

  /** From the launcher to the discover page, its search opened, then the query typed into the shown box. */
  private static SearchView searchFor(String query) throws InterruptedException {
    SearchView view = openSearch(launch(new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName())));
    ((ViewCategoryWithSearchBinding) view.getBinding()).searchInput.setText(query);
    return view;
  }

  /** The discover page's search, opened as the user opens it: the page pulled down (again if it bounced back), then its bar tapped. */
  public static SearchView openSearch(HomeActivity home) {
    toDiscover(home);
    SearchView view = (SearchView) find(home.categoriesFragment.getView(), v -> v instanceof SearchView);
    ViewCategoryWithSearchBinding search = (ViewCategoryWithSearchBinding) view.getBinding();
    View page = home.categoriesFragment.getScrollView();
    for (int pull = 0; pull < 2 && !view.isShown(); pull++) {
      // From the page's top edge, a quick long pull: the page opens its search for an overscroll
      // of 150 px at one move.
      drag(home, page, 300, 10, 300, 620, 1);
      display(home, 1000);
    }
    assertTrue("the search view shows", view.isShown());
    assertNotNull("the search view has its own background over the page", search.searchBar.getBackground());
    search.searchBar.performClick();
    ShadowLooper.idleMainLooper();
    assertTrue("the search box shows", search.searchInput.isShown());
    return view;
  }

  /** From the feed, a finger swipe to the right brings the discover page. */
  private static void toDiscover(HomeActivity home) {
    Hosts.dismissCoachMark(home); // a bottom sheet over the feed takes the first touch
    View pager = ((ActivityHomeBinding) home.getBinding()).pager;
    drag(home, pager, 40, pager.getHeight() / 2, pager.getWidth() - 40, pager.getHeight() / 2, 10);
    display(home, 1000);
    assertEquals("the discover page shows", 0, ((ActivityHomeBinding) home.getBinding()).pager.getCurrentItem());
  }

  /**
   * A finger drag through the window, from (fromX, fromY) to (toX, toY) in the view's own
   * coordinates, in equal moves; each move carries the point before it as its history, as the
   * device's batched moves do.
   */
  private static void drag(HomeActivity home, View view, int fromX, int fromY, int toX, int toY, int moves) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + fromX;
    float y = at[1] + fromY;
    long t = SystemClock.uptimeMillis();
    home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= moves; i++) {
      MotionEvent move = MotionEvent.obtain(t, t + 16 * i - 8, MotionEvent.ACTION_MOVE, x, y, 0);
      x = at[0] + fromX + (toX - fromX) * i / (float) moves;
      y = at[1] + fromY + (toY - fromY) * i / (float) moves;
      move.addBatch(t + 16 * i, x, y, 1, 1, 0);
      home.dispatchTouchEvent(move);
    }
    home.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * moves, MotionEvent.ACTION_UP, x, y, 0));
  }

  /**
   * Runs the main looper for ms, drawing the window at each frame as the display does: Robolectric
   * draws no frames, and a pager's settling or a list's fling moves only as it is drawn.
   */
  private static void display(HomeActivity home, int ms) {
    Hosts.frames(home, (ms + 15) / 16);
  }

  /** A finger's tap on the view through the window; then a second of frames passes. */
  private static void tapAndSettle(HomeActivity home, View view) {
    Hosts.dismissCoachMark(home); // a sheet brought up over the feed on the clock takes the touch
    Hosts.tap(home, view);
    Hosts.frames(home, 30);
  }


  /** The texts of the shown text views under the view. */
  private static List<String> shownTexts(View view) {
    List<String> out = new ArrayList<>();
    if (view instanceof TextView && view.isShown()) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }

  private static String firstText(RecyclerView list) {
    return list.getChildCount() == 0 ? null
        : ((TextView) find(list.getChildAt(0), v -> v instanceof TextView)).getText().toString();
  }

  private static View find(View view, Predicate<View> match) {
    if (match.test(view)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), match);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}

