package com.lorvetro.app.sheets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ActivityNativeImageSliderBinding;
import com.lorvetro.app.databinding.MainCardBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.NativeImageSliderActivity;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/** Job 10: a tap on a feed card's picture or gallery page opens the slider at that page; the card follows the slider's page. */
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

  private static ActivityNativeImageSliderBinding sliderOpenedBy(HomeActivity home, View tapped) throws Exception {
    tapped.performClick();
    Intent[] opened = new Intent[1];
    Sheets.await(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
    assertEquals(NativeImageSliderActivity.class.getName(), opened[0].getComponent().getClassName());
    NativeImageSliderActivity slider = Robolectric.buildActivity(NativeImageSliderActivity.class, opened[0]).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return (ActivityNativeImageSliderBinding) slider.getBinding();
  }

  @Test
  public void cardPictureAndGalleryOpenTheSlider() throws Exception {
    HomeActivity home = Sheets.home();
    // A story without a gallery: its picture opens a one-page slider with its headline.
    ActivityNativeImageSliderBinding plain = sliderOpenedBy(home, Sheets.card(home, "en-001").cardImageSix);
    assertEquals(1, plain.gallery.getAdapter().getCount());
    assertEquals("Monsoon reaches Kerala three days ahead of forecast", plain.textThree.getText().toString());

    // en-009 has four pictures (stubs/data): a tap on the shown page opens them all at that page.
    MainCardBinding[] card = new MainCardBinding[1];
    View[] page = new View[1];
    Sheets.await(() -> { // frames lay the gallery's pages out (the start's sync may rebind the feed)
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      try {
        card[0] = Sheets.card(home, "en-009");
      } catch (Exception e) {
        throw new AssertionError(e);
      }
      View root = card[0].getRoot(); // the host's window may leave the rebound card unmeasured: lay it out as a frame would
      View pager = (View) root.getParent();
      root.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
      root.layout(0, 0, pager.getWidth(), pager.getHeight());
      return (page[0] = card[0].imageGallery.findViewById(R.id.m8)) != null;
    });
    assertEquals(View.VISIBLE, card[0].imageGallery.getVisibility());
    ActivityNativeImageSliderBinding gallery = sliderOpenedBy(home, page[0]);
    assertEquals(4, gallery.gallery.getAdapter().getCount());
    assertEquals(0, gallery.gallery.getCurrentItem());

    gallery.gallery.setCurrentItem(2); // the reader swipes to the third picture
    Sheets.await(() -> card[0].imageGallery.getCurrentPosition() == 2);
    assertEquals(2, card[0].imageGallery.getCurrentPosition());
  }
}
