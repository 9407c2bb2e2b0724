/*
 * Supplies the rows of a collection app widget. Each factory serves one widget id and a page count
 * read from the service intent. It loads that many feed cards from FeedDataRepository into items
 * and turns each card into RemoteViews with an image, a title, a time label and a click fill-in
 * intent. A broadcast receiver, registered in onCreate and removed in onDestroy, listens for
 * load-more and refresh actions aimed at this widget, updates the page and reloads. Rows that
 * cannot be built fall back to the loading view. A trailing load-more row is appended whenever any
 * card loaded.
 */
package com.lorvetro.app.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.Target;
import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.FeedDataRepository;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.utils.DateUtils;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private final PreferenceManager preferenceManager;
    private final FeedDataRepository feedDataRepository;
    private BroadcastReceiver receiver;
    private Context context;
    /**
     * Raw list that only ever holds WidgetItem objects. Each successful load replaces the whole
     * list instead of changing it in place, and getCount and getViewAt read it.
     */
    private List items = new ArrayList();
    /**
     * Id of the widget this factory serves; the receiver ignores broadcasts carrying any other id.
     */
    int widgetId;
    /**
     * Number of load-more steps taken. It sets the fetch size in onDataSetChanged and is copied
     * into the load-more row's click extras so WidgetProvider can ask for the next page.
     */
    int page = 0;
    private final ImageUtils imageUtils;

    public StackRemoteViewsFactory(
        Context applicationContext, Intent intent, PreferenceManager preferenceManager,
        FeedDataRepository feedDataRepository, ImageUtils imageUtils) {
        this.context = applicationContext;
        this.preferenceManager = preferenceManager;
        // Falls back to INVALID_APPWIDGET_ID when the extra is missing; page likewise starts at 0
        // without EXTRA_PAGE.
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        page = intent.getIntExtra(WidgetProvider.EXTRA_PAGE, 0);
        this.feedDataRepository = feedDataRepository;
        this.imageUtils = imageUtils;
    }

    @Override
    public void onCreate() {
        registerReceiver();
    }

    private void registerReceiver() {
        // The null check stops a repeated onCreate from registering a second receiver.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int callingWidgetId = intent.getIntExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
                    );

                    // Defaults to -1 so an intent without a page extra changes nothing. A refresh
                    // from WidgetProvider sends 0, and a load-more sends the row's page plus one.
                    int callingPage = intent.getIntExtra(WidgetProvider.EXTRA_PAGE, -1);

                    String action = intent.getAction();
                    // Both filtered actions are handled alike. A matching widget id and a
                    // non-negative page set the page, and onDataSetChanged is then called
                    // directly.
                    if (callingWidgetId == widgetId) {
                        if (callingPage >= 0) {
                            page = callingPage;
                            onDataSetChanged();
                        }
                    }
                }
            };


            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WidgetProvider.WIDGET_ACTION_LOAD_MORE);
            intentFilter.addAction(WidgetProvider.WIDGET_ACTION_REFRESH_CLICKED);
            // Registered as not exported, so broadcasts from other apps do not reach it.
            ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    private void unregisterReceiver() {
        if (receiver != null) {
            // Nulling the field lets a later registerReceiver register again and keeps a second
            // onDestroy from unregistering twice.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onDataSetChanged() {
        // The fetch size is 25 plus ten per page: page 0 asks for 25 cards and page 3 for 25 + 30
        // = 55. The whole list is fetched again rather than appended.
        feedDataRepository.getMyFeedCards(25 + (page * 10)).
            subscribe(new Observer<List<NewsCardData>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Ignore
                }

                @Override
                public void onNext(List<NewsCardData> cards) {
                    List<WidgetItem> widgetItems = new ArrayList<>();
                    // A null or empty result leaves items empty with no load-more row. getCount is
                    // then 0, and the host can show the widget's empty view.
                    if (!Utilities.isCollectionEmpty(cards)) {
                        for (NewsCardData card : cards) {
                            widgetItems.add(new WidgetItem(card));
                        }
                        // The load-more row always sits last, after every card.
                        widgetItems.add(new WidgetItem(WidgetItem.Type.LOAD_MORE));
                    }

                    items = widgetItems;
                }

                // Errors leave items untouched, so the previous rows keep showing.
                @Override
                public void onError(Throwable e) {
                    // Ignore
                }

                @Override
                public void onComplete() {
                    // Ignore
                }
            });

    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        try {
            int maxItemCount = getCount();

            WidgetItem item = null;

            // Any position outside 0..count-1 yields the loading view instead of an index
            // exception.
            if (position >= 0 && position < maxItemCount) {
                item = (WidgetItem) items.get(position);
            }

            if (item == null) {
                return getLoadingView();
            }

            // Only LOAD_MORE rows and NEWS rows that carry card data are rendered. Anything else,
            // such as a NEWS item without data, gets the loading view.
            if (WidgetItem.Type.LOAD_MORE != item.getType() && ( WidgetItem.Type.NEWS != item.getType() || item.getNewsCardData() == null )) {
                return getLoadingView();
            }

            // Both kinds of row and the loading view share this one layout, which is why
            // getViewTypeCount returns 1.
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.k6);

            if (WidgetItem.Type.LOAD_MORE == item.getType()) {
                // Load-more rows set only a visibility and a click fill-in; no image or text is
                // filled.
                rv.setViewVisibility(R.id.hi, View.VISIBLE);

                Bundle bundle = new Bundle();
                bundle.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // The current page goes into the extras, and WidgetProvider adds one before
                // rebroadcasting. A tap at page 2 therefore moves this factory to page 3 and a
                // fetch of 55 cards.
                bundle.putInt(WidgetProvider.EXTRA_PAGE, page);

                Intent loadMoreIntent = new Intent();
                loadMoreIntent.putExtras(bundle);
                loadMoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loadMoreIntent.setAction(WidgetProvider.WIDGET_ACTION_LOAD_MORE);
                // Fill-in intents merge into the list's pending intent template set by
                // WidgetProvider, which targets WidgetProvider itself. The action and extras set
                // here decide how that tap is handled there.
                rv.setOnClickFillInIntent(R.id.gi, loadMoreIntent);

                return rv;
            }

            NewsCardData newsCardData = item.getNewsCardData();
            String imageUrl = imageUtils.getImageUrl(
                StringUtils.firstNonEmpty(newsCardData.getRawUrl(), newsCardData.getImageUrl()), preferenceManager.isHdImagePreferenceEnabled()
            );
            imageUrl = imageUtils.getImageUrl(imageUrl, preferenceManager.isHdImagePreferenceEnabled());
            try {
                // Blocks until Glide delivers the bitmap at its original size. getViewAt runs on a
                // binder thread rather than the main thread, where such waiting is allowed.
                Bitmap bmp = GlideApp.with(InShortsApp.getInstance().getApplicationContext())
                    .asBitmap()
                    .load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).submit().get();
                rv.setImageViewBitmap(R.id.ii, bmp);
            } catch (Exception e) {
                // Any load or decode failure keeps the row and shows a fixed drawable in place of
                // the image.
                rv.setImageViewResource(R.id.ii, R.drawable.l3);
            }

            // News keeps the story title in its imageUrl column (see NewsFromApi.convert).
            String title = Html.fromHtml(newsCardData.news.getImageUrl()).toString();
            rv.setTextViewText(R.id.ki, title);
            // The label comes from getTimeAgo by default and is replaced by getTimeSinceDay when
            // the new-time-strings preference is on. Both use the card's tenant, resolved from its
            // language code.
            String date = DateUtils.getTimeAgo(newsCardData.getCreatedAt(), Tenant.fromLanguageCode(newsCardData.news.getTenant()));
            if (preferenceManager.isUseNewTimeStrings()) {
                date = DateUtils.getTimeSinceDay(newsCardData.getCreatedAt(), Tenant.fromLanguageCode(newsCardData.news.getTenant()));
            }
            rv.setTextViewText(R.id.ji, date);

            Bundle bundle = new Bundle();
            // WidgetProvider copies these extras into the HomeActivity launch intent. The hash id
            // goes out twice, under the id key and under the entry-from-widget key.
            bundle.putString("com.lorvetro.app.EXTRA_HASH_ID", newsCardData.news.getHashId());
            bundle.putString("com.lorvetro.app.EXTRA_TITLE", title);
            bundle.putString("com.lorvetro.app.EXTRA_TENANT", Tenant.fromLanguageCode(newsCardData.news.getTenant()).getLanguageCode());
            bundle.putString("entry-from-widget", newsCardData.news.getHashId());
            bundle.putString("entry-from", "widget");

            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(WidgetProvider.WIDGET_ACTION_NEWS_CLICKED);
            rv.setOnClickFillInIntent(R.id.gi, intent);

            return rv;
        } catch (Exception e) {
            // Any failure while building a row degrades to the loading view.
            return getLoadingView();
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        // Serves both as the host's placeholder while rows load and as the fallback for every row
        // getViewAt cannot build; the time text is cleared.
        final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.k6);
        rv.setTextViewText(R.id.ki, "loading");
        rv.setImageViewResource(R.id.ii, R.drawable.l3);
        rv.setTextViewText(R.id.ki, Html.fromHtml("Loading..."));
        rv.setTextViewText(R.id.ji, "");
        return rv;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions. hasStableIds reports false because a reload replaces items and
        // can put a different card at the same position.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

}
