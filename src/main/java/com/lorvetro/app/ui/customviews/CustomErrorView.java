/*
 * Shows a full-size error or loading state made of an image, a title, a description, a retry
 * button and a progress bar, inflated from view_custom_error by every constructor. Callers put it
 * into the loading state with c() and into an error state with the four-argument a(), which
 * applies night or day styling, fills localized texts and hides any part whose text comes out
 * empty. When the device is offline, the title and description are then replaced with
 * network-error strings. A retry click reaches btnTryAgain through CustomErrorView_ViewBinding and
 * is passed on to the registered ErrorMessageInterface. Each method first asks the Hansel crash
 * reporter for a patch under its own name and parameter types and, if one exists, runs that patch
 * in place of its body.
 */
package com.lorvetro.app.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class CustomErrorView extends FrameLayout {
    /**
     * Bound by CustomErrorView_ViewBinding to R.id.txt_message, and set back to null when that
     * binding is cleared.
     */
    @BindView
    TextView tvErrorDesc;
    /**
     * Bound to R.id.txt_message_title.
     */
    @BindView
    TextView tvErrorTitle;
    /**
     * Bound to R.id.image; night mode may show a different drawable from the one the caller asks
     * for.
     */
    @BindView
    ImageView image;
    /**
     * Bound to R.id.btn_try_again; the same view carries the click listener that calls
     * btnTryAgain.
     */
    @BindView
    Button btnRetry;
    /**
     * Bound to R.id.progress_bar; only c() makes it visible.
     */
    @BindView
    ProgressBar progressBar;

    /**
     * This class never assigns it itself. a() passes this view to the app component's inject call,
     * and b() and the four-argument a() read night mode and the tenant from it, so they must run
     * after that.
     */
    PreferenceManager preferenceManager;
    /**
     * Receiver of retry clicks; it may stay null, in which case btnTryAgain does nothing.
     */
    private ErrorMessageInterface errorMessageInterface;

    /**
     * Every constructor ends in a(), so the child layout, ButterKnife and injection steps happen
     * whichever constructor Android or a caller uses.
     */
    public CustomErrorView(Context context) {
        super(context);
        a();
    }

    public CustomErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a();
    }

    public CustomErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a();
    }

    /**
     * Only usable from API 21, the level that added the four-argument View constructor.
     */
    @TargetApi(21)
    public CustomErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        a();
    }

    /**
     * Inflates view_custom_error with attachToRoot true, so its views become children of this
     * FrameLayout. It then hands this view to ButterKnife and to the app component's injector,
     * both after inflation.
     */
    public void a() {
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_error, this, true);
            ButterKnife.a(this);
            InShortsApp.getInstance().getAppComponent().inject(this);
        }
    }

    /**
     * Replaces any earlier receiver; passing null makes retry clicks no-ops.
     */
    public void setErrorMessageInterface(ErrorMessageInterface errorMessageInterface) {
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView.class, "setErrorMessageInterface", ErrorMessageInterface.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorMessageInterface}).toPatchJoinPoint());
        } else {
            this.errorMessageInterface = errorMessageInterface;
        }
    }

    /**
     * Called from the retry button's click listener set up in CustomErrorView_ViewBinding. With no
     * receiver registered, the click is dropped.
     */
    @OnClick
    void btnTryAgain() {
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView.class, "btnTryAgain", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        if (errorMessageInterface != null) {
            errorMessageInterface.d();
        }
    }

    /**
     * Picks the rounded shadow background that matches the current night-mode preference. Calling
     * it again after the preference changes applies the other one.
     */
    public void b() {
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            setBackgroundResource(preferenceManager.isNightMode() ? R.drawable.rounded_corners_shadow_black : R.drawable.rounded_corners_shadow_white);
        }
    }

    /**
     * Switches the view from loading to an error state. Each text argument is resolved through
     * Utilities.getLocalizedString with the tenant from preferenceManager. Any part whose resolved
     * text is empty is set GONE: for example, an empty button string removes the retry button from
     * the layout.
     */
    public void a(@DrawableRes int image_res_id, @StringRes int btn_text_res_id, @StringRes int title_message_res_id, @StringRes int desc_message_res_id) {
        // The patch lookup is keyed by name and parameter types, so this overload is looked up
        // separately from the no-argument a().
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView.class, "a", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(image_res_id), new Integer(btn_text_res_id), new Integer(title_message_res_id), new Integer(desc_message_res_id)}).toPatchJoinPoint());
            return;
        }
        if (preferenceManager.isNightMode()) {
            UIUtils.applyNightTheme(getContext(), this);
            UIUtils.applyNightTheme(getContext(), tvErrorTitle);
            UIUtils.styleDescription(getContext(), tvErrorDesc);
            // In night mode, image_res_id is used only to tell empty from error.
            // R.drawable.ic_empty maps to the dark nothing-here image, and every other id, such as
            // R.drawable.ic_error, maps to the dark error image.
            image.setImageResource(image_res_id == R.drawable.ic_empty ? R.drawable.ic_dark_nothing_here : R.drawable.ic_dark_error);
            btnRetry.setTextColor(UIUtils.getColor(getContext(), R.color.white));
            btnRetry.setBackgroundResource(R.drawable.selector_search_item_night);
        } else {
            UIUtils.applyDayTheme(getContext(), this);
            UIUtils.applyDayTheme(getContext(), tvErrorTitle);
            UIUtils.styleDescription(getContext(), tvErrorDesc);
            // Day mode shows the caller's image unchanged.
            image.setImageResource(image_res_id);
            btnRetry.setTextColor(UIUtils.getColor(getContext(), R.color.darkBlue));
            btnRetry.setBackgroundResource(R.drawable.selector_search_item_day);
        }
        Tenant tenant = this.preferenceManager.getTenant();
        btnRetry.setText(Utilities.getLocalizedString(getContext(), tenant, btn_text_res_id));
        tvErrorDesc.setText(Utilities.getLocalizedString(getContext(), tenant, desc_message_res_id));
        tvErrorTitle.setText(Utilities.getLocalizedString(getContext(), tenant, title_message_res_id));
        // First resets every part to visible, because c() may have left them INVISIBLE and an
        // earlier call may have set some GONE.
        progressBar.setVisibility(View.INVISIBLE);
        btnRetry.setVisibility(View.VISIBLE);
        tvErrorTitle.setVisibility(View.VISIBLE);
        tvErrorDesc.setVisibility(View.VISIBLE);
        image.setVisibility(View.VISIBLE);
        // Checked on the text actually set, so an empty localized string hides its view.
        if (TextUtils.isEmpty(btnRetry.getText())) {
            btnRetry.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(tvErrorDesc.getText())) {
            tvErrorDesc.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(tvErrorTitle.getText())) {
            tvErrorTitle.setVisibility(View.GONE);
        }
        // Runs after the emptiness checks. A title or description already set GONE therefore stays
        // hidden, even though a(tenant) then gives it network-error text.
        if (!Connectivity.isConnected(getContext())) {
            a(tenant);
        }
    }


    /**
     * Overwrites only the title and description with network-error strings; the image, the button
     * and all visibilities stay as they were.
     */
    public void a(Tenant tenant) {
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView.class, "a", Tenant.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tenant}).toPatchJoinPoint());
        } else {
            tvErrorDesc.setText(Utilities.getLocalizedString(getContext(), tenant, R.string.error_network_subtitle));
            tvErrorTitle.setText(Utilities.getLocalizedString(getContext(), tenant, R.string.error_network_title));
        }
    }

    /**
     * Loading state. It uses INVISIBLE rather than GONE, so the hidden parts keep their space
     * while the spinner shows.
     */
    public void c() {
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView.class, "c", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.INVISIBLE);
        tvErrorTitle.setVisibility(View.INVISIBLE);
        tvErrorDesc.setVisibility(View.INVISIBLE);
        image.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds nothing to FrameLayout's own handling; the setup for this view happens in a() during
     * construction instead.
     */
    @Override
    protected void onFinishInflate() {
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView.class, "onFinishInflate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            super.onFinishInflate();
        }
    }

    /**
     * Replaces any layout params set earlier with FrameLayout.LayoutParams that match the parent
     * in both width and height.
     */
    public void d() {
        final Patch patch = HanselCrashReporter.getPatch(CustomErrorView.class, "d", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Implemented by CustomNativeView, whose d() forwards the retry to its own listener;
     * btnTryAgain is the only caller shown.
     */
    public interface ErrorMessageInterface {
        void d();
    }
}
