/*
 * Builds Android share intents and renders share images for news cards, deck cards, streak cards,
 * digest items and the app itself. Most public share entry points hand off to a private method
 * that wraps its work in an RxJava Completable on the io scheduler. That work inflates a detached
 * layout, binds data to it, and draws it into a bitmap of fixed size with getBitmapFromView. The
 * bitmap is written as a temp JPEG through DiskUtils, and a chooser is started with an intent from
 * createImageShareIntent or createImagesShareIntent. Files leave the app as FileProvider content
 * URIs with read permission granted to the receiver. Glide loads here block on submit().get(), so
 * the card builders are meant for background threads.
 */
package com.lorvetro.app.utils;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.News;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.cards.deck.SpacesDigestItemShareCardData;
import com.lorvetro.app.network.models.news.NewsCustomText;
import com.lorvetro.app.ui.adapters.spaces.SpacesDigestItemShareCardSummaryPointAdapter;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.Triple;

/**
 * Holds only static helpers, and its single field is the log tag, so calls share no mutable state
 * between threads.
 */
public class Sharer {

  private static final String TAG = "Sharer";

  /**
   * Builds on createBaseShareIntent and sets the type to video/mp4. Each optional argument is
   * added only when it is non-null. For example, a null component, title and subject with text
   * "hi" give an intent with just the stream and EXTRA_TEXT, and the system is left to choose the
   * target.
   */
  public static Intent createVideoShareIntent(
      Activity activity,
      File dataFile,
      ComponentName intentComponent,
      String title,
      String subject,
      String text
  ) {

    final Intent shareIntent = createBaseShareIntent(activity, dataFile);
    shareIntent.setType("video/mp4");
    if (intentComponent != null) {
      shareIntent.setComponent(intentComponent);
    }

    if (title != null) {
      shareIntent.putExtra(Intent.EXTRA_TITLE, title);
    }

    if (subject != null) {
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }
    if (text != null) {
      shareIntent.putExtra(Intent.EXTRA_TEXT, text);
    }

    return shareIntent;
  }

  /**
   * For each non-empty URL, downloads a full-size bitmap through Glide, saves it as a quality-80
   * JPEG named from string p plus "_" plus an index, then opens one chooser for all the files. The
   * index advances only for non-empty URLs, so ["a","","b"] produces files ending _0 and _1. An
   * ExecutionException or InterruptedException on any image abandons the whole share after
   * printing the stack trace.
   */
  private static void shareImagesList(Activity activity, List<String> imageUrls, String text) {
    List<File> dataFiles = new ArrayList<>();

   // subscribeOn(io) keeps the blocking Glide get() off the caller's thread. onErrorComplete turns
   // any other thrown error into plain completion, so the bare subscribe() never receives an error
   // it has no handler for.
   Completable.fromAction(() -> {
          try {
            int index = 0;
            for (String url : imageUrls) {
              if (!url.isEmpty()) {
                Bitmap bitmap = GlideApp.with(activity).asBitmap().load(url).submit(SIZE_ORIGINAL, SIZE_ORIGINAL).get();
                File dataFile = DiskUtils.storeTempJpegImage(
                    activity,
                    StringUtils.getString(activity, R.string.p) + "_" + index++ + ".jpg",
                    bitmap,
                    80);
                dataFiles.add(dataFile);
              }
            }
            // With ShareCompat, a single collected file yields ACTION_SEND and more than one
            // yields ACTION_SEND_MULTIPLE.
            activity.startActivity(Intent.createChooser(createImagesShareIntent(activity, dataFiles,
                null, "Crisp news in 60 words", "inshorts", text), "Share via"));
          } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
          }
        }
    ).observeOn(AndroidSchedulers.mainThread()).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
  }

  /**
   * Both deck layouts must contain the wb and H5 ids. A missing view throws inside
   * createDeckView's try block and is logged there.
   */
  private static void bindTextViews(View headerView, Tenant tenant, AppCompatActivity activity, String text){
    TextView channelNameTextView = headerView.findViewById(R.id.wb);
    TextView headLineView = headerView.findViewById(R.id.H5);
    channelNameTextView.setText(Utilities.getTenantString(activity, tenant, R.string.A7));
    headLineView.setText(text);
  }

  /**
   * Runs synchronously on the caller's thread with no file involved. The analytics event is sent
   * before the chooser opens, so it fires even if the user then cancels.
   */
  public static void shareApp(AppCompatActivity activity, PreferenceManager preferenceManager, AnalyticsManager analyticsManager) {
    Intent shareIntent = createTextShareIntent(activity, null, "Crisp news in 60 words", "inshorts",
        getShareMessage(activity, preferenceManager.getTenant(), preferenceManager));

    analyticsManager.sendShareApp("");
    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
  }

  /**
   * Chooses between two paths on a background thread. Server-supplied share images go through
   * shareImagesList, which sends no analytics event. Otherwise the card is rendered locally,
   * saved, tracked and shared. A non-null chosenComponent makes the image intent explicit, while
   * shareNewsCard passes null and so leaves the choice to the user.
   */
  private static void buildAndShareNewsCard(
      final Activity activity,
      final NewsCardData cardData,
      ComponentName chosenComponent, PreferenceManager preferenceManager,
      ImageUtils imageUtils,
      AnalyticsManager analyticsManager
  ) {

    Completable.fromAction(() -> {
      // The share images arrive as a JSON string, and an empty resulting list selects the locally
      // rendered path.
      List<String> imageUrls = Utilities.jsonToList(cardData.getShareImages());
      String shareText;

      if (!imageUrls.isEmpty()) {
        shareText = buildShareText(cardData, preferenceManager);
        // shareImagesList starts its own io Completable, so this lambda returns without waiting
        // for the downloads.
        shareImagesList(activity, imageUrls, shareText);
      } else {
          final View shareCard =
              generateNewsShareCard(activity, cardData, preferenceManager, imageUtils);
          if (shareCard == null) {
            // Toast needs a thread with a Looper, and this lambda runs on an io thread, so the
            // message is posted to the UI thread.
            activity.runOnUiThread(
                () -> Toast.makeText(
                    activity.getApplicationContext(),
                    "Something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
            );
            return;
          }

          // Sizes are raw pixels rather than dp, so the image is 720x1280 on every device density.
          final Bitmap bitmap = getBitmapFromView(shareCard, 720, 1280);
          final File dataFile = DiskUtils.storeTempJpegImage(
              InShortsApp.getInstance(),
              buildShareFileName(cardData.news, preferenceManager.isNightMode()),
              bitmap,
              80
          );

          trackNewsShare(cardData.news, chosenComponent, analyticsManager);
          shareText = buildShareText(cardData, preferenceManager);
          activity.startActivity(
              Intent.createChooser(
                  createImageShareIntent(activity, dataFile, chosenComponent,
                      "Crisp news in 60 words", "inshorts",
                      shareText), "Share via"));

      }
    }).subscribeOn(Schedulers.io()).subscribe();
  }


  /**
   * Prefers the server's share image but reads it only from Glide's cache. If it is absent or
   * fails to decode, the deck layout is rendered locally instead. Both paths write a quality-100
   * JPEG named by the current time in milliseconds. The chooser is opened only when a file was
   * produced.
   */
  private static void shareDeckCard(
      final AppCompatActivity activity,
      final Tenant tenant,
      final String heading,
      final String backgroundUrl,
      final String shareText,
      final String shareImageUrl,
      final String cardType,
      AnalyticsManager analyticsManager
  ) {


    Completable.fromAction(() -> {
      File dataFile;

      // Load share image from URL if available
      if (!TextUtils.isEmpty(shareImageUrl)) {
        try {
          // With onlyRetrieveFromCache(true), get() throws when the image is not already cached.
          // No network fetch happens here, and that case drops into the fallback below.
          Bitmap bitmap = GlideApp.with(activity)
              .asBitmap()
              .load(shareImageUrl)
              .onlyRetrieveFromCache(true)
              .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
              .get();
          dataFile = DiskUtils.storeTempJpegImage(
              InShortsApp.getInstance(),
              "deck_share_" + System.currentTimeMillis() + ".jpg",
              bitmap,
              100
          );
        } catch (Exception e) {
          LogUtils.logErrorWithThrowable(TAG, String.format("Error loading deck share image: %s", e.getMessage()), e);
          // Fall back to rendering local view
          dataFile = renderDeckImage(activity, tenant, heading, backgroundUrl, cardType);
        }
      } else {
        // Fall back to rendering local view
        dataFile = renderDeckImage(activity, tenant, heading, backgroundUrl, cardType);
      }

      // The share is tracked even when dataFile ends up null and no chooser appears.
      trackDeckShare(heading, analyticsManager);

      if (dataFile != null) {
        // The empty title still passes the null check in createImageShareIntent, so EXTRA_TITLE is
        // set to "".
        activity.startActivity(
            Intent.createChooser(
                createImageShareIntent(
                    activity,
                    dataFile,
                    null,
                    "",
                    "inshorts",
                    shareText
                ),
                "Share via"
            )
        );
      }
    }).subscribeOn(Schedulers.io()).subscribe();
  }

  /**
   * Returns the inflated header, or null when inflation itself fails. If the background load
   * throws, the outer catch runs after headerView is assigned and its text bound, so the view
   * comes back without the image. A null cardType with a non-empty URL throws before inflation, so
   * the method returns null.
   */
  @Nullable
  private static View createDeckView(
      AppCompatActivity activity,
      Tenant tenant,
      String heading,
      String backgroundUrl,
      String cardType
  ) {
    View headerView = null;
    try {
      // ROUNDUP cards with a background URL use the layout with a background image
      if (!TextUtils.isEmpty(backgroundUrl) && cardType.equals("ROUNDUP")) {
        headerView = LayoutInflater.from(activity).inflate(R.layout.b5, null);
        bindTextViews(headerView, tenant, activity, heading);
        final ImageView ogImageView = headerView.findViewById(R.id.og);

        // load the background image and show or hide it depending on whether it loaded
        ogImageView.setImageDrawable(GlideApp.with(activity)
            .load(backgroundUrl)
            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .centerCrop()
            .listener(new RequestListener<Drawable>() {
              // Returning false lets Glide go on to deliver the drawable to get(), so the listener
              // only toggles visibility.
              @Override
              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ogImageView.setVisibility(View.VISIBLE);
                return false;
              }

              @Override
              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ogImageView.setVisibility(View.GONE);
                return false;
              }
            })
            .submit()
            .get());
      } else {
        headerView = LayoutInflater.from(activity).inflate(R.layout.c5, null);
        bindTextViews(headerView, tenant, activity, heading);
      }
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable(TAG, e.getMessage(), e);
    }
    return headerView;
  }

  /**
   * Returns null when no deck view could be built. Otherwise it renders a 1000dp square, which at
   * density 2.0 gives a 2000x2000 pixel bitmap, and saves it as a quality-100 JPEG.
   */
  private static File renderDeckImage(
      AppCompatActivity activity,
      Tenant tenant,
      String heading,
      String backgroundUrl,
      String cardType
  ) {
    View headerView = createDeckView(activity, tenant, heading, backgroundUrl, cardType);
    if (headerView == null) {
      return null;
    }

    final Bitmap bitmap = getBitmapFromView(
        headerView,
        (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1000,
            headerView.getRootView().getResources().getDisplayMetrics()
        ),
        (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1000,
            headerView.getRootView().getResources().getDisplayMetrics()
        )
    );
    return DiskUtils.storeTempJpegImage(
        InShortsApp.getInstance(),
        "deck_share_" + System.currentTimeMillis() + ".jpg",
        bitmap,
        100
    );
  }

  /**
   * Renders the digest item at 720x1280 pixels, names the file after the item's hash id, and
   * shares it with the item's own share text. No analytics event is sent.
   */
  private static void shareSpacesDigestItemCard(
      final Activity activity,
      @NonNull final SpacesDigestItemShareCardData cardData
  ) {

    Completable.fromAction(() -> {
      final View shareCard =
          generateSpacesShareCard(activity, cardData);
      final Bitmap bitmap = getBitmapFromView(shareCard, 720, 1280);
      final File dataFile = DiskUtils.storeTempJpegImage(
          InShortsApp.getInstance(),
          toJpgFileName(cardData.getHashId()),
          bitmap,
          80
      );
      activity.startActivity(
          Intent.createChooser(
              createImageShareIntent(
                  activity,
                  dataFile,
                  null,
                  "Crisp news in 60 words",
                  "inshorts",
                  cardData.getShareText()
              ),
              "Share via"
          )
      );
    }).subscribeOn(Schedulers.io()).subscribe();
  }

  /**
   * Draws the streak card at 332x470 dp, which is 996x1410 pixels at density 3.0. It saves the
   * card as a quality-100 JPEG, tracks the count and opens the chooser. It returns silently only
   * when inflation itself failed.
   */
  private static void shareStreakCard(
      AppCompatActivity activity,
      Tenant tenant,
      int streakCount,
      String shareText,
      AnalyticsManager analyticsManager
  ) {
    Completable.fromAction(() -> {
      View streakView = createStreakView(activity, tenant, streakCount, shareText);
      if (streakView == null) {
        return;
      }

      final Bitmap bitmap = getBitmapFromView(
          streakView,
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              332,
              streakView.getRootView().getResources().getDisplayMetrics()
          ),
          (int) TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              470,
              streakView.getRootView().getResources().getDisplayMetrics()
          )
      );

      File dataFile = DiskUtils.storeTempJpegImage(
          InShortsApp.getInstance(),
          "streak_share_" + System.currentTimeMillis() + ".jpg",
          bitmap,
          100
      );

      trackStreakShare(streakCount, analyticsManager);

      activity.startActivity(
          Intent.createChooser(
              createImageShareIntent(
                  activity,
                  dataFile,
                  null,
                  "",
                  "inshorts",
                  shareText
              ),
              "Share via"
          )
      );
    }).subscribeOn(Schedulers.io()).subscribe();
  }

  /**
   * Night mode is read from the application's PreferenceManager rather than passed in. An
   * exception after inflation is logged and leaves the view partly bound, but the view is still
   * returned.
   */
  private static View createStreakView(
      AppCompatActivity activity,
      Tenant tenant,
      int streakCount,
      String shareText
  ) {
    View streakView = null;
    try {
      streakView = LayoutInflater.from(activity).inflate(R.layout.A5, null);

      TextView streakCountText = streakView.findViewById(R.id.yi);
      TextView streakShareText = streakView.findViewById(R.id.Fi);
      TextView streakTitle = streakView.findViewById(R.id.zi);
      TextView streakDescription = streakView.findViewById(R.id.ui);
      ImageView streakIcon = streakView.findViewById(R.id.Mh);
      CardView streakLayout = streakView.findViewById(R.id.x2);

      streakCountText.setText(String.valueOf(streakCount));
      streakShareText.setText(shareText);
      streakTitle.setText(Utilities.getTenantString(activity, tenant, R.string.D7));
      streakDescription.setText(Utilities.getTenantString(activity, tenant, R.string.E7));

      PreferenceManager preferenceManager = InShortsApp.getInstance().getPreferenceManager();
      if (preferenceManager.isNightMode()) {
        streakLayout.setBackgroundTintList(AppCompatResources.getColorStateList(activity, R.color.A7));
        UIUtils.setTextColorRes(activity, streakShareText, R.color.C7);
        UIUtils.setTextColorRes(activity, streakDescription, R.color.E7);
        streakIcon.setImageResource(R.drawable.O2);
      } else {
        streakLayout.setBackgroundTintList(AppCompatResources.getColorStateList(activity, R.color.z7));
        UIUtils.setTextColorRes(activity, streakShareText, R.color.B7);
        UIUtils.setTextColorRes(activity, streakDescription, R.color.D7);
        streakIcon.setImageResource(R.drawable.p0);
      }
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable(TAG, e.getMessage(), e);
    }

    return streakView;
  }

  /**
   * The tenant-specific string is passed to getAppShareMessage along with the tenant.
   */
  private static String getShareMessage(Activity activity, Tenant tenant, PreferenceManager preferenceManager) {
    return preferenceManager.getAppShareMessage(tenant, Utilities.getTenantString(activity, tenant, R.string.z7));
  }

  /**
   * Views inflated with a null parent have never been measured or laid out. Without the exact
   * measure and the layout at the origin, they would have zero size and draw nothing. An ARGB_8888
   * bitmap costs 4 bytes per pixel, so 720x1280 is 3,686,400 bytes. Any Exception is logged and
   * null is returned.
   */
  private static Bitmap getBitmapFromView(View view, int width, int height) {
    try {
      view.measure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
      );

      view.layout(
          0,
          0,
          view.getMeasuredWidth(),
          view.getMeasuredHeight()
      );

      final Bitmap bitmap = Bitmap.createBitmap(
          width,
          height,
          Bitmap.Config.ARGB_8888
      );

      final Canvas canvas = new Canvas(bitmap);
      view.draw(canvas);
      return bitmap;
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable(TAG, "caught exception in getBitmapFromView", e);
      return null;
    }
  }

  private static Intent createBaseShareIntent(Activity activity, File dataFile) {
    // The authority must match a FileProvider declared for the app, and the file must lie under
    // one of its configured paths. Otherwise getUriForFile throws IllegalArgumentException.
    final Uri uri = FileProvider.getUriForFile(InShortsApp.getInstance(),
        "com.lorvetro.app.fileprovider", dataFile);
    final ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
    // setStream puts the URI in EXTRA_STREAM on an ACTION_SEND intent built by ShareCompat.
    final Intent shareIntent = builder.setStream(uri).getIntent();
    shareIntent.setData(uri);
    // Lets the receiving app read the content URI without holding any storage permission of its
    // own.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    return shareIntent;
  }

  /**
   * Mirrors createVideoShareIntent but tags the stream image/jpeg. Empty strings are still added
   * as extras, because only null values are skipped.
   */
  public static Intent createImageShareIntent(
      Activity activity,
      File dataFile,
      ComponentName intentComponent,
      String title,
      String subject,
      String text
  ) {

    final Intent shareIntent = createBaseShareIntent(activity, dataFile);
    shareIntent.setType("image/jpeg");
    if (intentComponent != null) {
      shareIntent.setComponent(intentComponent);
    }

    if (title != null) {
      shareIntent.putExtra(Intent.EXTRA_TITLE, title);
    }

    if (subject != null) {
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }
    if (text != null) {
      shareIntent.putExtra(Intent.EXTRA_TEXT, text);
    }

    return shareIntent;
  }

  /**
   * Triples are read by position: a non-null second element must be a File and becomes a stream
   * URI. Otherwise a non-null third element must be a String and becomes a text line, and the
   * first element is ignored. A wrong element type throws ClassCastException. The type is
   * video/mp4 whatever the files hold.
   */
  public static Intent createMultipleShareIntent(List<? extends Triple<?, ?, ?>> triples, String text) {
    final Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    shareIntent.setType("video/mp4");

    final ArrayList<Uri> uris = new ArrayList<>();
    final StringBuilder textBuilder = new StringBuilder();
    for (Triple<?, ?, ?> triple : triples) {
      if (triple.getSecond() != null) {
        final Uri uri = FileProvider.getUriForFile(InShortsApp.getInstance(),
            "com.lorvetro.app.fileprovider", (File) triple.getSecond());
        uris.add(uri);
      } else if (triple.getThird() != null) {
        textBuilder.append((String) triple.getThird());
        textBuilder.append("\n");
      }
    }

    if (!uris.isEmpty()) {
      shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    }
    // With text "Watch" and text-only triples "a" and "b", EXTRA_TEXT becomes "Watch\na\nb\n".
    // With null text and the same triples, it is "a\nb\n". Empty text and no text triples add
    // nothing.
    if (textBuilder.length() > 0 || (text != null && !text.isEmpty())) {
      shareIntent.putExtra(Intent.EXTRA_TEXT, (text != null ? text + "\n" : "") + textBuilder);
    }

    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    return shareIntent;
  }

  /**
   * Adds one stream per file, and ShareCompat chooses ACTION_SEND_MULTIPLE when there is more than
   * one. The type set after getIntent replaces whatever type the builder had picked, and optional
   * extras are added only when non-null.
   */
  public static Intent createImagesShareIntent(
      Activity activity,
      List<File> dataFiles,
      ComponentName intentComponent,
      String title,
      String subject,
      String text
  ) {

    ShareCompat.IntentBuilder builder =
        ShareCompat.IntentBuilder.from(activity);

    for (File dataFile : dataFiles) {
      Uri uri = FileProvider.getUriForFile(InShortsApp.getInstance(),
          "com.lorvetro.app.fileprovider", dataFile);
      builder.addStream(uri);
    }
    final Intent shareIntent = builder.getIntent();

    shareIntent.setType("image/jpeg");

    if (title != null) {
      shareIntent.putExtra(Intent.EXTRA_TITLE, title);
    }

    if (subject != null) {
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }
    if (text != null) {
      shareIntent.putExtra(Intent.EXTRA_TEXT, text);
    }

    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    return shareIntent;
  }

  /**
   * Replaces every {title} and {link} in the template, and null sources become "". The title is
   * the HTML-stripped value of news.getImageUrl(). For example, template "{title} - {link}" with
   * that value "A &amp; B" and shortened URL "xyz" gives "A & B - xyz".
   */
  private static String fillShareTemplate(String template, NewsCardData cardData) {
    String shareTitle = Html.fromHtml(Utilities.firstNonNull(cardData.news.getImageUrl(), "")).toString();
    String shareLink = Utilities.firstNonNull(cardData.getShortenedUrl(), "");

    return template.replace("{title}", shareTitle).replace("{link}", shareLink);
  }

  /**
   * The template is looked up by the language tenant, derived from news.getSource(), together with
   * the region returned by getIndiaRegion.
   */
  private static String buildShareText(NewsCardData cardData, @NonNull PreferenceManager preferenceManager) {
    Region region = preferenceManager.getIndiaRegion();
    Tenant languageTenant = Tenant.fromLanguageCode(cardData.news.getSource());
    String template = preferenceManager.getNewsShareText(languageTenant, region);

    return fillShareTemplate(template, cardData);
  }

  /**
   * nightMode is unboxed, so it must be non-null. An empty title falls back to the news id: an
   * empty title with id "n42" in night mode gives "n42_dark.jpg".
   */
  public static String buildShareFileName(News news, Boolean nightMode) {
    String title = news.getTitle();
    if (TextUtils.isEmpty(title)) {
      title = news.getNewsId();
    }
    return title + (nightMode.booleanValue() ? "_dark" : "") + ".jpg";
  }

  /**
   * Appends the extension with no sanitising, so "h1" becomes "h1.jpg".
   */
  public static String toJpgFileName(String baseName) {
    return baseName + ".jpg";
  }

  /**
   * Text goes in through ShareCompat as a text/plain ACTION_SEND. The component, title and subject
   * are applied only when non-null.
   */
  public static Intent createTextShareIntent(
      Activity activity,
      ComponentName intentComponent,
      String title,
      String subject,
      String text
  ) {

    // Create share intent
    final Intent shareIntent = createTextIntent(activity, text);
    if (intentComponent != null) {
      shareIntent.setComponent(intentComponent);
    }

    if (title != null) {
      shareIntent.putExtra(Intent.EXTRA_TITLE, title);
    }

    if (subject != null) {
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    }

    return shareIntent;
  }

  public static Intent createTextIntent(Activity activity, String text) {
    return ShareCompat.IntentBuilder.from(activity)
        .setType("text/plain").setText(text).getIntent();
  }

  /**
   * Only the news item is forwarded to analytics, with an empty string as the second argument.
   */
  private static void trackNewsShare(final News news, ComponentName chosenComponent, AnalyticsManager analyticsManager) {
    analyticsManager.sendNewsShared(news, "");
  }

  private static void trackDeckShare(final String feedTitle, AnalyticsManager analyticsManager) {
    analyticsManager.sendDeckSharedTitle(feedTitle);
  }

  private static void trackStreakShare(final int streakCount, AnalyticsManager analyticsManager) {
    analyticsManager.sendStreakShared(streakCount);
  }

  /**
   * Inflates a layout chosen by the language of news.getSource(), then fills in the byline, time,
   * headline, main image, publisher or brand logo, thumbnail and day or night colours. All images
   * come from Glide's cache only. Missing images fall back to a placeholder or hide their view.
   * Any other Exception returns null, which buildAndShareNewsCard turns into a toast.
   */
  public static View generateNewsShareCard(
      Activity activity,
      final NewsCardData cardData,
      @NonNull PreferenceManager preferenceManager,
      ImageUtils imageUtils
  ) {
    View cardView = null;
    try {
      final boolean isNightMode = preferenceManager.isNightMode();
      boolean showNewByline = preferenceManager.isUseNewTimeStrings();
      Tenant tenant = Tenant.fromLanguageCode(cardData.news.getSource());
      // Eight tenants each map to their own layout, and every other tenant uses P1.
      int layoutId =
          (Tenant.HINDI == tenant) ?
              R.layout.S1 :
              (Tenant.GUJARATI == tenant) ?
                  R.layout.R1 :
                  (Tenant.TELUGU == tenant) ?
                      R.layout.X1 :
                      (Tenant.TAMIL == tenant) ?
                          R.layout.W1 :
                          (Tenant.KANNADA == tenant) ?
                              R.layout.T1 :
                              (Tenant.MARATHI == tenant) ?
                                  R.layout.U1 :
                                  (Tenant.BENGALI == tenant) ?
                                      R.layout.Q1 :
                                      (Tenant.ORIYA == tenant) ?
                                          R.layout.V1 :
                                          R.layout.P1;
      cardView = LayoutInflater.from(activity).inflate(layoutId, null);
      final TextView textView = cardView.findViewById(R.id.dd);
      final TextView destView = cardView.findViewById(R.id.bd);
      final ImageView imageView = cardView.findViewById(R.id.Tc);
      final TextView bylineTextView = cardView.findViewById(R.id.Pc);
      final TextView timeTextView = cardView.findViewById(R.id.cd);
      final ImageView thumbnailImageView = cardView.findViewById(R.id.h5);
      final ImageView publisherImageView = cardView.findViewById(R.id.rb);
      final TextView publisherTitle = cardView.findViewById(R.id.Sl);
      final MaterialCardView publisherImageCard = cardView.findViewById(R.id.x3);
      final ImageView brandIcon = cardView.findViewById(R.id.D6);
      final LinearLayout extraLayout = cardView.findViewById(R.id.E6);
      final ImageView brandLogo = cardView.findViewById(R.id.Xa);

      long createdAt = cardData.getCreatedAt();

      // byline2 is displayed in the byline section of the item
      String byline = NewsCustomText.getPlainText(NewsCustomText.fromJson(cardData.getByline2()), createdAt,
          tenant, showNewByline);
      if (TextUtils.isEmpty(byline)) {
        bylineTextView.setVisibility(View.GONE);
      } else {
        bylineTextView.setText(byline);
      }

      // the timestamp is displayed if either byline1 or byline2 has time
      // which is then put in a separate textview
      if (NewsCustomText.hasTime(NewsCustomText.fromJson(cardData.getByline1()))
          || NewsCustomText.hasTime(NewsCustomText.fromJson(cardData.getByline2()))) {
        String time = DateUtils.formatDate(createdAt);
        if (!TextUtils.isEmpty(byline)) {
          timeTextView.setText(NewsUtils.withSlashPrefix(time));
        } else {
          timeTextView.setText(time);
        }
      } else {
        timeTextView.setVisibility(View.GONE);
      }

      // Html.fromHtml strips markup, so entities such as &amp; appear as plain characters on the
      // card.
      final String title = Html.fromHtml(cardData.news.getImageUrl()).toString();

      Resources resources = activity.getResources();
      Utils.getTypefaceForStyle(activity, FontStyle.REGULAR);
      resources.getDimensionPixelSize(
          (Tenant.HINDI == tenant) ?
              R.dimen.n : (Tenant.GUJARATI == tenant) ?
              R.dimen.m : (Tenant.TELUGU == tenant) ?
              R.dimen.s : (Tenant.TAMIL == tenant) ?
              R.dimen.r : (Tenant.KANNADA == tenant) ?
              R.dimen.o : (Tenant.MARATHI == tenant) ?
              R.dimen.p : (Tenant.BENGALI == tenant) ?
              R.dimen.l : (Tenant.ORIYA == tenant) ?
              R.dimen.q : R.dimen.k
      );
      textView.setText(title);
      destView.setText(Html.fromHtml(Utilities.firstNonNull(cardData.news.getThumbnailUrl(), "")));
      final boolean shouldUseRectangle = preferenceManager.isHdImagePreferenceEnabled();

      // A non-empty raw URL wins over the image URL. The HD-image preference is passed through as
      // the rectangle flag to ImageUtils.
      String url = imageUtils.getImageUrl(
          StringUtils.firstNonEmpty(cardData.getRawUrl(), cardData.getImageUrl()),
          shouldUseRectangle
      );
      try {
        final Drawable drawable =
            GlideApp.with(InShortsApp.getInstance().getApplicationContext())
                .load(url)
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .onlyRetrieveFromCache(true)
                .centerCrop()
                .submit()
                .get();
        imageView.setImageDrawable(drawable);
      } catch (Exception ignore) {
        imageView.setImageResource(R.drawable.l3);
      }

      /**
       * We want to show publisher when :
       *  -- Publisher image or tile exists, display publisher image card with
       *  title and image (if image exists)
       *
       *  we show our brand logo when
       *  -- Brand name is known, and we want to display that logo
       * */
      if (cardData.isShowPublisherInfo()) {
        String title_publisher = null;
        String imageUrl_publisher = null;
        if (cardData.getVendorInfo() != null) {
          title_publisher = cardData.getVendorInfo().getName();
        }
        if (TextUtils.isEmpty(title_publisher)) {
          publisherTitle.setVisibility(View.GONE);
        } else {
          publisherTitle.setText(title_publisher);
        }
        if (cardData.getVendorInfo() != null) {
          imageUrl_publisher = cardData.getVendorInfo().getImageUrl();
        }
        // in case image or title exists, we show the publisher card
        publisherImageCard.setVisibility((TextUtils.isEmpty(title_publisher)
            && TextUtils.isEmpty(imageUrl_publisher)) ?
            View.GONE : View.VISIBLE);
        brandLogo.setVisibility(View.GONE);
        try {
          if (TextUtils.isEmpty(imageUrl_publisher)) {
            publisherImageView.setVisibility(View.GONE);
          } else {
            final Drawable drawable =
                GlideApp.with(InShortsApp.getInstance().getApplicationContext())
                    .load(imageUrl_publisher)
                    .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .onlyRetrieveFromCache(true)
                    .circleCrop()
                    .submit()
                    .get();
            publisherImageView.setImageDrawable(drawable);
          }
        } catch (final Exception ignore) {
          // if error in loading images, just hide the image card
          publisherImageCard.setVisibility(View.GONE);
        }
      } else if (cardData.getShowInshortsBrandName()) {
        // show our brand logo drawable
        int drawableResId = isNightMode ?
            R.drawable.N2 :
            R.drawable.M2;
        publisherImageCard.setVisibility(View.GONE);
        brandLogo.setVisibility(View.VISIBLE);
        brandLogo.setImageResource(drawableResId);
      }

      if (NewsUtils.hasRawUrlAndThumbnail(cardData)) {
        thumbnailImageView.setVisibility(View.VISIBLE);
        // The thumbnail URL is requested as PNG at the pixel height of dimen f. A cache miss hides
        // the thumbnail view.
        int fixedHeight =
            activity.getResources().getDimensionPixelSize(R.dimen.f);
        final String thumbnailUrl = imageUtils.getPngUrl(cardData.getThumbnailImage(),
            fixedHeight);
        try {
          final Drawable drawable =
              GlideApp.with(InShortsApp.getInstance().getApplicationContext())
                  .load(thumbnailUrl)
                  .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                  .onlyRetrieveFromCache(true)
                  .centerInside()
                  .submit()
                  .get();
          thumbnailImageView.setImageDrawable(drawable);
        } catch (final Exception ignore) {
          thumbnailImageView.setVisibility(View.GONE);
        }
      }
      // tint the share card using night mode/day mode
      extraLayout.setBackgroundResource(isNightMode ? R.color.D4 : R.color.x8);
      brandIcon.setImageResource(isNightMode ? R.drawable.O2 : R.drawable.p0);

      publisherTitle.setTextColor(
          ContextCompat.getColor(
              publisherTitle.getContext(),
              isNightMode ? R.color.u8 : R.color.t8
          )
      );
      textView.setTextColor(
          ContextCompat.getColor(
              publisherTitle.getContext(),
              isNightMode ? R.color.C4 : R.color.B4
          )
      );
      destView.setTextColor(
          ContextCompat.getColor(
              publisherTitle.getContext(),
              isNightMode ? R.color.A4 : R.color.x4
          )
      );
      final int summaryColor = ContextCompat.getColor(
          publisherTitle.getContext(),
          isNightMode ? R.color.v4 : R.color.u4
      );
      bylineTextView.setTextColor(summaryColor);
      timeTextView.setTextColor(summaryColor);

      publisherImageCard.setCardBackgroundColor(
          ContextCompat.getColor(
              publisherImageCard.getContext(),
              isNightMode ? R.color.D4 : R.color.x8
          )
      );
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable(TAG, "caught exception in generateShareCard", e);
      cardView = null;
    }
    return cardView;
  }

  /**
   * Inflates the digest layout and binds its text and summary points. It then loads the logo
   * through Glide without the cache-only restriction, so it may reach the network and must run off
   * the main thread. Exceptions after inflation are logged and the partly bound view is still
   * returned. Null comes back only if inflation fails.
   */
  @Nullable
  public static View generateSpacesShareCard(
      @NonNull final Activity activity,
      @NonNull final SpacesDigestItemShareCardData cardData
  ) {

    View cardView = null;
    try {
      cardView = LayoutInflater.from(activity).inflate(R.layout.l5, null);
      final TextView background = cardView.findViewById(R.id.cq);
      final TextView name = cardView.findViewById(R.id.nq);
      final TextView userInfo = cardView.findViewById(R.id.lq);
      final TextView date = cardView.findViewById(R.id.Nn);
      final RecyclerView summaryPoints = cardView.findViewById(R.id.gh);
      final TextView heading = cardView.findViewById(R.id.mo);
      final ImageView logo = cardView.findViewById(R.id.ta);

      name.setText(cardData.getName());
      userInfo.setText(cardData.getUserInfo());
      date.setText(cardData.getDate());
      heading.setText(UIUtils.buildColoredText(cardData.getShareHeading(), false));

      // The RecyclerView sits in a detached view, so its rows are created only when
      // getBitmapFromView measures and lays out the card.
      final LinearLayoutManager llm = new LinearLayoutManager(
          summaryPoints.getContext(),
          LinearLayoutManager.VERTICAL,
          false
      );
      final SpacesDigestItemShareCardSummaryPointAdapter adapter =
          new SpacesDigestItemShareCardSummaryPointAdapter();
      summaryPoints.setLayoutManager(llm);
      summaryPoints.setAdapter(adapter);

      adapter.setItems(cardData.getSummaryPoints());

      // All four corner radii are 14 and all four colours are Q6, giving a uniformly rounded
      // background.
      UIUtils.setRoundedBackground(
          cardView.getContext(),
          false,
          background,
          14.0f,
          14.0f,
          14.0f,
          14.0f,
          R.color.Q6,
          R.color.Q6,
          R.color.Q6,
          R.color.Q6,
          2
      );

      final Drawable drawable = GlideApp.with(cardView.getContext())
          .load(cardData.getShareImageLogo())
          .submit()
          .get();
      logo.setImageDrawable(drawable);
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable(TAG, "caught exception in generateSpacesShareCard", e);
    }

    return cardView;
  }

  /**
   * Public entry point that passes deckArt through as the background URL for the local fallback
   * render.
   */
  public static void shareDeck(
      AppCompatActivity activity,
      Tenant tenant,
      String heading,
      String deckArt,
      String shareText,
      String shareImageUrl,
      String cardType,
      AnalyticsManager analyticsManager
  ) {
    shareDeckCard(activity, tenant, heading, deckArt, shareText, shareImageUrl, cardType, analyticsManager);
  }

  /**
   * Passes a null component, so the news image intent is not tied to any particular app.
   */
  public static void shareNewsCard(
      AppCompatActivity activity,
      final NewsCardData cardData,
      @NonNull PreferenceManager preferenceManager,
      ImageUtils imageUtils,
      AnalyticsManager analyticsManager
  ) {
    buildAndShareNewsCard(activity, cardData, null, preferenceManager, imageUtils, analyticsManager);
  }

  /**
   * Public entry point with no analytics, unlike the deck, news and streak entry points.
   */
  public static void shareSpacesDigest(
      AppCompatActivity activity,
      @NonNull final SpacesDigestItemShareCardData cardData
  ) {
    shareSpacesDigestItemCard(activity, cardData);
  }

  /**
   * Public entry point; the share text is drawn on the card and also sent as EXTRA_TEXT.
   */
  public static void shareStreak(
      AppCompatActivity activity,
      Tenant tenant,
      int streakCount,
      String shareText,
      AnalyticsManager analyticsManager
  ) {
    shareStreakCard(activity, tenant, streakCount, shareText, analyticsManager);
  }

}
