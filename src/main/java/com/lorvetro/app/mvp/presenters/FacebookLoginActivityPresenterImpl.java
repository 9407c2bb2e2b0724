/*
 * Drives the Facebook connect screen of FacebookLoginActivity: it finds and colours the screen's
 * views for day or night mode, picks a normal or toss flow from an intent extra, and turns taps
 * into analytics events plus calls back into the activity. The activity builds it, calls inject so
 * analyticsManager is set, then must call bindViews before anything else, because every view field
 * and connectType are only assigned there. After that the activity reports login progress and
 * results through showProgress, showLoginComplete, showLoginForm, checkPermissions and the error
 * methods, which only change visibility, animation and text on the bound views.
 */
package com.lorvetro.app.mvp.presenters;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.injector.components.FacebookLoginActivityComponent;
import com.lorvetro.app.ui.activities.FacebookLoginActivity;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.Set;

@HanselInclude
public class FacebookLoginActivityPresenterImpl implements View.OnClickListener {

    private static String TAG = "FbLoginPresenter";

    /**
     * Owning activity, used for view lookup, intent extras, night-mode preferences and for
     * starting login or requesting a permission; every other method here depends on it.
     */
    private FacebookLoginActivity activity;

    /**
     * Both fields are set through inject by the member injector, not by the constructor; onClick
     * and checkPermissions need analyticsManager to be set before they run.
     */
    AnalyticsManager analyticsManager;
    PreferenceManager preferenceManager;

    /* View Components */
    private ImageView loginImage;
    private ImageView loginImageHelper;
    private TextView tossText;
    private View loginLayout;
    private TextView connectHintText;
    private TextView cancelText;
    private TextView errorText;
    private View loginProgressLayout;
    private View progressBarLayout;
    private ImageView loginCompleteImage;
    /**
     * 0 for the normal flow and 1 for the toss flow; set once in setupLayout and read by both
     * click handlers to pick the analytics label.
     */
    private int connectType;
    /**
     * Either "Normal" or "Toss", derived from connectType; stays null until bindViews has run.
     */
    private String loginType;

    public FacebookLoginActivityPresenterImpl(FacebookLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes this presenter to the component so it fills the package-visible analyticsManager and
     * preferenceManager fields; this must happen before any click can arrive.
     */
    public void inject(FacebookLoginActivityComponent component) {
        component.inject(this);
    }

    /**
     * savedInstanceState is not read. Views are looked up first because setupLayout colours them
     * and attaches listeners; an id missing from the layout yields null and fails inside
     * setupLayout.
     */
    public void bindViews(Bundle savedInstanceState) {
        loginImage = (ImageView) activity.findViewById(R.id.img_facebook_login_src);
        loginImageHelper = (ImageView) activity.findViewById(R.id.img_facebook_login_src_helper);
        tossText = (TextView) activity.findViewById(R.id.txt_toss);
        loginLayout = activity.findViewById(R.id.layout_facebook_login);
        connectHintText = (TextView) activity.findViewById(R.id.txt_facebook_connect_hint);
        cancelText = (TextView) activity.findViewById(R.id.txt_facebook_connect_cancel);
        errorText = (TextView) activity.findViewById(R.id.txt_facebook_login_error);
        loginProgressLayout = activity.findViewById(R.id.layout_login_progress);
        progressBarLayout = activity.findViewById(R.id.layout_progress_bar_login);
        loginCompleteImage = (ImageView) activity.findViewById(R.id.img_login_complete);
        setupLayout();
    }

    public void goBack() {
        activity.onBackPressed();
    }

    public String getLoginType() {
        return loginType;
    }

    /**
     * In night mode the background, hint text and cancel colours switch to night variants while
     * the helper icon tint stays white; in day mode the background stays white, the text dark
     * grey, and the helper icon is tinted dark grey instead.
     */
    private void setupLayout() {
        int bgColor = R.color.white;
        int textColor = R.color.darkerGray;
        int helperColor = R.color.white;
        int cancelColor = R.color.facebook_login_cancel_grey;
        if (activity.preferences.isNightMode()) {
            bgColor = R.color.night_mode_bg;
            textColor = R.color.newsTextHindiNight;
            cancelColor = R.color.facebook_login_cancel_night_mode;
        } else {
            helperColor = R.color.darkerGray;
        }
        ColorStateList cancelTextColor = UIUtils.getColorStateList(activity, cancelColor);
        activity.findViewById(R.id.facebook_login_activity_root).setBackgroundColor(UIUtils.getColor(activity, bgColor));
        connectHintText.setTextColor(UIUtils.getColor(activity, textColor));
        loginImageHelper.setColorFilter(UIUtils.getColor(activity, helperColor));
        cancelText.setTextColor(cancelTextColor);

        // Starts at the normal flow; getInt returns 0 for an absent key, so a missing intent,
        // missing extras or any value other than 1 all leave 0.
        connectType = 0;

        // connect type 1 is the toss flow
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null
                && activity.getIntent().getExtras().getInt("facebook_connect_type") == 1) {
            // The toss flow hides both Facebook images, shows the toss text and swaps in the toss
            // hint string.
            connectType = 1;
            loginImage.setVisibility(View.GONE);
            loginImageHelper.setVisibility(View.GONE);
            tossText.setVisibility(View.VISIBLE);
            connectHintText.setText(StringUtils.getString(activity, R.string.static_text_toss_facebook_login_helper));
        }

        // Example: an extra facebook_connect_type of 1 gives connectType 1 and loginType "Toss";
        // no extra gives 0 and "Normal".
        loginType = connectType == 0 ? "Normal" : "Toss";
        // This presenter handles both taps; checkPermissions may later swap the login layout's
        // listener for a permission retry.
        loginLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; a tap from any other view does nothing.
        switch (v.getId()) {
            case R.id.layout_facebook_login:
                analyticsManager.trackFacebookLoginClick((connectType == 0) ?
                        "Normal" : "Toss");
                // Clears an earlier error before a fresh attempt so old text doesn't stay on
                // screen during the new login.
                errorText.setText("");
                activity.startFacebookLogin();
                break;
            case R.id.txt_facebook_connect_cancel:
                goBack();
                break;
        }
    }

    /**
     * user_friends is checked before publish_actions, so when both are declined only the read
     * message and retry apply. A read decline rewires the login button to re-request just that
     * permission; a publish decline restores this presenter as the listener, so the next tap
     * starts a full login. With neither present the message stays empty, but showError still
     * reveals the cancel text.
     */
    public void checkPermissions(Set<String> declinedPermissions) {
        String errorText="";
        if(declinedPermissions.contains("user_friends")) {
            analyticsManager.trackFacebookLoginError("Permission Read Not Given",loginType);
            errorText = StringUtils.getString(activity,R.string.static_text_declined_permission_read);
            loginLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analyticsManager.trackFacebookLoginClick((connectType == 0) ?
                            "Normal" : "Toss");
                    // Qualified because the local errorText string shadows the TextView field
                    // inside this method.
                    FacebookLoginActivityPresenterImpl.this.errorText.setText("");
                    activity.requestPermission("user_friends");
                }
            });
        } else if(declinedPermissions.contains("publish_actions")) {
            analyticsManager.trackFacebookLoginError("Permission Publish Not Given",loginType);
            errorText = StringUtils.getString(activity,R.string.static_text_declined_permission_publish);
            loginLayout.setOnClickListener(this);
        }
        showError(errorText);
    }

    /**
     * Swaps the login button for the progress layout; INVISIBLE keeps the button's space so the
     * rest of the screen doesn't shift.
     */
    public void showProgress() {
        UIUtils.animateOut(cancelText);
        cancelText.setVisibility(View.GONE);
        loginLayout.setVisibility(View.INVISIBLE);
        loginProgressLayout.setVisibility(View.VISIBLE);
        UIUtils.animateIn(loginProgressLayout);
    }

    /**
     * Hides the spinner and animates the completion image, relying on showProgress having already
     * made the progress layout visible.
     */
    public void showLoginComplete() {
        progressBarLayout.setVisibility(View.GONE);
        UIUtils.animateCompletion(loginCompleteImage);
    }

    public void showProcessingError() {
        showError(StringUtils.getString(activity,R.string.error_processing_facebook_login_request));
    }

    /**
     * Brings the cancel text back so the user can leave after a failure; the login button's
     * visibility is left as it is.
     */
    public void showError(String errorMsg) {
        UIUtils.animateIn(cancelText);
        cancelText.setVisibility(View.VISIBLE);
        UIUtils.animateIn(errorText);
        errorText.setText(errorMsg);
    }

    /**
     * Reverses showProgress: hides the cancel text, shows the login button again and removes the
     * progress layout.
     */
    public void showLoginForm() {
        UIUtils.animateOut(cancelText);
        cancelText.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
        loginProgressLayout.setVisibility(View.GONE);
        UIUtils.animateIn(loginLayout);
    }
}
