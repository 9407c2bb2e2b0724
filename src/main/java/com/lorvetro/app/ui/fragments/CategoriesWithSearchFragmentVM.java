/*
 * View model behind the categories and search screen. It drives the HomeActivity it is attached to
 * and calls back into the fragment through its navigator. The setting toggles for HD image, night
 * mode, text size and autoplay write to PreferenceManager, log analytics, and some ask the
 * registered callback to redraw the background. changeTenant, changeRegion and reloadData follow
 * one shared order: drop tracked subscriptions, save reads, clear and refresh tags, reset tenant
 * preferences, refresh the activity and reload content. setupOverScroll builds a bounce decorator
 * on the fragment's scroll view, plus listeners that arm a pull-down gesture and report its
 * offset.
 */
package com.lorvetro.app.ui.fragments;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.databinding.ObservableBoolean;

import com.lorvetro.app.ads.FullPageAdsManager;
import com.lorvetro.app.ads.StackAdsManager;
import com.lorvetro.app.ads.TopAdsManager;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.common.RxBus;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.data.source.GlobalDataRepository;
import com.lorvetro.app.data.source.NewsCardDataRepository;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.database.dao.LiveCard;
import com.lorvetro.app.liveScore.LiveScoreManager;
import com.lorvetro.app.models.CategoryData;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.animation.NestedScrollViewOverScrollDecorAdapter;
import com.lorvetro.app.ui.base.BaseFragmentVM;
import com.lorvetro.app.utils.ImageUtils;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

public class CategoriesWithSearchFragmentVM extends BaseFragmentVM<CategoriesWithSearchFragmentNavigator> {

    /**
     * When this is false, resetOverScroll does nothing.
     */
    public final ObservableBoolean categoriesVisible = new ObservableBoolean();
    @Inject
    SearchDataRepository searchDataRepository;
    @Inject
    PreferenceManager preferenceManager;
    @Inject
    RxBus rxBus;
    @Inject
    LiveScoreManager liveScoreManager;
    @Inject
    ImageUtils imageUtils;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    FullPageAdsManager fullPageAdsManager;
    @Inject
    StackAdsManager stackAdsManager;
    @Inject
    TopAdsManager topAdsManager;
    @Inject
    UserDataRepository userDataRepository;
    @Inject
    GlobalDataRepository globalDataRepository;
    @Inject
    NewsCardDataRepository newsCardDataRepository;
    @Inject
    ReadDataRepository readDataRepository;
    /**
     * Gates onOverScrolled. onAttached and an idle state reached after a drag-then-bounce both set
     * it to true. The update listener clears it for every offset that does not qualify.
     */
    boolean overscrollArmed;
    AnimatorSet animatorSet;
    CloseCategoriesCallback closeCallback;
    HorizontalScrollChangeCallback horizontalScrollCallback;
    UpdateBackgroundCallBack updateBackgroundCallback;
    /**
     * These listeners are kept so that restoreOverScrollListeners can attach them again after
     * clearOverScrollListeners removes them.
     */
    private IOverScrollStateListener stateListener;
    private IOverScrollUpdateListener updateListener;
    private VerticalOverScrollBounceEffectDecorator overScrollDecor;
    /**
     * Holds the last value given to setExpanded, and onStop2 sends it to the callback again.
     */
    boolean isExpanded = true;
    /**
     * Records whether the latest bounce-back started from a drag on the start side.
     */
    boolean wasDragged = false;

    public CategoriesWithSearchFragmentVM(CategoriesWithSearchFragmentNavigator data, Context context, Activity activity) {
        super(data, context, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onStop2() {
        super.onStop2();
        // The stored expansion state is sent to the horizontal scroll callback again when the
        // screen stops.
        setExpanded(isExpanded);
    }

    /**
     * Opening the category feed waits 200 ms. The method always returns true, even when the
     * activity is not a HomeActivity and nothing is scheduled.
     */
    public boolean onCategorySelected(CategoryData categoryData) {
        if (activity instanceof HomeActivity) {
            HomeActivity homeActivity = ((HomeActivity) this.activity);

            // A Handler with no Looper argument binds to the calling thread's Looper, so this must
            // be called on a thread that has one, such as the main thread.
            Handler homeHandle = new Handler();
            homeHandle.postDelayed(() -> homeActivity.openCategoryFeed(categoryData.getCategory(), true), 200);
        }
        return true;
    }

    /**
     * Despite the name, this asks the navigator to open district selection.
     */
    public void onCloseClicked() {
        data.openDistrictSelection();
    }

    /**
     * The preference is read first and then flipped. Example: off becomes on, which sends the on
     * event and redraws the background. On becomes off, which sends the off event with no redraw.
     */
    public void toggleHdImage() {
        boolean isHdImageOn = preferenceManager.isHdImagePreferenceEnabled();
        preferenceManager.setHdImagePreference(!isHdImageOn);
        if (!isHdImageOn) {
            analyticsManager.sendHdImageOn();
        } else {
            analyticsManager.sendHdImageOff();
        }

        if (!isHdImageOn) {
            notifyBackgroundUpdate();
        }
    }

    public void changeTenant(Tenant tenant) {
        // Clearing first cancels live-card loads that are still running for the old tenant before
        // any state changes. saveAllReads is subscribed without tracking, so this clear does not
        // cancel it.
        disposables.clear();
        readDataRepository.saveAllReads().subscribe();
        // The activity must be a HomeActivity, or this cast throws.
        HomeActivity homeActivity = (HomeActivity) activity;
        HomeActivityViewModel homeActivityViewModel = (HomeActivityViewModel) homeActivity.getViewModel();
        NewsTag tag = homeActivityViewModel.getCategory().getTag();
        Tenant currentTenant = preferenceManager.getTenant();
        Region currentRegion = preferenceManager.getIndiaRegion();
        preferenceManager.getCurrentDistrict();
        // The active tag is saved against the tenant and region being left, before either
        // preference is overwritten.
        preferenceManager.setLastActiveTag(tag, currentTenant, currentRegion);
        homeActivityViewModel.clearFeedCache();
        // Tags are cleared and refreshed for the new tenant but with the region read above, while
        // the tenant preference still holds the old value.
        globalDataRepository.clearAllTags(tenant, currentRegion);
        newsCardDataRepository.updateLastSyncTime();
        globalDataRepository.refreshAll(tenant, currentRegion);
        homeActivityViewModel.resetTenantPreferences();
        // The tenant is stored only after the repositories were refreshed for it. The region is
        // written back unchanged, with the value from getIndiaRegion.
        preferenceManager.setTenant(tenant);
        preferenceManager.setRegion(currentRegion);
        homeActivity.refreshAllState();
        fullPageAdsManager.reloadAds();
        stackAdsManager.onConfigChanged();
        topAdsManager.onConfigChanged();
        // Content is reloaded and then flagged as changed. Both follow the activity refresh and
        // the ad manager updates, so the reload sees the new tenant.
        data.reloadContent();
        data.notifyDataChanged();
        analyticsManager.sendLanguageChanged(tenant);
        // After every tenant change, a sync config event is posted with both flags set to true.
        rxBus.post(new ConfigDataRepository.SyncConfigEvent(true, true));

    }

    /**
     * Flips night mode, then refreshes the theme before reloading content. The background redraw
     * always happens, whichever way the toggle went.
     */
    public void toggleOtherSetting() {
        boolean isNightModeOn = preferenceManager.isNightMode();
        preferenceManager.setNightMode(!isNightModeOn);
        if (!isNightModeOn) {
            analyticsManager.sendNightModeOn();
        } else {
            analyticsManager.sendNightModeOff();
        }
        data.refreshTheme();
        data.reloadContent();
        notifyBackgroundUpdate();
    }

    /**
     * Same order as changeTenant, with the tenant kept and the new region used. It also marks the
     * region as chosen, and it neither clears the feed cache nor calls notifyDataChanged.
     */
    public void changeRegion(Region region) {
        disposables.clear();
        readDataRepository.saveAllReads().subscribe();
        HomeActivity homeActivity = (HomeActivity) activity;
        HomeActivityViewModel homeActivityViewModel = (HomeActivityViewModel) homeActivity.getViewModel();
        NewsTag tag = homeActivityViewModel.getCategory().getTag();
        Tenant tenant = preferenceManager.getTenant();
        Region currentRegion = preferenceManager.getIndiaRegion();
        preferenceManager.setLastActiveTag(tag, tenant, currentRegion);
        globalDataRepository.clearAllTags(tenant, region);
        newsCardDataRepository.updateLastSyncTime();
        globalDataRepository.refreshAll(tenant, region);
        homeActivityViewModel.resetTenantPreferences();
        preferenceManager.setTenant(tenant);
        preferenceManager.setRegion(region);
        preferenceManager.setRegionSet(true);
        homeActivity.refreshAllState();
        fullPageAdsManager.reloadAds();
        stackAdsManager.onConfigChanged();
        topAdsManager.onConfigChanged();
        data.reloadContent();
        analyticsManager.sendRegionChanged(region);
        rxBus.post(new ConfigDataRepository.SyncConfigEvent(true, true));

    }


    /**
     * Detaches both listeners but keeps them stored. This has an effect only once setupOverScroll
     * has created the decorator.
     */
    void clearOverScrollListeners() {
        if (overScrollDecor != null) {
            overScrollDecor.setOverScrollStateListener(null);
            overScrollDecor.setOverScrollUpdateListener(null);
        }
    }

    /**
     * Refreshes tags for the stored tenant and region. Unlike changeTenant and changeRegion, it
     * writes no preferences, leaves the ads alone and posts no bus event.
     */
    public void reloadData() {
        disposables.clear();
        readDataRepository.saveAllReads().subscribe();
        HomeActivity homeActivity = (HomeActivity) activity;
        HomeActivityViewModel homeActivityViewModel = (HomeActivityViewModel) homeActivity.getViewModel();
        Tenant currentTenant = preferenceManager.getTenant();
        Region currentRegion = preferenceManager.getIndiaRegion();
        globalDataRepository.clearAllTags(currentTenant, currentRegion);
        newsCardDataRepository.updateLastSyncTime();
        globalDataRepository.refreshAll(currentTenant, currentRegion);
        homeActivityViewModel.resetTenantPreferences();
        homeActivity.refreshAllState();
        data.reloadContent();

    }

    /**
     * This is where the stored listeners are attached to the decorator. setupOverScroll only
     * creates them, so they have no effect until this runs.
     */
    void restoreOverScrollListeners() {
        if (overScrollDecor != null) {
            overScrollDecor.setOverScrollStateListener(stateListener);
            overScrollDecor.setOverScrollUpdateListener(updateListener);
        }
    }

    /**
     * Both showHomeBar and restoreHomeBar show the bottom bar. Each needs a HomeActivity, or the
     * cast throws.
     */
    public void showHomeBar() {
        HomeActivity homeActivity = ((HomeActivity) activity);
        homeActivity.showBottomBar(true);
    }

    /**
     * Despite the name, this only calls setFullStoryVisible(false) on the activity.
     */
    public void hideHomeBar() {
        HomeActivity homeActivity = ((HomeActivity) activity);
        homeActivity.setFullStoryVisible(false);
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread. The subscription is tracked, so
     * the disposables.clear() in the tenant, region and reload paths cancels it. Errors and
     * completion are ignored, so a failed load never calls setLiveCards.
     */
    void loadLiveCards(Tenant tenant) {
        addDisposable(searchDataRepository.getHeaderAndLiveCards(tenant)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<LiveCard>>() {
                    @Override
                    public void onNext(List<LiveCard> liveCards) {
                        final boolean isPuzzleEnable = preferenceManager.isPuzzleEnabled();
                        final boolean isQuoteEnable = preferenceManager.isQuoteEnabled();
                        // Looping over a copy lets cards be removed from the original list without
                        // a ConcurrentModificationException. The original list has to be mutable.
                        final List<LiveCard> liveCardList = new ArrayList<>(liveCards);
                        for (LiveCard card : liveCardList) {
                            // Every card must have a non-null id. Example: ids [news, puzzle,
                            // quote] with puzzles off and quotes on leaves [news, quote].
                            if (card.getCardId().equals("puzzle") && !isPuzzleEnable) {
                                liveCards.remove(card);
                            }
                            if (card.getCardId().equals("quote") && !isQuoteEnable) {
                                liveCards.remove(card);
                            }
                        }
                        data.setLiveCards(liveCards);

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * A zero offset is reported only while categories are visible.
     */
    public void resetOverScroll() {
        if (categoriesVisible.get()) {
            data.onOverScrolled(0);
        }
    }

    /**
     * Stores the autoplay position and logs it with the source "settings".
     */
    public void saveSetting(int position) {
        preferenceManager.setAutoplayPreference(position);
        analyticsManager.sendAutoplayPreferenceChanged(position, "settings");
    }

    public void setCloseCategoriesCallback(CloseCategoriesCallback closeCategoriesCallback) {
        this.closeCallback = closeCategoriesCallback;
    }

    public void setHorizontalScrollCallback(HorizontalScrollChangeCallback callback) {
        horizontalScrollCallback = callback;
    }

    /**
     * The callback is optional. Without it, only the field changes.
     */
    void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
        if (horizontalScrollCallback != null) {
            horizontalScrollCallback.onExpansionChanged(expanded);
        }
    }

    /**
     * Despite the name, this stores the value as the text size preference and logs it as a text
     * size change before redrawing the background.
     */
    public void updateSortOption(int sortOption, String source) {
        preferenceManager.setTextSizePreference(sortOption);
        analyticsManager.sendTextSizeChanged(sortOption, source);
        notifyBackgroundUpdate();

    }

    public void setUpdateBackgroundCallback(
            UpdateBackgroundCallBack updateBackgroundCallback) {
        this.updateBackgroundCallback = updateBackgroundCallback;
    }

    /**
     * Call this after the fragment can return its scroll view. Each call builds a new decorator
     * and new listeners that replace the stored ones.
     */
    void setupOverScroll() {
        NestedScrollViewOverScrollDecorAdapter adapter = new NestedScrollViewOverScrollDecorAdapter(data.getScrollView());

        overScrollDecor = new VerticalOverScrollBounceEffectDecorator(adapter, 3f, 1f, -5f);

        // Any offset above 150 on the English tenant triggers onOverScrolled, but only while
        // armed. Every other offset disarms. Example: armed, English, offset 200 calls
        // onOverScrolled(200). An offset of 100, 0 or -20 sets overscrollArmed to false.
        updateListener = (decor, state, offset) -> {
            if (offset > 0 && offset > 150f && overscrollArmed && Tenant.ENGLISH == preferenceManager.getTenant()) {
                data.onOverScrolled(offset);
            } else if (offset < 0) {
                overscrollArmed = false;
            } else {
                overscrollArmed = false;
            }
        };

        // Arms the overscroll action only after a drag from the start side has bounced back to idle
        stateListener = (decor, oldState, newState) -> {
            if (newState == IOverScrollState.STATE_IDLE) {
                if (oldState == IOverScrollState.STATE_BOUNCE_BACK && wasDragged) {
                    overscrollArmed = true;
                } else {
                    overscrollArmed = false;
                }
            } else if (newState == IOverScrollState.STATE_BOUNCE_BACK) {
                // wasDragged is true only when bounce-back follows directly from a start-side
                // drag. Any other entry into bounce-back clears it, and other states leave both
                // flags unchanged.
                if (oldState == IOverScrollState.STATE_DRAG_START_SIDE) {
                    wasDragged = true;
                } else {
                    wasDragged = false;
                }
            }

        };
    }

    public void restoreHomeBar() {
        HomeActivity homeActivity = (HomeActivity) activity;
        homeActivity.showBottomBar(true);

    }

    /**
     * No null check here. setUpdateBackgroundCallback must run before any toggle, text size change
     * or night mode switch reaches this.
     */
    public void notifyBackgroundUpdate() {
        updateBackgroundCallback.onUpdateBackground();
    }

    /**
     * Declares no methods. Instances are only stored by setCloseCategoriesCallback.
     */
    public interface CloseCategoriesCallback {
    }

    public interface HorizontalScrollChangeCallback {
        void onExpansionChanged(boolean expanded);
    }

    public interface UpdateBackgroundCallBack {
        void onUpdateBackground();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Arming on attach lets the first qualifying pull work without a prior drag and bounce.
        overscrollArmed = true;
    }
}
