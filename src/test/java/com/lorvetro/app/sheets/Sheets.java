package com.lorvetro.app.sheets;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.databinding.ActivityTopicsGalleryBinding;
import com.lorvetro.app.databinding.ItemTopicVhBinding;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.TopicsActivity;
import android.view.View;
import android.view.ViewGroup;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.cards.Hosts;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.cardView.CardView;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.inject.Provider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** What the sheets tests share: the app graph's instances, feed stories and view look-ups. */
public final class Sheets {
  private Sheets() {}

  /** The app graph's instance behind one of its providers, as the screens get it injected. */
  @SuppressWarnings("unchecked")
  public static <T> T provided(String name) throws Exception {
    Object graph = InShortsApp.getInstance().getAppComponent();
    Field f = graph.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return ((Provider<T>) f.get(graph)).get();
  }

  public static Region region() {
    return InShortsApp.getInstance().getPreferenceManager().getIndiaRegion();
  }

  /** A story of the all-news feed (the first, or the one with the id), fetched and stored as the feed does. */
  public static NewsCardData story(String id) throws Exception {
    FeedDataRepository feed = provided("feedDataRepositoryProvider");
    feed.refreshFeed(NewsTag.ALL_NEWS, Tenant.ENGLISH, region(), true).blockingAwait();
    for (Object item : feed.getFeed(NewsTag.ALL_NEWS, Tenant.ENGLISH, region(), null).blockingFirst().items) {
      if (item instanceof NewsCardData && (id == null || id.equals(((NewsCardData) item).news.getNewsId()))) {
        return (NewsCardData) item;
      }
    }
    throw new AssertionError("story not in the feed: " + id);
  }

  /**
   * FileProvider keeps each authority's roots in a static cache: a share file of an earlier test
   * in this JVM (another data folder) would otherwise be outside the roots.
   */
  public static void forgetShareRoots() throws Exception {
    Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true);
    ((java.util.Map<?, ?>) cache.get(null)).clear();
  }

  /** The last home screen's controller, to close it as the system does. */
  public static ActivityController<HomeActivity> homeScreen;

  /** The launcher's home screen of a user past onboarding, once its feed shows a story. */
  public static HomeActivity home() throws Exception {
    InShortsApp.getInstance().getPreferenceManager().setOnboardingCompleted(true);
    InShortsApp.getInstance().getPreferenceManager().setStreakPugmarkShown(true); // a returning user saw the streak intro
    homeScreen = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName())).setup();
    HomeActivity home = homeScreen.get();
    await(() -> home.getCurrentCard() instanceof NewsCard);
    Hosts.started(home);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the cards' taps are debounced from clock 0
    return home;
  }

  /** The feed's card of the story, swiped to as a reader does (one finger swipe a card, Hosts.swipeTo). */
  public static MainCardBinding card(HomeActivity home, String newsId) throws Exception {
    CardView<?, ?> view = Hosts.swipeTo(home, c -> c instanceof NewsCard
        && newsId.equals(((NewsCard) c).getModel().news.getNewsId()));
    if (view == null) throw new AssertionError("story not in the feed: " + newsId);
    return (MainCardBinding) view.getBinding();
  }

  /** A topic's stories, opened from the topics gallery by its label. */
  public static SearchResultActivity topic(String label) throws Exception {
    TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TopicsActivity.class)).setup().get();
    RecyclerView list = ((ActivityTopicsGalleryBinding) DataBindingUtil.getBinding(
        ((ViewGroup) topics.findViewById(android.R.id.content)).getChildAt(0))).galleryList;
    // Until the served topics first load, the gallery shows the app's default tiles (India reads "INDIA"
    // there): the user waits for the tile itself and taps it.
    View[] tile = new View[1];
    await(() -> (tile[0] = tile(list, label)) != null);
    tile[0].performClick();
    SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
        shadowOf(topics).getNextStartedActivity()).setup().get();
    await(() -> results.getCurrentCard() instanceof NewsCard);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the cards' taps are debounced from clock 0
    return results;
  }

  /** The gallery's tile that shows the label, the list laid out at the screen's width, or null. */
  private static View tile(RecyclerView list, String label) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (label.contentEquals(DataBindingUtil.<ItemTopicVhBinding>getBinding(row).topicTitle.getText())) return row;
    }
    return null;
  }

  /** Runs the main looper until the condition holds, while background calls come back (up to 20 s). */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
  }

  static <T> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T t = find(((ViewGroup) v).getChildAt(i), type);
        if (t != null) return t;
      }
    }
    return null;
  }
}
