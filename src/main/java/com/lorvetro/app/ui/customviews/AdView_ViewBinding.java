/*
 * Binds fourteen child views of an AdView's layout to its fields and clears them again. The
 * constructor looks up each view in source by id and assigns it to a field of the target, and
 * unbind nulls every one of those fields. unbind first asks HanselCrashReporter for a patch, and a
 * returned patch runs instead of the body.
 */
package com.lorvetro.app.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class AdView_ViewBinding implements Unbinder
{
    private AdView target;

    @UiThread
    public AdView_ViewBinding(AdView target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;


        // Each lookup passes the view id, a field description string and, for typed fields, the
        // expected view class.
        target.imgAdBackground = Utils.a(source, R.id.img_ad_background, "field 'imgAdBackground'", ImageView.class);
        // This field and fbAdView and defaultAdView are looked up without a class argument.
        target.blackTransparency = Utils.a(source, R.id.black_transparency, "field 'blackTransparency'");
        target.googleHeadline = Utils.a(source, R.id.google_ad_title, "field 'googleHeadline'", TextView.class);
        target.googleBody = Utils.a(source, R.id.google_ad_body, "field 'googleBody'", TextView.class);
        target.fbAdTitle = Utils.a(source, R.id.fb_ad_title, "field 'fbAdTitle'", TextView.class);
        target.fbAdBody = Utils.a(source, R.id.fb_ad_body, "field 'fbAdBody'", TextView.class);
        target.fbSponsor = Utils.a(source, R.id.fb_sponsor, "field 'fbSponsor'", TextView.class);
        target.fbAction = Utils.a(source, R.id.fb_action, "field 'fbAction'", TextView.class);
        target.defaultAdTitle = Utils.a(source, R.id.default_ad_title, "field 'defaultAdTitle'", TextView.class);
        target.defaultAdBody = Utils.a(source, R.id.default_ad_body, "field 'defaultAdBody'", TextView.class);
        target.defaultAction = Utils.a(source, R.id.default_btn_action, "field 'defaultAction'", TextView.class);
        target.fbAdView = Utils.a(source, R.id.fb_ad_view, "field 'fbAdView'");
        target.defaultAdView = Utils.a(source, R.id.default_ad, "field 'defaultAdView'");
        target.googleAdView = Utils.a(source, R.id.google_ad_view, "field 'googleAdView'", NativeContentAdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Patch patch = HanselCrashReporter.getPatch(AdView_ViewBinding.class, "a", null);
 	 if (patch != null) {
 		  patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
		 .setMethod(patch.getMethodForPatch())
		 .setTarget(this)
		 .setArguments(new Object[0])
 		 .toPatchJoinPoint());
 	}
		 	else{
 	// The field is copied to a local and then cleared, so a second unbind finds null and throws
 	// IllegalStateException.
 	AdView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

 
        // Nulling every bound field leaves the AdView holding none of the views from source.
        target.imgAdBackground = null;
        target.blackTransparency = null;
        target.googleHeadline = null;
        target.googleBody = null;
        target.fbAdTitle = null;
        target.fbAdBody = null;
        target.fbSponsor = null;
        target.fbAction = null;
        target.defaultAdTitle = null;
        target.defaultAdBody = null;
        target.defaultAction = null;
        target.fbAdView = null;
        target.defaultAdView = null;
        target.googleAdView = null;
    }}
}
