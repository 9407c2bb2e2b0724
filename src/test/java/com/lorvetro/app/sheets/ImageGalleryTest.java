package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.lorvetro.app.databinding.ActivityNativeImageSliderBinding;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.ui.activities.NativeImageSliderActivity;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.service.ServiceReplacement;

/** Job 10: a story's photo gallery opens with one page per image and the story's headline. */
@RunWith(RobolectricTestRunner.class)
public class ImageGalleryTest {
  static ServiceReplacement services;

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

  @Test
  public void galleryShowsTheStoryImages() throws Exception {
    NewsCardData story = Sheets.story("en-009"); // the data set gives it 4 images
    AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NativeImageSliderActivity.start(home, story.news, 1);
    Intent intent = shadowOf(home).getNextStartedActivity();

    NativeImageSliderActivity gallery = Robolectric.buildActivity(NativeImageSliderActivity.class, intent).setup().get();
    Thread.sleep(500); // the page's image request ends, and the page is laid out again
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    ActivityNativeImageSliderBinding binding = (ActivityNativeImageSliderBinding) gallery.getBinding();
    ViewPager pager = binding.gallery;
    assertEquals(4, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
    assertEquals(story.news.getImageUrl(), binding.textThree.getText().toString()); // the headline (NewsFromApi)
  }
}
