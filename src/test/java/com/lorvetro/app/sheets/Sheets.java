package com.lorvetro.app.sheets;

import android.view.View;
import android.view.ViewGroup;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import java.lang.reflect.Field;
import javax.inject.Provider;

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
