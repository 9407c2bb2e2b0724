/*
 * Presents a card showing trending stories in one of three states (loading, no internet or
 * failure), with retry buttons and a tap action that hands the card to the activity. createView
 * inflates the layout, schedules a frame animation, wires click listeners, then applies the theme,
 * the visible panel and any tenant strings. applyTheme, updateVisibility and applyTenantStrings
 * all look up children of rootView, so they need createView to have run first. The current state
 * lives on the shared TrendingStateCard, and updateState writes it before re-rendering. Each
 * method other than the constructor first asks HanselCrashReporter for a patch keyed by class, a
 * name string and parameter types, and when one is returned the patch runs in place of the body.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.TrendingStateCard;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class TrendingStoriesLoadingCardPresenter extends CardPresenter implements View.OnClickListener
{
    /**
     * rootView and loadMoreView are assigned once in createView; the three state panels are looked
     * up again on every updateVisibility call.
     */
    private View rootView, loadMoreView, loadingView, noInternetView, failureView;
    /**
     * Its State decides which panel updateVisibility shows, and updateState writes to it.
     */
    private TrendingStateCard stateCard;

    public TrendingStoriesLoadingCardPresenter(Card card) {
        // The cast throws ClassCastException if the card passed in is not a TrendingStateCard.
        stateCard = (TrendingStateCard)card;
    }

    @Override
    public void applyTheme() {
        // A non-null patch replaces the whole body; otherwise the theme is applied below.
        Patch patch = HanselCrashReporter.getPatch(TrendingStoriesLoadingCardPresenter.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            // This one flag picks between the dark and light resource in every step that follows.
            boolean dark = preferenceManager.p();
            // The same color value goes to all three titles below.
            int textColor = UIUtils.a(cardActivity, dark ? R.color.lighterGray : R.color.darkerGray );
            // loadMoreView is only set in createView, so calling this earlier throws
            // NullPointerException.
            loadMoreView.setBackgroundResource(dark ? R.drawable.rounded_corners_shadow_black : R.drawable.rounded_corners_shadow_white);

            ((TextView)rootView.findViewById(R.id.tv_load_more_title)).setTextColor(textColor);
            ((TextView)rootView.findViewById(R.id.title_failure)).setTextColor(textColor);
            ((TextView)rootView.findViewById(R.id.title_no_internet)).setTextColor(textColor);

            ImageView imageNoInternet = (ImageView) rootView.findViewById(R.id.image_no_internet);
            ImageView imageFailure = (ImageView)rootView.findViewById(R.id.image_failure);
            // The failure image reuses the no-internet drawable in both modes.
            if(dark){
                imageNoInternet.setImageResource(R.drawable.trending_no_internet_dark);
                imageFailure.setImageResource(R.drawable.trending_no_internet_dark);
            }else {
                imageNoInternet.setImageResource(R.drawable.trending_no_internet);
                imageFailure.setImageResource(R.drawable.trending_no_internet);
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        // If a patch exists, its return value is used as the card view and none of the setup below
        // runs.
        Patch patch = HanselCrashReporter.getPatch(TrendingStoriesLoadingCardPresenter.class, "a", LayoutInflater.class, ViewGroup.class);
        if (patch != null) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{inflater, viewGroup})
                    .toPatchJoinPoint());
        }
        // attachToRoot is false, so the parent only supplies layout params and the caller attaches
        // the returned view.
        rootView = inflater.inflate(R.layout.card_load_trending_stories, viewGroup, false);
        loadMoreView = rootView.findViewById(R.id.rl_card_load_more_trending_stories);

        // The no-argument Handler binds to the calling thread's Looper, so createView must run on
        // a thread that has one; the animation starts about 200 ms later.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Inside the Runnable, getClass() is the anonymous class, so this patch key
                // differs from the presenter's own keys.
                Patch patch = HanselCrashReporter.getPatch(getClass(), "run", null);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint());
                } else {
                    // Loading stories
                    ImageView loadingView = (ImageView) rootView.findViewById(R.id.iv_loading_status);
                    // The cast on the next line needs this resource to be an animation drawable,
                    // or it throws ClassCastException.
                    loadingView.setBackgroundResource(R.drawable.loading_stories_animation);
                    AnimationDrawable frameAnimation = (AnimationDrawable) loadingView.getBackground();
                    frameAnimation.start();
                }
            }
        }, 200);

        // The root, the load-more area and both retry buttons all route their clicks to onClick.
        rootView.setOnClickListener(this);
        loadMoreView.setOnClickListener(this);
        rootView.findViewById(R.id.button_try_again_failure).setOnClickListener(this);
        rootView.findViewById(R.id.button_try_again_no_internet).setOnClickListener(this);
        // Theme, visibility and tenant strings all read children of rootView, so they must follow
        // the inflate above.
        applyTheme();
        updateVisibility();

        Tenant tenant = preferenceManager.F();
        // English keeps the layout's built-in strings; any other tenant has them overwritten.
        if(Tenant.ENGLISH != tenant){
            applyTenantStrings(tenant);
        }
        return rootView;
    }

    public void updateState(TrendingStateCard.State state) {
        Patch patch = HanselCrashReporter.getPatch(TrendingStoriesLoadingCardPresenter.class, "a", TrendingStateCard.State.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{state})
                    .toPatchJoinPoint());
        } else {
            // The state is stored before updateVisibility so that the switch reads the new value.
            stateCard.setState(state);
            updateVisibility();
        }
    }

    public void updateVisibility() {
        Patch patch = HanselCrashReporter.getPatch(TrendingStoriesLoadingCardPresenter.class, "d", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }

        loadingView = rootView.findViewById(R.id.loading_view);
        noInternetView = rootView.findViewById(R.id.no_internet_view);
        failureView = rootView.findViewById(R.id.failure_view);

        // Each case shows exactly one panel and hides the other two. There is no default, so any
        // other State leaves visibilities as they were, and a null state throws
        // NullPointerException.
        switch(stateCard.getState()) {
            case STATE_FAILURE:
                failureView.setVisibility(View.VISIBLE);
                noInternetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            case STATE_NO_INTERNET:
                failureView.setVisibility(View.GONE);
                noInternetView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                failureView.setVisibility(View.GONE);
                noInternetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Patch patch = HanselCrashReporter.getPatch(TrendingStoriesLoadingCardPresenter.class, "onClick", View.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{view})
                    .toPatchJoinPoint());
            return;
        }
        // Both retry buttons share one path, and both tap targets pass this presenter to the
        // activity.
        switch (view.getId()) {
            case R.id.button_try_again_no_internet:
            case R.id.button_try_again_failure:
                retryLoading();
                break;
            case R.id.trending_stories_root:
            case R.id.rl_card_load_more_trending_stories:
                cardActivity.a(this);
                break;
        }
    }

    private void retryLoading() {
        Patch patch = HanselCrashReporter.getPatch(TrendingStoriesLoadingCardPresenter.class, "e", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            // The loading panel shows before Q is called. When the activity is not a HomeActivity,
            // only the state changes.
            updateState(TrendingStateCard.State.STATE_LOADING);
            if (cardActivity instanceof HomeActivity) {
                ((HomeActivity)cardActivity).Q();
            }
        }
    }

    @Override
    public void onSettingsChanged(boolean isNightModeChanged) {
        // Without a patch this does nothing, so a night-mode change does not reapply the theme
        // here.
        Patch patch = HanselCrashReporter.getPatch(TrendingStoriesLoadingCardPresenter.class, "a", boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{isNightModeChanged})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public void onStart() {
        // Without a patch this does nothing.
        Patch patch = HanselCrashReporter.getPatch(TrendingStoriesLoadingCardPresenter.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
    }

    private void applyTenantStrings(Tenant tenant) {
        Patch patch = HanselCrashReporter.getPatch(TrendingStoriesLoadingCardPresenter.class, "a", Tenant.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{tenant})
                    .toPatchJoinPoint());
            return;
        }
        // Each Utilities.a call takes the activity, the tenant, the target TextView and a string
        // resource id.
        TextView loadMoreTitle = rootView.findViewById(R.id.tv_load_more_title);
        TextView loadingSubTitle = rootView.findViewById(R.id.loading_subtitle);

        Utilities.a(cardActivity,tenant,loadMoreTitle, R.string.card_load_more_please_wait);
        Utilities.a(cardActivity,tenant,loadingSubTitle, R.string.card_loading_trending_loading_subtitle);

        TextView noInternetTitle = rootView.findViewById(R.id.title_no_internet);
        TextView noInternetSubTitle = rootView.findViewById(R.id.subtitle_no_internet);
        TextView noInternetTryAgainText = rootView.findViewById(R.id.button_try_again_no_internet);
        Utilities.a(cardActivity,tenant,noInternetTitle, R.string.card_loading_trending_no_internet);
        // The no-internet subtitle reuses the loading subtitle string.
        Utilities.a(cardActivity,tenant,noInternetSubTitle, R.string.card_loading_trending_loading_subtitle);
        Utilities.a(cardActivity,tenant,noInternetTryAgainText, R.string.card_loading_trending_retry);


        TextView failureTitle = rootView.findViewById(R.id.title_failure);
        TextView failureSubTitle = rootView.findViewById(R.id.subtitle_failure);
        TextView failureTryAgainText = rootView.findViewById(R.id.button_try_again_failure);
        Utilities.a(cardActivity,tenant,failureTitle, R.string.card_loading_trending_failure);
        Utilities.a(cardActivity,tenant,failureSubTitle, R.string.card_loading_trending_failure_subtitle);
        // Both retry buttons get the same retry string.
        Utilities.a(cardActivity,tenant,failureTryAgainText, R.string.card_loading_trending_retry);
    }



}
