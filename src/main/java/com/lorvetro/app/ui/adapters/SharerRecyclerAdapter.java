/*
 * RecyclerView adapter listing the apps that can receive a share, built from a list of ResolveInfo
 * entries and tied to a SharerBottomSheet. The constructor wraps each entry in a
 * DisplayResolveInfo at the same index and loads its label right away. Icons load lazily: binding
 * a row that has no icon starts a LoadIconTask, which fetches the drawable off the main thread,
 * stores it on the wrapper and refreshes the whole list. A row click passes the chosen entry's
 * ActivityInfo to the bottom sheet's shareWithActivity. Each method first runs a
 * HanselCrashReporter patch in place of its body when one exists.
 */
package com.lorvetro.app.ui.adapters;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.fragments.bottomsheet.SharerBottomSheet;
import com.lorvetro.app.utils.UIUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@HanselInclude
public class SharerRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Parallel to resolveInfos: buildDisplayItems appends one wrapper per entry in order, so index
     * i in both lists refers to the same app.
     */
    private List<SharerRecyclerAdapter.DisplayResolveInfo> displayItems;
    SharerBottomSheet bottomSheet;
    private PackageManager packageManager;
    /**
     * Read by getItemCount and by the click handler, while labels and icons come from
     * displayItems.
     */
    List<ResolveInfo> resolveInfos;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        } else {
            this.bindViewHolder((SharerRecyclerAdapter.SharerViewHolder)holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
        return patch != null?(RecyclerView.ViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint()):this.createSharerViewHolder(parent, viewType);
    }

    public SharerRecyclerAdapter(Context context, SharerBottomSheet upShareDialog, List<ResolveInfo> resolveInfos) {
        // The package manager is captured before buildDisplayItems runs, because that method needs
        // it to load labels; all label loading therefore happens on the thread that constructs the
        // adapter.
        this.packageManager = context.getPackageManager();
        this.bottomSheet = upShareDialog;
        this.resolveInfos = resolveInfos;
        this.buildDisplayItems();
    }

    public SharerRecyclerAdapter.SharerViewHolder createSharerViewHolder(ViewGroup parent, int viewType) {
        Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
        return patch != null?(SharerRecyclerAdapter.SharerViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint()):new SharerRecyclerAdapter.SharerViewHolder(UIUtils.inflate(parent.getContext(), R.layout.dialog_share_app_list_item, parent));
    }

    public void bindViewHolder(SharerRecyclerAdapter.SharerViewHolder holder, int position) {
        Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.class, "a", new Class[]{SharerRecyclerAdapter.SharerViewHolder.class, Integer.TYPE});
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        } else {
            // Both unpatched paths end in bindDisplayItem; this method only adds its own patch
            // lookup.
            this.bindDisplayItem(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.class, "getItemCount", null);
        // Counts resolveInfos rather than displayItems; as built, the two sizes match because
        // there is one wrapper per entry.
        return patch != null?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):this.resolveInfos.size();
    }

    private void buildDisplayItems() {
        Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.class, "a", null);
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The list is rebuilt from scratch, so a call replaces any earlier wrappers and the
            // icons they had loaded.
            this.displayItems = new ArrayList<>();

            for(ResolveInfo resolveInfo : this.resolveInfos) {
                CharSequence label = resolveInfo.loadLabel(this.packageManager);
                // Falls back to the activity's class name so that every row has some text.
                if(label == null) {
                    label = resolveInfo.activityInfo.name;
                }
                this.displayItems.add(new SharerRecyclerAdapter.DisplayResolveInfo(resolveInfo, label));
            }
        }

    }

    private void bindDisplayItem(SharerRecyclerAdapter.SharerViewHolder holder, final int position) {
        Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.class, "b", new Class[]{SharerRecyclerAdapter.SharerViewHolder.class, Integer.TYPE});
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        } else {
            final SharerRecyclerAdapter.DisplayResolveInfo info = this.displayItems.get(position);
            holder.nameView.setText(info.label);
            // A row without an icon starts a background load. Binding it again before that load
            // finishes starts another task, and loadIcon then skips the lookup if the icon has
            // already arrived.
            if(info.icon == null) {
                (new SharerRecyclerAdapter.LoadIconTask()).execute(new SharerRecyclerAdapter.DisplayResolveInfo[]{info});
            }

            // On first bind info.icon is still null, so this clears any drawable left from a
            // recycled row until the task's refresh rebinds it with the loaded icon.
            holder.iconView.setImageDrawable(info.icon);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Patch clickPatch = HanselCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                    if(clickPatch != null) {
                        clickPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(clickPatch.getClassForPatch()).setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    } else {
                        // The position captured at bind time indexes resolveInfos, which lines up
                        // with displayItems. For example, tapping the row bound at position 2
                        // shares with resolveInfos.get(2).activityInfo.
                        ActivityInfo activityInfo = SharerRecyclerAdapter.this.resolveInfos.get(position).activityInfo;
                        SharerRecyclerAdapter.this.bottomSheet.shareWithActivity(activityInfo);
                    }
                }
            });
        }
    }

    /**
     * Tries three icon sources in order and returns the first one that yields a drawable: the
     * resolving package's resources with resolveInfo.icon, then the resolved activity's package
     * with getIconResource, then ResolveInfo.loadIcon. It is called from the LoadIconTask
     * background thread.
     */
    Drawable loadAppIcon(ResolveInfo resolveInfo) {
        Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.class, "a", new Class[]{ResolveInfo.class});
        if(patch != null) {
            return (Drawable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resolveInfo}).toPatchJoinPoint());
        } else {
            try {
                // Only attempted when a separate resolving package is named and an icon id is set;
                // otherwise control falls through to the next source.
                if(resolveInfo.resolvePackageName != null && resolveInfo.icon != 0) {
                    Drawable drawable = this.loadIconFromResources(this.packageManager.getResourcesForApplication(resolveInfo.resolvePackageName), resolveInfo.icon);
                    if(drawable != null) {
                        return drawable;
                    }
                }

                // Example: an entry with no resolvePackageName but a nonzero icon resource is
                // loaded here from the resources of activityInfo.packageName.
                int iconResource = resolveInfo.getIconResource();
                if(iconResource != 0) {
                    Drawable drawable = this.loadIconFromResources(this.packageManager.getResourcesForApplication(resolveInfo.activityInfo.packageName), iconResource);
                    if(drawable != null) {
                        return drawable;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // fall back to the package manager's icon
            }

            // Reached when both lookups return null or their ids are 0. It is also reached when a
            // package name cannot be resolved, because that exception skips any remaining resource
            // lookup.
            return resolveInfo.loadIcon(this.packageManager);
        }
    }

    private Drawable loadIconFromResources(Resources res, int iconId) {
        Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.class, "a", new Class[]{Resources.class, Integer.TYPE});
        if(patch != null) {
            return (Drawable)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{res, new Integer(iconId)}).toPatchJoinPoint());
        } else {
            Drawable drawable = null;

            try {
                // API 21 and later use the overload that takes a theme, passed as null; older
                // versions use the single-argument form.
                drawable = Build.VERSION.SDK_INT >= 21?res.getDrawable(iconId, null):res.getDrawable(iconId);
            } catch (Resources.NotFoundException e) {
                // missing resource yields no icon
            }

            // Null when the id is not found, which loadAppIcon treats as a miss before moving on
            // to the next source.
            return drawable;
        }
    }

    /**
     * Plain holder whose three views are looked up by id once, when the row is created.
     */
    public static class SharerViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        public TextView nameView;

        public SharerViewHolder(View view) {
            super(view);
            this.rootView = view.findViewById(R.id.root_share_app_list_item);
            this.iconView = (ImageView)view.findViewById(R.id.img_app_icon);
            this.nameView = (TextView)view.findViewById(R.id.txt_app_name);
        }
    }

    @HanselInclude
    class LoadIconTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.LoadIconTask.class, "doInBackground", new Class[]{Object[].class});
            // The cast holds because bindDisplayItem passes a DisplayResolveInfo[] to execute, and
            // that array arrives here unchanged as the varargs Object[].
            return patch != null?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{objects}).toPatchJoinPoint()):this.loadIcon((SharerRecyclerAdapter.DisplayResolveInfo[])objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.LoadIconTask.class, "onPostExecute", new Class[]{Object.class});
            if(patch != null) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result}).toPatchJoinPoint());
            } else {
                // result is the wrapper that loadIcon returned, with its icon now set.
                this.onIconLoaded((SharerRecyclerAdapter.DisplayResolveInfo)result);
            }
        }

        protected SharerRecyclerAdapter.DisplayResolveInfo loadIcon(SharerRecyclerAdapter.DisplayResolveInfo... params) {
            Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.LoadIconTask.class, "a", new Class[]{SharerRecyclerAdapter.DisplayResolveInfo[].class});
            if(patch != null) {
                return (SharerRecyclerAdapter.DisplayResolveInfo)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
            } else {
                // Only the first element is handled; bindDisplayItem always passes exactly one.
                SharerRecyclerAdapter.DisplayResolveInfo info = params[0];
                if(info.icon == null) {
                    // The drawable is written onto the shared wrapper, so the next bind of that
                    // row reads it from displayItems.
                    info.icon = SharerRecyclerAdapter.this.loadAppIcon(info.resolveInfo);
                }

                return info;
            }
        }

        protected void onIconLoaded(SharerRecyclerAdapter.DisplayResolveInfo info) {
            Patch patch = HanselCrashReporter.getPatch(SharerRecyclerAdapter.LoadIconTask.class, "a", new Class[]{SharerRecyclerAdapter.DisplayResolveInfo.class});
            if(patch != null) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{info}).toPatchJoinPoint());
            } else {
                // Rebinds every row, not just this one. Rows whose icons are set now show them,
                // and any row still without an icon starts its own task again.
                SharerRecyclerAdapter.this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wrapper that pairs a ResolveInfo with its label, loaded up front, and its icon, which stays
     * null until a LoadIconTask fills it.
     */
    private final class DisplayResolveInfo {
        ResolveInfo resolveInfo;
        Drawable icon;
        CharSequence label;

        DisplayResolveInfo(ResolveInfo source, CharSequence label) {
            this.resolveInfo = source;
            this.label = label;
        }
    }
}
