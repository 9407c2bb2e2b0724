/*
 * Shows the Facebook app invite dialog for one fixed app link and throws when the dialog cannot be
 * displayed. If HanselCrashReporter returns a patch, the patch runs in place of that body.
 */
package com.lorvetro.app.utils;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.lorvetro.app.common.PreferenceManager;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class AppInvitesHelper {

    public static void shareAppInvite(Activity activity, PreferenceManager preferenceManager) throws Exception {
        Patch patch = HanselCrashReporter.getPatch(AppInvitesHelper.class, "a",Activity.class,PreferenceManager.class);
        if (patch != null){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(AppInvitesHelper.class).setArguments(new Object[]{activity, preferenceManager}).toPatchJoinPoint());
        } else {
            if (AppInviteDialog.canShow()) {
                AppInviteContent content = new AppInviteContent.Builder()
                        .setApplinkUrl("https://fb.me/YOUR_APP_LINK_ID")
                        .build();
                AppInviteDialog.show(activity, content);

            } else {
                // A bare Exception with no message is the only signal that invites are
                // unavailable, so callers must catch it rather than check a return value.
                throw new Exception();
            }
        }
    }

}
