package com.lorvetro.app.cardsB;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvetro.app.database.dao.OtherCard;
import com.lorvetro.app.models.cards.OtherCardsData;
import com.lorvetro.app.network.models.config.OtherCardData;
import com.lorvetro.app.ui.activities.SingleCardActivity;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 29: the feed's stocks card, made from its feed entry as NewsCardDataRepository makes it
 * (type STOCKS_CARD, the inline card's id and card type), loads the stocks card from the service
 * and lists the top gainers it serves.
 */
@RunWith(RobolectricTestRunner.class)
public class StocksCardTest {
  @BeforeClass
  public static void startServices() {
    Services.start();
  }

  @AfterClass
  public static void stopServices() {
    Services.stop();
  }

  @Test
  public void topGainersCardListsTheServedStocks() throws Exception {
    // The stand-in's prices move along the day, so the gainers are read from it first; the card's
    // list lays out only the rows that fit, so its first served stock is the one looked for.
    JsonObject served = JsonParser.parseString(new String(new URL(Services.services.baseUrl()
        + "user/en/v1/stocks/card").openStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    String first = served.getAsJsonObject("top_gainers").getAsJsonArray("stock_list").get(0)
        .getAsJsonObject().get("name").getAsString();
    OtherCard card = new OtherCardData().convert("stocks-en", "STOCKS_CARD", "stocks-en", "TOP_GAINERS");
    SingleCardActivity host = Robolectric.buildActivity(SingleCardActivity.class,
        SingleCardActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), new OtherCardsData(card)))
        .setup().get();
    View root = host.getWindow().getDecorView();
    assertNotNull(Services.findText(root, "Top gainers"));
    assertTrue(first, Services.await(() -> Services.findText(root, first) != null));
  }
}
