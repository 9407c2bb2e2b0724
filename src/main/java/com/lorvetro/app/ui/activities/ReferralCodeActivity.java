/*
 * Shows the user's referral code and ad-free day count, themed for day or night mode and worded
 * for the current tenant. launch stores the caller's source in a static field and starts the
 * screen. onCreate binds the views and injects the managers, and onPostCreate then fills the
 * screen from cached preferences before asking DataManager to refresh the referral info. Both
 * server callbacks hide the loaders, show the code and log a screen view with the stored source.
 * Only success rereads the cached code and day count and makes the code copyable; the share button
 * opens a bottom sheet once a code is shown.
 */
package com.lorvetro.app.ui.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.interfaces.OnServerResponseListener;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.ui.customviews.AppLoadingIndicator;
import com.lorvetro.app.ui.fragments.bottomsheet.SharerBottomSheet;
import com.lorvetro.app.utils.Sharer;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

// Every method first asks Hansel for a remote patch and runs it instead of its own body when one exists.
@HanselInclude
public class ReferralCodeActivity extends SwipeBackActivity {
    /**
     * Set by the dependency graph at the end of onCreate. It supplies the tenant, the night-mode
     * flag, the referral code and the ad-free day count, so it is read only from onPostCreate
     * onward.
     */
    @Inject
    public PreferenceManager preferenceManager;
    @Inject
    public DataManager dataManager;
    @Inject
    public AnalyticsManager analyticsManager;
    /**
     * ButterKnife assigns the view fields below in onCreate, so they are null until
     * ButterKnife.bind has run.
     */
    @BindView(R.id.img_exit_activity)
    ImageView imgExitActivity;
    @BindView(R.id.txt_activity_title)
    TextView txtActivityTitle;
    @BindView(R.id.txt_referral_code)
    TextView txtReferralCode;
    @BindView(R.id.txt_ad_free_days)
    TextView txtAdFreeDays;
    @BindView(R.id.txt_ad_free_title)
    TextView txtAdFreeTitle;
    @BindView(R.id.layout_share_referral_code)
    View layoutShareReferralCode;
    @BindView(R.id.layout_ad_free_days)
    View layoutAdFreeDays;
    @BindView(R.id.layout_referral_code)
    View layoutReferralCode;
    @BindView(R.id.loading_indicator_referral_code)
    AppLoadingIndicator loadingIndicatorReferralCode;
    @BindView(R.id.txt_ad_free_step_1_indicator)
    TextView txtAdFreeStep1Indicator;
    @BindView(R.id.txt_ad_free_step_1)
    TextView txtAdFreeStep1;
    @BindView(R.id.txt_ad_free_step_2_indicator)
    TextView txtAdFreeStep2Indicator;
    @BindView(R.id.txt_ad_free_step_2)
    TextView txtAdFreeStep2;
    @BindView(R.id.txt_ad_free_step_3_indicator)
    TextView txtAdFreeStep3Indicator;
    @BindView(R.id.txt_ad_free_step_3)
    TextView txtAdFreeStep3;
    @BindView(R.id.txt_ad_free_step_4_indicator)
    TextView txtAdFreeStep4Indicator;
    @BindView(R.id.txt_Ad_Free_step_4)
    TextView txtAdFreeStep4;
    @BindView(R.id.layout_separator_view)
    View viewSeparator;
    @BindView(R.id.txt_share_btn)
    TextView txtShareBtn;
    @BindView(R.id.loading_indicator_ad_free_days)
    AppLoadingIndicator loadingIndicatorAdFreeDays;

    /**
     * Static, so launch can hand the caller's source to the new instance without an Intent extra.
     * It keeps the value from the most recent launch call, and it is null in a fresh process if
     * the system recreates the screen without launch.
     */
    private static String referralSource;

    /**
     * Closing goes through onBackPressed so the same reverse slide animation plays as for the
     * system back key.
     */
    @OnClick(R.id.img_exit_activity)
    public void onExitActivityClick() {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "onExitActivityClick", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        onBackPressed();
    }

    @OnClick({R.id.txt_share_btn})
    public void onShareReferralCodeClick() {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "onShareReferralCodeClick", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Taps are ignored while the code view holds no text, as when no code is cached and the
        // fetch has not returned yet. No share event is then logged for a missing code.
        if (TextUtils.isEmpty(txtReferralCode.getText())) return;
        analyticsManager.logReferralShareClick("");
        showShareSheet();
    }

    public static void launch(Activity activity, String src) {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "a", Activity.class, String.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ReferralCodeActivity.class)
                    .setArguments(new Object[]{activity, src}).toPatchJoinPoint());
            return;
        }
        // The source is stored before startActivity so that it is already set when the new
        // instance logs its screen view.
        referralSource = src;
        Intent intent = new Intent(activity, ReferralCodeActivity.class);
        activity.startActivity(intent);
        // The new screen slides in from the right; onBackPressed plays the mirrored pair when
        // leaving.
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_code);
        ButterKnife.bind(this);
        // Injection comes after the layout is set and the views are bound. onPostCreate reads
        // preferenceManager and would fail if this line did not run first.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "attachBaseContext", Context.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newBase})
                    .toPatchJoinPoint());
            return;
        }
        // Wrapping the base context with Calligraphy lets views inflated for this activity pick up
        // its font settings.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "onPostCreate", Bundle.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onPostCreate(savedInstanceState);
        // The theme and texts are applied from cached values first, so a stored code shows at
        // once. fetchReferralData then refreshes it and hides the loaders.
        Tenant tenant = preferenceManager.getTenant();
        applyTheme(tenant, preferenceManager.isNightMode());
        fetchReferralData(tenant);
    }

    @Override public void onBackPressed() {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "onBackPressed", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
    }

    @Override
    protected void onPause() {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "onPause", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "onResume", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onResume();
    }

    /**
     * Night mode recolors the close icon, the referral background, the text views and the
     * separator. Day mode sets only the icon and separator colors, so text colors come from the
     * layout.
     */
    private void applyTheme(Tenant tenant, boolean isDarkTheme) {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "a", Tenant.class, boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{tenant, isDarkTheme}).toPatchJoinPoint());
            return;
        }
        if (isDarkTheme) {
            UIUtils.applyColor(this, imgExitActivity, R.color.option_back_night);
            UIUtils.applyNightBackground(this, layoutReferralCode);
            applyNightTextColor(txtActivityTitle);
            applyNightTextColor(txtReferralCode);
            applyNightTextColor(txtAdFreeTitle);
            applyNightTextColor(txtAdFreeStep1Indicator);
            applyNightTextColor(txtAdFreeStep1);
            applyNightTextColor(txtAdFreeStep2Indicator);
            applyNightTextColor(txtAdFreeStep2);
            applyNightTextColor(txtAdFreeStep3Indicator);
            applyNightTextColor(txtAdFreeStep3);
            applyNightTextColor(txtAdFreeStep4Indicator);
            applyNightTextColor(txtAdFreeStep4);
            applyNightTextColor(txtAdFreeStep4);
            UIUtils.applyColor(this, viewSeparator, R.color.border_1_night);
        } else {
            UIUtils.applyColor(this, imgExitActivity, R.color.option_back_day);
            UIUtils.applyColor(this, viewSeparator, R.color.border_1_day);
        }
        // The ad-free loader is white in both modes.
        loadingIndicatorAdFreeDays.setIndicatorColor(R.color.white);
        Utilities.setTenantText(this, tenant, txtActivityTitle, R.string.ad_free_toolbar_title);
        // This is the cached code, which may be empty until the fetch succeeds;
        // onShareReferralCodeClick checks this view's text before sharing.
        txtReferralCode.setText(preferenceManager.getReferralCode());
        Utilities.setTenantText(this, tenant, txtAdFreeTitle, R.string.ad_free_title);
        Utilities.setTenantText(this, tenant, txtAdFreeStep1Indicator, R.string.ad_free_step_1_indicator);
        Utilities.setTenantText(this, tenant, txtAdFreeStep1, R.string.ad_free_step_1);
        Utilities.setTenantText(this, tenant, txtAdFreeStep2Indicator, R.string.ad_free_step_2_indicator);
        Utilities.setTenantText(this, tenant, txtAdFreeStep2, R.string.ad_free_step_2);
        Utilities.setTenantText(this, tenant, txtAdFreeStep3Indicator, R.string.ad_free_step_3_indicator);
        Utilities.setTenantText(this, tenant, txtAdFreeStep3, R.string.ad_free_step_3);
        Utilities.setTenantText(this, tenant, txtAdFreeStep4Indicator, R.string.ad_free_step_4_indicator);
        Utilities.setTenantText(this, tenant, txtAdFreeStep4, R.string.ad_free_step_4);
        Utilities.setTenantText(this, tenant, txtShareBtn, R.string.referral_share_btn);
        // The day-count text is filled even when its section is hidden, so it is ready if
        // onSuccess later shows the section.
        showAdFreeDays(tenant);
    }

    private void fetchReferralData(Tenant tenant) {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "b", Tenant.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tenant})
                    .toPatchJoinPoint());
            return;
        }
        // With no cached code, the code view is swapped for its loader. With a cached code, the
        // old value stays visible while the fetch runs.
        if (TextUtils.isEmpty(preferenceManager.getReferralCode())) {
            loadingIndicatorReferralCode.setVisibility(View.VISIBLE);
            txtReferralCode.setVisibility(View.GONE);
        }
        // The ad-free loader always shows during the fetch, but its section is visible only for a
        // positive cached count; for example, a count of 0 hides it until onSuccess reports a
        // larger one.
        loadingIndicatorAdFreeDays.setVisibility(View.VISIBLE);
        layoutAdFreeDays.setVisibility(preferenceManager.getAdFreeDays() > 0 ? View.VISIBLE : View.GONE);
        // The listener receives no data. onSuccess reads the code and day count back from
        // preferenceManager, so the fetch is relied on to have stored them there first.
        dataManager.fetchReferralInfo(new OnServerResponseListener() {
            @Override public void onSuccess() {
                // Inside the anonymous listener, getClass() and this refer to the listener, so
                // this patch lookup is keyed on the listener class rather than on
                // ReferralCodeActivity.
                Patch patch = HanselCrashReporter.getPatch(getClass(), "a", null);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                loadingIndicatorReferralCode.setVisibility(View.GONE);
                loadingIndicatorAdFreeDays.setVisibility(View.GONE);
                // The code view is refreshed and shown even if no loader had replaced it.
                txtReferralCode.setText(preferenceManager.getReferralCode());
                txtReferralCode.setVisibility(View.VISIBLE);
                // The section is shown for a count above 0 and hidden for a count that is 0 or
                // less.
                if (preferenceManager.getAdFreeDays() > 0) {
                    layoutAdFreeDays.setVisibility(View.VISIBLE);
                    showAdFreeDays(tenant);
                } else {
                    layoutAdFreeDays.setVisibility(View.GONE);
                }
                // The screen view is logged after the refresh, using the new count and the source
                // stored by launch.
                analyticsManager.logReferralScreenView(preferenceManager.getAdFreeDays(), referralSource);
                // The copy-to-clipboard listener is attached only here. After a failed fetch,
                // tapping the code does nothing.
                createContentView();
            }

            @Override public void onFailure() {
                Patch patch = HanselCrashReporter.getPatch(getClass(), "b", null);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                // On failure the loaders are hidden, the referral text is shown again with the
                // cached value, and the view is logged.
                loadingIndicatorReferralCode.setVisibility(View.GONE);
                loadingIndicatorAdFreeDays.setVisibility(View.GONE);
                // The ad-free section keeps the visibility that fetchReferralData set from the
                // cached count.
                txtReferralCode.setVisibility(View.VISIBLE);
                analyticsManager.logReferralScreenView(preferenceManager.getAdFreeDays(), referralSource);
            }
        });
    }

    /**
     * Called from applyTheme with the cached count and again from onSuccess after a refresh.
     */
    void showAdFreeDays(Tenant tenant) {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "a", Tenant.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tenant})
                    .toPatchJoinPoint());
            return;
        }
        int adFreeDays = preferenceManager.getAdFreeDays();
        String adFreeDaysPartA = Utilities.getTenantString(this, tenant, R.string.ad_free_days_part_a);
        String adFreeDaysPartB = Utilities.getTenantString(this, tenant, R.string.ad_free_days_part_b);
        // For 5 days this renders "5 " plus part A in bold, then a space and part B in plain text.
        // The count is an int, so it adds no markup to the HTML.
        txtAdFreeDays.setText(Html.fromHtml("<b>" + adFreeDays + " " + adFreeDaysPartA + "</b>" + " " + adFreeDaysPartB));
    }

    void createContentView() {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        txtReferralCode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Patch patch = HanselCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                // The label string passed here is what the copy event is logged under.
                analyticsManager.logReferralCodeCopy("native_settings");
                // The tenant and code are read at tap time, so they match the latest stored values
                // rather than those at attach time.
                Tenant tenant = preferenceManager.getTenant();
                String referralCode =
                        preferenceManager.getReferralCode();
                String shareTextPartA = Utilities.getTenantString(ReferralCodeActivity.this, tenant, R.string.referral_share_text_part_a);
                String shareTextPartB = Utilities.getTenantString(ReferralCodeActivity.this,
                        tenant, R.string.referral_share_text_part_b);
                String shareUrl = "http://share-link.example/mobile";
                // The text is part A, the code, part B and the share URL, joined by single spaces.
                // An empty code leaves two adjacent spaces.
                String shareText = shareTextPartA + " " + referralCode + " " + shareTextPartB + " " + shareUrl;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The first argument is the clip's label, not its content; only shareText is
                // copied.
                ClipData clip = android.content.ClipData.newPlainText("ReferralCodeActivity", shareText);
                clipboard.setPrimaryClip(clip);
                // The toast text comes from getTenantText, while the other strings on this screen
                // come from getTenantString or setTenantText.
                Toast.makeText(ReferralCodeActivity.this, Utilities.getTenantText(ReferralCodeActivity.this,
                        preferenceManager.getTenant(), R.string.referral_code_copied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showShareSheet() {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "c", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // None of the arguments given to Sharer.createShareData or the sheet include the referral
        // code. The sheet is tagged with its class's canonical name in the support fragment
        // manager.
        SharerBottomSheet.newInstance(this, Sharer.createShareData(this, null, "Crisp news in 60 words", "briefnews", ""),
                preferenceManager.getTenant(), "")
                .show(getSupportFragmentManager(), SharerBottomSheet.class.getCanonicalName());
    }

    private void applyNightTextColor(TextView tv) {
        Patch patch = HanselCrashReporter.getPatch(ReferralCodeActivity.class, "a", TextView.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tv})
                    .toPatchJoinPoint());
            return;
        }
        // The night text color is looked up through UIUtils on every call rather than cached.
        tv.setTextColor(UIUtils.getColor(this, R.color.option_text_color_night_mode));
    }
}
