/*
 * Shows the apps that can handle a share intent and sends the chosen one down one of four share
 * paths. Each factory builds a new sheet and sets its activity, intent and tenant plus one mode:
 * news, generic, package or callback. setupDialog binds the dialog_share_app layout and calls
 * loadApps. loadApps queries the PackageManager on a background thread, then back on the main
 * thread sorts the results and either lists them or shares straight away when only one app
 * matches. shareWithActivity picks the path by a fixed order of checks and then dismisses. Every
 * method first checks HanselCrashReporter for a patch and, if one is found, runs it instead of its
 * own body.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.ui.adapters.SharerRecyclerAdapter;
import com.lorvetro.app.ui.customviews.app_recycler_view.AppRecyclerView;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.SharePackageOrderComparator;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.Collections;
import java.util.List;

import nis_main_db.News;

@HanselInclude
public class SharerBottomSheet extends BaseBottomSheet {

    @BindView(R.id.list)
    AppRecyclerView list;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    /**
     * Each factory sets at most one of these flags, and createWithCallback sets none. If more than
     * one were true, the check order in shareWithActivity (generic, news, package, then callback)
     * would decide.
     */
    boolean sharingNews = false;
    boolean sharingGeneric = false;
    boolean sharingForPackage = false;
    /**
     * Used both to find matching activities and, in package mode, as the intent passed to
     * Sharer.shareIntent.
     */
    Intent intent;
    Callback callback;
    Tenant tenant;
    /**
     * Only read in package mode, where it is logged as the first argument to logShareAppSelected.
     */
    String pendingPackage;
    private News news;

    public static SharerBottomSheet createForNews(Activity activity, Intent intent, News news, Tenant tenant) {
        Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet.class, "a", new Class[]{ Activity.class, Intent.class, News.class, Tenant.class });
        if (patch1 != null) {
            return ((com.lorvetro.app.ui.fragments.bottomsheet.SharerBottomSheet)patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(SharerBottomSheet.class).setArguments(new Object[]{ activity, intent, news, tenant }).toPatchJoinPoint()));
        }
        SharerBottomSheet sharerBottomSheet = new SharerBottomSheet();
        sharerBottomSheet.activity = activity;
        sharerBottomSheet.intent = intent;
        sharerBottomSheet.news = news;
        sharerBottomSheet.tenant = tenant;
        // news is read only on this path, so the other factories leave it null.
        sharerBottomSheet.sharingNews = true;
        return sharerBottomSheet;
    }

    public static SharerBottomSheet createGeneric(Activity activity, Intent intent, Tenant tenant) {
        Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet.class, "a", new Class[]{ Activity.class, Intent.class, Tenant.class });
        if (patch1 != null) {
            return ((com.lorvetro.app.ui.fragments.bottomsheet.SharerBottomSheet)patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(SharerBottomSheet.class).setArguments(new Object[]{ activity, intent, tenant }).toPatchJoinPoint()));
        }
        SharerBottomSheet sharerBottomSheet = new SharerBottomSheet();
        sharerBottomSheet.activity = activity;
        sharerBottomSheet.intent = intent;
        sharerBottomSheet.tenant = tenant;
        sharerBottomSheet.sharingGeneric = true;
        return sharerBottomSheet;
    }

    public static SharerBottomSheet createForPackage(Activity activity, Intent intent, Tenant tenant, String pendingPackage) {
        Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet.class, "a", new Class[]{ Activity.class, Intent.class, Tenant.class, String.class });
        if (patch1 != null) {
            return ((com.lorvetro.app.ui.fragments.bottomsheet.SharerBottomSheet)patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(SharerBottomSheet.class).setArguments(new Object[]{ activity, intent, tenant, pendingPackage }).toPatchJoinPoint()));
        }
        SharerBottomSheet sharerBottomSheet = new SharerBottomSheet();
        sharerBottomSheet.activity = activity;
        sharerBottomSheet.intent = intent;
        sharerBottomSheet.tenant = tenant;
        sharerBottomSheet.pendingPackage = pendingPackage;
        sharerBottomSheet.sharingForPackage = true;
        return sharerBottomSheet;
    }

    /**
     * No flag is set; a non-null callback alone selects this mode and also switches the sort to
     * reverse order.
     */
    public static SharerBottomSheet createWithCallback(Activity activity, Intent intent, Tenant tenant, Callback callback) {
        Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet.class, "a", new Class[]{ Activity.class, Intent.class, Tenant.class, Callback.class });
        if (patch1 != null) {
            return ((com.lorvetro.app.ui.fragments.bottomsheet.SharerBottomSheet)patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(SharerBottomSheet.class).setArguments(new Object[]{ activity, intent, tenant, callback }).toPatchJoinPoint()));
        }
        SharerBottomSheet sharerBottomSheet = new SharerBottomSheet();
        sharerBottomSheet.activity = activity;
        sharerBottomSheet.intent = intent;
        sharerBottomSheet.tenant = tenant;
        sharerBottomSheet.callback = callback;
        return sharerBottomSheet;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet.class, "onCreateDialog", new Class[]{ Bundle.class });
        if (patch1 != null) {
            return ((Dialog)patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ savedInstanceState }).toPatchJoinPoint()));
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // -1 is MATCH_PARENT, so the dialog window fills both the width and the height of the
        // screen.
        dialog.getWindow().setLayout(-1, -1);
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet.class, "setupDialog", new Class[]{ Dialog.class, int.class });
        if (patch1 != null) {
            patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ dialog, new Integer(style) }).toPatchJoinPoint());
            return;
        }
        // Binding must happen before loadApps, because loadApps animates loadingIndicator, which
        // stays null until ButterKnife binds it.
        ButterKnife.bind(this, super.setupContentView(dialog, style, R.layout.dialog_share_app));
        loadApps();
    }

    private void loadApps() {
        Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet.class, "a", null);
        if (patch1 != null) {
            patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The indicator is shown before the query starts and is hidden again only when at least
        // one app is found.
        UIUtils.animateIn(loadingIndicator);
        // Resolves the apps that can handle the share intent off the main thread.
        new AsyncTask<Void, Void, List<ResolveInfo>>() {
            @Override
            protected List<ResolveInfo> doInBackground(Void... params) {
                // The patch key uses the anonymous task's runtime class and Object[].class, not
                // SharerBottomSheet.
                Patch patch1 = HanselCrashReporter.getPatch(getClass(), "doInBackground", new Class[]{ Object[].class });
                if (patch1 != null) {
                    return ((List<ResolveInfo>)patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ params }).toPatchJoinPoint()));
                }
                return queryApps(params);
            }

            @Override
            protected void onPostExecute(List<ResolveInfo> resolveInfoList) {
                Patch patch1 = HanselCrashReporter.getPatch(getClass(), "onPostExecute", new Class[]{ Object.class });
                if (patch1 != null) {
                    patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ resolveInfoList }).toPatchJoinPoint());
                    return;
                }
                // onPostExecute runs on the main thread, so the view work in onAppsLoaded happens
                // there.
                onAppsLoaded(resolveInfoList);
            }

            protected List<ResolveInfo> queryApps(Void... params) {
                Patch patch1 = HanselCrashReporter.getPatch(getClass(), "a", new Class[]{ Void[].class });
                if (patch1 != null) {
                    return ((List<ResolveInfo>)patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ ((Void[])params) }).toPatchJoinPoint()));
                }
                // ret stays null when any exception is thrown, for example a null activity; the
                // null then goes to Utilities.isEmpty in onAppsLoaded.
                List<ResolveInfo> ret = null;
                try {
                    PackageManager pm = activity.getPackageManager();
                    // A flag of 0 applies no MATCH_DEFAULT_ONLY filter, so every activity that
                    // matches the intent is returned.
                    ret = pm.queryIntentActivities(intent, 0);
                } catch (Exception e) {
                    LogUtils.logError("SharerBS", "caught exception in doInBackground", e);
                }
                return ret;
            }

            protected void onAppsLoaded(List<ResolveInfo> infos) {
                Patch patch1 = HanselCrashReporter.getPatch(getClass(), "a", new Class[]{ List.class });
                if (patch1 != null) {
                    patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ infos }).toPatchJoinPoint());
                    return;
                }
                try {
                    // With no apps found, a tenant-specific toast is shown and the sheet dismisses
                    // itself without hiding the indicator.
                    if (Utilities.isEmpty(infos)) {
                        Toast.makeText(activity, Utilities.getStringForTenant(activity, tenant, R.string.toast_could_not_find_suitable_apps), Toast.LENGTH_SHORT).show();
                        dismiss();
                        return;
                    }
                    UIUtils.animateOut(loadingIndicator);

                    // Setting GONE right after animateOut means the indicator ends up hidden
                    // whatever the animation does.
                    loadingIndicator.setVisibility(View.GONE);

                    try {
                        // Generic and callback modes sort in reverse, while news and package modes
                        // sort forward. A failed sort is only logged, and the list is still shown
                        // unsorted.
                        boolean isReverse = sharingGeneric || callback != null;
                        Collections.sort(infos, new SharePackageOrderComparator(isReverse));
                    } catch (Exception e) {
                        LogUtils.logError("SharerBS", "exception in SharerBS sort apps", e);
                    }

                    // Three matches show the list; exactly one skips the list and shares with it
                    // at once, which also dismisses the sheet. No other count reaches this check,
                    // because an empty list returned earlier.
                    if (infos.size() > 1) {
                        populateList(infos);

                        // The list is made fully transparent before it becomes visible and is
                        // handed to UIUtils.animateIn.
                        list.setAlpha(0f);
                        list.setVisibility(View.VISIBLE);
                        UIUtils.animateIn(list);
                    } else if (infos.size() == 1) {
                        shareWithActivity(infos.get(0).activityInfo);
                    }
                } catch (Exception e) {
                    LogUtils.logError("SharerBS", "caught exception in onPostExecute", e);
                }
            }
        }.execute();
    }

    void populateList(List<ResolveInfo> infos) {
        Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet.class, "a", new Class[]{ List.class });
        if (patch1 != null) {
            patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ infos }).toPatchJoinPoint());
            return;
        }
        // The adapter gets this sheet along with the apps; the LinearLayoutManager lays the list
        // out vertically by default.
        SharerRecyclerAdapter adapter = new SharerRecyclerAdapter(activity, this, infos);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
    }

    public void shareWithActivity(ActivityInfo activityInfo) {
        Patch patch1 = HanselCrashReporter.getPatch(SharerBottomSheet.class, "a", new Class[]{ ActivityInfo.class });
        if (patch1 != null) {
            patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ activityInfo }).toPatchJoinPoint());
            return;
        }
        // Built from the chosen activity's package and class name, so the share goes to that exact
        // activity.
        ComponentName comp = new ComponentName(activityInfo.packageName, activityInfo.name);
        // When no flag is set and callback is null, nothing is shared, but the sheet still
        // dismisses.
        if (sharingGeneric) {
            Sharer.shareApp(activity, comp);
        } else if (sharingNews) {
            Sharer.shareNews(activity, news, comp);
        } else if (sharingForPackage) {
            // The selection is logged before the share intent is sent, pairing the pending package
            // with the chosen app's package.
            analyticsManager.logShareAppSelected(pendingPackage, comp.getPackageName());
            // The message and link come from the injected preferenceManager, not from the intent.
            Sharer.shareIntent(activity, comp, intent, preferenceManager.getShareMessage(), preferenceManager.getShareLink());
        } else if (callback != null) {
            callback.onComponentSelected(comp);
        }
        // Runs on every path, including after the callback returns.
        dismiss();
    }

    /**
     * Receives the chosen app's component; the sheet dismisses itself right after the call.
     */
    public interface Callback {
        void onComponentSelected(ComponentName c);
    }
}
