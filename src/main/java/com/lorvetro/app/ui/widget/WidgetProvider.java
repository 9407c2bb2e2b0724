/*
 * Drives the home-screen widget. onUpdate builds each widget's shell and binds its list to
 * WidgetService with that widget's id. It also routes reload, empty-view, row and refresh clicks
 * back to this receiver as broadcasts. onReceive injects its dependencies, then acts on those
 * actions: a throttled refresh, opening HomeActivity for a story or from the empty view,
 * load-more, and reload. After that it rebuilds every widget. Refresh and load-more reach the list
 * through broadcasts that StackRemoteViewsFactory's receiver matches by widget id and page.
 */
package com.lorvetro.app.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.Utilities;

import javax.inject.Inject;

public class WidgetProvider extends AppWidgetProvider {

    /**
     * Set by the app component at the start of every onReceive. Field injection is used because
     * the system, not Dagger, creates this receiver.
     */
    @Inject
    PreferenceManager preferenceManager;

    @Inject
    AnalyticsManager analyticsManager;

    /**
     * These action strings are shared with StackRemoteViewsFactory, whose receiver filters on
     * LOAD_MORE and REFRESH_CLICKED; the other actions are handled only in onReceive here.
     */
    public static final String WIDGET_ACTION_LOAD_MORE = "com.lorvetro.app.widget.LOAD_MORE";
    public static final String WIDGET_ACTION_REFRESH_CLICKED = "com.lorvetro.app.widget.REFRESH_CLICKED";
    public static final String WIDGET_ACTION_NEWS_CLICKED = "com.lorvetro.app.widget.NEWS_CLICKED";
    public static final String WIDGET_ACTION_EMPTY_CLICKED = "com.lorvetro.app.widget.EMPTY_CLICKED";
    public static final String WIDGET_ACTION_ONRELOAD_CLICKED = "com.lorvetro.app.widget.RELOAD_WIDGET";

    /**
     * Extra carrying the page count. It is read with default 0 here and default -1 in the
     * factory's receiver.
     */
    public static final String EXTRA_PAGE = "EXTRA_PAGE";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {

            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.l6);

            // Every PendingIntent below shares this flags value. The list template among them must
            // accept row fill-in intents, which recent Android versions allow only for mutable
            // PendingIntents.
            int flag = Utilities.addMutableFlag(0);
            // Set up the intent that starts the WidgetService, which will
            // provide the views for this collection.
            Intent intent = new Intent(context, WidgetService.class);
            // Add the app widget ID to the intent extras.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Encoding the intent, extras included, into its data URI makes service intents for
            // different widget ids unequal. Intent equality ignores extras, so without this the
            // system could bind one factory to every widget.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            rv.setRemoteAdapter(R.id.li, intent);
            // The empty view shows while the factory reports zero rows, which happens when the
            // feed load returned no cards.
            rv.setEmptyView(R.id.li, R.id.fi);

            Intent reloadIntent = new Intent(context, WidgetProvider.class).setAction(
                    WIDGET_ACTION_ONRELOAD_CLICKED
            );
            PendingIntent reloadPendingIntent = PendingIntent.getBroadcast(
                    context, 0, reloadIntent, flag);
            rv.setOnClickPendingIntent(R.id.Ir, reloadPendingIntent);

            Intent emptyIntent = new Intent(context, WidgetProvider.class).setAction(
                    WIDGET_ACTION_EMPTY_CLICKED
            );
            PendingIntent emptyTemplate = PendingIntent.getBroadcast(context, 0, emptyIntent, flag);
            rv.setOnClickPendingIntent(R.id.fi, emptyTemplate);

            Intent intentTemplate = new Intent(context,WidgetProvider.class);
            PendingIntent pendingTemplate = PendingIntent.getBroadcast(context,0,intentTemplate,flag);
            // Rows carry no PendingIntent of their own. Each row's fill-in intent adds its action
            // and extras to this template, producing NEWS_CLICKED or LOAD_MORE broadcasts to this
            // class.
            rv.setPendingIntentTemplate(R.id.li,pendingTemplate);


            // Do refresh clicked handling
            Intent refreshClickedIntent = new Intent(context, WidgetProvider.class).setAction(
                WIDGET_ACTION_REFRESH_CLICKED);
            refreshClickedIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(
                context, 0, refreshClickedIntent, flag);
            rv.setOnClickPendingIntent(R.id.Jr, refreshPendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, rv);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.li);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    public void sendLoadMoreBroadcast(Context context, int appWidgetId, int callingPage) {
        // Sent without a component so the factory's runtime receiver can get it. The page is
        // advanced here, so tapping a load-more row built at page 1 asks for page 2, which is 25 +
        // 20 = 45 cards.
        Intent intent = new Intent(WIDGET_ACTION_LOAD_MORE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra(EXTRA_PAGE, callingPage + 1);
        context.sendBroadcast(intent);
    }

    /**
     * Builds the same shell as onUpdate, also returns the list to its first child, and then sends
     * each widget's factory an explicit page-0 refresh broadcast.
     */
    public void refreshWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
        for (int appWidgetId : appWidgetIds) {

            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.l6);

            int flag = Utilities.addMutableFlag(0);
            // Set up the intent that starts the WidgetService, which will
            // provide the views for this collection.
            Intent intent = new Intent(context, WidgetService.class);
            // Add the app widget ID to the intent extras.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            rv.setRemoteAdapter(R.id.li, intent);
            rv.setEmptyView(R.id.li, R.id.fi);

            Intent reloadIntent = new Intent(context, WidgetProvider.class).setAction(
                    WIDGET_ACTION_ONRELOAD_CLICKED
            );
            PendingIntent reloadPendingIntent = PendingIntent.getBroadcast(
                    context, 0, reloadIntent, flag);
            rv.setOnClickPendingIntent(R.id.Ir, reloadPendingIntent);

            Intent emptyIntent = new Intent(context, WidgetProvider.class).setAction(
                    WIDGET_ACTION_EMPTY_CLICKED
            );
            PendingIntent emptyTemplate = PendingIntent.getBroadcast(context, 0, emptyIntent, flag);
            rv.setOnClickPendingIntent(R.id.fi, emptyTemplate);

            Intent intentTemplate = new Intent(context,WidgetProvider.class);
            PendingIntent pendingTemplate = PendingIntent.getBroadcast(context,0,intentTemplate,flag);
            rv.setPendingIntentTemplate(R.id.li,pendingTemplate);


            // Do refresh clicked handling
            Intent refreshClickedIntent = new Intent(context, WidgetProvider.class).setAction(
                    WIDGET_ACTION_REFRESH_CLICKED);
            refreshClickedIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(
                    context, 0, refreshClickedIntent, flag);
            rv.setOnClickPendingIntent(R.id.Jr, refreshPendingIntent);
            // Shows the list's first child again so a refresh starts from the top.
            rv.setDisplayedChild(R.id.li,0);
            appWidgetManager.updateAppWidget(appWidgetId, rv);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.li);
            // The notify call above only reloads with the factory's current page. This broadcast
            // with page 0 makes the factory's receiver drop back to the first 25 cards.
            Intent refreshClickedIntent1 = new Intent(WIDGET_ACTION_REFRESH_CLICKED);
            refreshClickedIntent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            refreshClickedIntent1.putExtra(EXTRA_PAGE, 0);
            context.sendBroadcast(refreshClickedIntent1);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before any branch so both injected fields are set for this broadcast and for the
        // onUpdate calls it makes.
        InShortsApp.getInstance().getAppComponent().inject(this);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        // Ids of every placed instance of this widget, used by refresh, reload and the trailing
        // rebuild.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(context.getApplicationContext(), WidgetProvider.class)
        );
        if (WIDGET_ACTION_REFRESH_CLICKED.equals(intent.getAction())) {
            // The last refresh time is kept in preferences because each broadcast is handled by a
            // new receiver instance. With a last refresh at 10,000 ms and a click at 12,500, the
            // gap is 2,500 < 3,000. The method then returns early and also skips the trailing
            // rebuild and super.onReceive.
            long lastClicked = preferenceManager.getLastWidgetRefreshClicked();
            if (System.currentTimeMillis() - lastClicked < 3000) {
                // Ignore multiple clicks in quick succession
                return;
            }
            preferenceManager.markLastWidgetRefreshClicked();
            refreshWidgets(context,appWidgetManager,appWidgetIds);
            try {
                // Analytics failures are swallowed so they cannot stop the widget rebuild that
                // follows.
                analyticsManager.sendWidgetRefreshClicked();
            } catch (Exception e){}
        } else if (WIDGET_ACTION_NEWS_CLICKED.equals(intent.getAction())) {
            Intent launchIntent = new Intent(context, HomeActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Forwards the story extras from the row's fill-in intent to HomeActivity. The
            // new-task flag is required because the activity is started from a receiver context.
            launchIntent.putExtras(intent.getExtras());
            launchIntent.setData(Uri.parse(launchIntent.toUri(Intent.URI_INTENT_SCHEME)));
            context.startActivity(launchIntent);
        } else if (WIDGET_ACTION_LOAD_MORE.equals(intent.getAction())) {
            int callingWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
            );
            // This is the page the tapped row was built at. sendLoadMoreBroadcast adds one, while
            // analytics records the unchanged value.
            int callingPage = intent.getIntExtra(EXTRA_PAGE, 0);
            sendLoadMoreBroadcast(context, callingWidgetId, callingPage);
            try {
                analyticsManager.sendWidgetLoadMoreClicked(callingPage);
            } catch (Exception e){}
        } else if (WIDGET_ACTION_ONRELOAD_CLICKED.equals(intent.getAction())) {
            // Rebuilds every widget's shell and list binding; the trailing rebuild below then runs
            // onUpdate a second time.
            onUpdate(context,appWidgetManager,appWidgetIds);
            try {
                analyticsManager.sendEmptyWidgetReloadClicked();
            } catch (Exception e){}
        } else if (WIDGET_ACTION_EMPTY_CLICKED.equals(intent.getAction())) {
            // HomeActivity gets EMPTY_CLICKED as its action and no extras, unlike a story tap.
            Intent launchIntent = new Intent(context, HomeActivity.class).setAction(WIDGET_ACTION_EMPTY_CLICKED);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }

        // Every broadcast that gets this far ends by rebuilding all widgets when at least one
        // exists. Only a throttled refresh skips this step.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            onUpdate(context, appWidgetManager, appWidgetIds);
        }
        // The base class dispatches the standard widget broadcasts to onUpdate, onDeleted,
        // onEnabled and onDisabled.
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        // Nothing needs setting up when the first widget is placed or the last one removed, so
        // these only delegate.
        super.onEnabled(context);
        // No op
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // No op
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }
}
