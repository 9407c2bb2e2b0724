/*
 * A Robolectric test that inflates a layout by its generated id, checks the root's type and tag,
 * and checks that a child found by another generated id is an ImageView.
 */
package com.lorvetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The packaged resources keep the numbers of the given R.java. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void inflatesLayoutByGivenIdAndFindsViewByGivenId() {
    Application app = RuntimeEnvironment.getApplication();
    View root = LayoutInflater.from(app).inflate(R.layout.Z2, null, false);
    assertTrue(root instanceof LinearLayout);
    assertEquals("layout/item_deck_list_card_image_0", root.getTag());
    assertTrue(root.findViewById(R.id.lb) instanceof ImageView);
  }
}
