package com.lorvetro.app.cardsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.network.models.news.CustomCardFromApi;
import com.lorvetro.app.ui.activities.SingleCardActivity;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.service.ServiceReplacement;

/**
 * Job 26: a card screen opens a card on its own (CardActivity.openSingleCard); the single-card
 * screen reads the card back from the intent and shows it: a custom card loads its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleCardTest {
  static ServiceReplacement services;

  @BeforeClass
  public static void startServices() throws Exception {
    services = ServiceReplacement.start(0);
    System.setProperty("lorvetro.services.url", services.baseUrl());
  }

  @AfterClass
  public static void stopServices() {
    services.stop();
    System.clearProperty("lorvetro.services.url");
  }

  @Test
  public void openedCardShowsOnTheSingleCardScreen() throws Exception {
    Application app = Hosts.prepare();
    String json = JsonParser.parseString(Files.readString(Paths.get("stubs/data/cards.json")))
        .getAsJsonObject().getAsJsonArray("custom_cards").get(0).toString()
        .replace("$BASE/", services.baseUrl())
        // as the feed serves it: tenant by enum name, with the country
        .replace("\"tenant\":\"en\"", "\"tenant\":\"ENGLISH\",\"country_code\":\"IN\"");
    CustomTypeCard card =
        new CustomTypeCard(new Gson().fromJson(json, CustomCardFromApi.class).convert());
    SingleCardActivity host = Robolectric.buildActivity(SingleCardActivity.class,
        SingleCardActivity.Companion.createIntent(app, new Card<>(Card.Type.FORCE_UPDATE)))
        .setup().get();

    host.openSingleCard(card);
    Intent opened = shadowOf(host).getNextStartedActivity();
    assertEquals(SingleCardActivity.class.getName(), opened.getComponent().getClassName());
    // Before it is resumed: once shown, the card's page is told so by a script URL.
    SingleCardActivity single =
        Robolectric.buildActivity(SingleCardActivity.class, opened).create().start().get();
    ShadowLooper.idleMainLooper();

    WebView web = Hosts.find(single.getWindow().getDecorView(), WebView.class);
    String loaded = shadowOf(web).getLastLoadedUrl();
    assertTrue(loaded, loaded.startsWith(services.baseUrl() + "news/card/card-en-quiz"));
  }
}
