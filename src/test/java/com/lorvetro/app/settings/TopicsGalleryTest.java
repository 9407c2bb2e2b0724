/*
 * Opens the topics gallery, waits for its list to fill, and taps the first row. The test then
 * checks the intent that tap started: its action, a label extra equal to the tapped title, and a
 * tag extra that appears in stubs/data/topics.json. Last, it builds the search results screen from
 * that same intent and waits for a news card.
 */
package com.lorvetro.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvetro.app.databinding.ActivityTopicsGalleryBinding;
import com.lorvetro.app.databinding.ItemTopicVhBinding;
import com.lorvetro.app.models.cards.NewsCard;
import com.lorvetro.app.ui.activities.SearchResultActivity;
import com.lorvetro.app.ui.activities.TopicsActivity;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: the topics gallery lists the service's topics; a tap opens that topic's stories. */
@RunWith(RobolectricTestRunner.class)
public class TopicsGalleryTest extends ServiceTestBase {

  @Test
  public void galleryShowsServiceTopicsAndOpensTopicSearch() throws Exception {
    // As TopicsGalleryView.openTopicsActivity builds it.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicsActivity.class);
    TopicsActivity activity = Robolectric.buildActivity(TopicsActivity.class, intent).setup().get();
    RecyclerView list = ServiceTestBase.<ActivityTopicsGalleryBinding>binding(activity).galleryList;
    // Polls until the adapter exists and has at least one item, because topics arrive from the
    // services after setup.
    waitFor("topics", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

    View first = row(list, 0);
    // The title is read before the click, so it can be compared with the label extra.
    String shown = DataBindingUtil.<ItemTopicVhBinding>getBinding(first).topicTitle.getText().toString();
    first.performClick();

    // The intent is only recorded, not launched, so its extras can be read before the results
    // screen is built from it.
    Intent search = shadowOf(activity).getNextStartedActivity();
    assertEquals("ACTION_TOPIC_SEARCH", search.getAction());
    assertEquals(shown, search.getStringExtra("EXTRA_TOPIC_LABEL"));
    // Read relative to the working directory and decoded with the platform's default charset.
    String topics = new String(Files.readAllBytes(Paths.get("stubs/data/topics.json")));
    // The text match needs the file's exact spacing, "tag": "...", so a tag written with other
    // spacing would fail the check.
    assertTrue(topics.contains("\"tag\": \"" + search.getStringExtra("EXTRA_TOPIC_TAG") + "\""));
    // The topic's results: the service finds the topic's stories by the tag the request carries (tag_id).
    SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
    // A NewsCard as the current card shows that the services answered the tag search with stories.
    waitFor("topic stories", () -> results.getCurrentCard() instanceof NewsCard);
  }
}
