/*
 * Runs the onboarding cards shown in the home screen. It reads per-tenant card config held by the
 * home activity's view model. It loads location, district and topic data from the repositories on
 * an IO thread and hands each result to the navigator (data) on the main thread. Login, tag saving
 * and analytics calls are thin wrappers over the auth helper, the relevancy and user repositories
 * and the analytics manager. Most lookups cast the activity to HomeActivity, so those methods
 * assume the card lives in a HomeActivity.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.content.Intent;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableField;

import com.solnotra.sdk.auth.AuthActivity;
import com.solnotra.sdk.auth.domain.AuthSDK;
import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.ReadDataRepository;
import com.lorvetro.app.data.source.RelevancyDataRepository;
import com.lorvetro.app.data.source.SearchDataRepository;
import com.lorvetro.app.data.source.UserDataRepository;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.models.cards.LoadMoreCard;
import com.lorvetro.app.models.cards.OnboardingCard;
import com.lorvetro.app.network.models.districts.DistrictNetwork;
import com.lorvetro.app.network.models.districts.SearchDistrictRequest;
import com.lorvetro.app.network.models.districts.SearchDistrictResponse;
import com.lorvetro.app.network.models.news.ReadNewsRequest;
import com.lorvetro.app.network.models.onboarding.OnboardingUspData;
import com.lorvetro.app.network.models.onboarding.TopicData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.CardData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingCardData;
import com.lorvetro.app.network.models.onboarding.onboardingconfig.UspCard;
import com.lorvetro.app.network.models.user_service.FeaturesRequest;
import com.lorvetro.app.network.models.user_service.OnboardingFeaturesRequest;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityNavigator;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.base.BaseViewModel;
import com.lorvetro.app.utils.AuthHelper;
import com.lorvetro.app.utils.FirebaseUserUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The navigator type is what this.data holds, so every display step here goes through
 * OnboardingCardViewNavigator.
 */
public class OnboardingCardViewModel extends CardViewModel<OnboardingCardViewNavigator> {

    public AnalyticsManager analyticsManager;
    ReadDataRepository readDataRepository;
    /**
     * Passed as the page size of each district search in loadDistricts.
     */
    final int pageSize = 20;
    /**
     * Stores whether user has made a choice
     */
    public boolean tenantChosen = false;
    /**
     * On Boarding language selected by user.
     */
    public String selectedLanguage = null;
    /**
     * Set by both updateTenant and setTenant; only setTenant also marks tenantChosen.
     */
    private final ObservableField<Tenant> tenantField = new ObservableField<>();
    public final ObservableField<String> tenantNameField = new ObservableField<>();
    public final ObservableField<LoadMoreCard.State> loadState = new ObservableField<>(LoadMoreCard.State.STATE_LOADING);
    public final ObservableField<Boolean> isBusy = new ObservableField<>(false);
    /**
     * Seeded in the constructor from the stored time-spend interval preference.
     */
    public final ObservableField<Integer> onboardingState = new ObservableField<>();
    public final ObservableField<Region> selectedRegion = new ObservableField<>();
    public ObservableField<Boolean> showProgress = new ObservableField<>(false);
    /** The manual location list shows in place of the location prompt; back on its first step hides it. */
    public final ObservableField<Boolean> locationScreenVisible = new ObservableField<>(false);
    UserDataRepository userDataRepository;
    SearchDataRepository searchDataRepository;
    RelevancyDataRepository relevancyDataRepository;
    /**
     * Latitude and longitude go straight into the district search request, so they must be set
     * before loadDistricts runs.
     */
    public Double latitude;
    public Double longitude;

    public OnboardingCardViewModel(OnboardingCardViewNavigator mNavigator, CardActivity context) {
        super(mNavigator, context);
        // Injection must run before any repository or analytics call is made; the next line
        // already reads preferenceManager, which is not declared in this class.
        InShortsApp.getInstance().getAppComponent().inject(this);
        onboardingState.set(preferenceManager.getOnboardingTimeSpendInterval());
    }

    private int position = 0;
    private List pendingItems = new ArrayList();
    /**
     * Maps tag name to tag type; filled by cacheTagValues.
     */
    Map tagValues = new HashMap();
    /**
     * saveTags reads each value as a Pair with a RelevancyTypes first and a RelevancyTag second;
     * any other value type fails the casts there.
     */
    Map relevancyPairs = new HashMap();
    List cardsList = new ArrayList();

    public void onLanguageLogin() {
        requireLogin(AuthHelper.firebaseOptions, true, "Language Card");
        trackEvent("language_card_login");
    }

    /**
     * If a user is already logged in, only a toast is shown and no login flow starts. Otherwise
     * the auth helper gets the provider list, onboarding flag and event source. Its callback opens
     * AuthActivity for a result under request code 123, but only once the auth SDK reports it is
     * built.
     */
    private void requireLogin(List loginProviders, boolean isOnboarding, String eventSource) {
        if (FirebaseUserUtils.isLoggedIn()) {
            UIUtils.showTenantToast(this.context, R.string.I3, 0);
            return;
        }
        AuthHelper.startLoginWithConfig(this.context, loginProviders, null, null, null, eventSource, new Runnable() {
            @Override
            public final void run() {
                if (AuthSDK.Companion.isBuilt()) {
                    activity.startActivityForResult(new Intent(activity, AuthActivity.class), 123);
                }
            }
        }, isOnboarding);
    }

    // Collects every selection of `size` items from `items`, keeping their order, into `result`.
    private void combine(List items, List result, int size, int depth, OnboardingUspData[] current, int start) {
        int count = items.size();
        // A full selection is stored as a clone, because later branches overwrite the same array
        // and Arrays.asList wraps it without copying; without the clone every stored list would
        // show the last selection.
        if (depth == size) {
            result.add(Arrays.asList(current.clone()));
            return;
        } else if (start >= count) {
            return;
        } else {
            // Takes the item at start for this depth, then the second call skips it. Taking it
            // first orders the output by index. For 5 items and size 3 the order is {0,1,2},
            // {0,1,3}, {0,1,4}, {0,2,3} and so on up to {2,3,4}, ten sets in all.
            current[depth] = (OnboardingUspData) items.get(start);
            combine(items, result, size, depth + 1, current, start + 1);
            combine(items, result, size, depth, current, start + 1);
        }
    }

    /**
     * Builds the config map key as cardName, an underscore and the stored tenant's language code,
     * falling back to English's code when no tenant is stored; every getOnboardingCardData lookup
     * uses this key.
     */
    private String keyForTenant(String cardName) {
        Tenant tenant = this.preferenceManager.getTenant();
        if (tenant != null) {
            cardName = cardName + "_" + tenant.getLanguageCode();
        } else {
            cardName = cardName + "_" + Tenant.ENGLISH.getLanguageCode();
        }
        return cardName;
    }

    /**
     * Looks up the stored tags for the given names in the current tenant and marks every found tag
     * GREEN, one copy per id through nCopies. It then replaces the saved relevancy tags with that
     * set. On success it shows the saved message; a failure in the lookup or the replace is logged
     * and shown as a tag update error. The subscription is kept through addDisposable.
     */
    public void updateTopicTags(Set set) {
        ArrayList<String> list = new ArrayList(set);
        Tenant tenant = this.preferenceManager.getTenant();
        this.addDisposable(this.relevancyDataRepository.queryTags(list, tenant).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(tags -> {
            List ids = tags.stream().map(RelevancyTag::getId).collect(Collectors.toList());
            List types = Collections.nCopies(ids.size(), RelevancyTypes.GREEN);
            return this.relevancyDataRepository.replaceTags(ids, types);
        }).subscribe(() -> this.data.showTopicsSaved(), error -> {
            LogUtils.logErrorWithThrowable("OnboardingCardViewModel", "Error updating topic tags", error);
            this.data.showTagUpdateError();
        }));
    }

    public void onHomeClicked() {
        this.data.navigateHome();
    }

    /**
     * Shows progress, then loads location cards only when the home view model holds no cards yet;
     * when cards are already present it returns without loading anything.
     */
    public void onManualLocationClicked() {
        trackEvent("manualLocationButton");
        showProgress.set(true);
        List selectedCards = getSelectedCards();
        if (selectedCards != null && selectedCards.size() != 0) {
            return;
        }
        loadCards(false);
    }

    /**
     * The location prompt's manual choice (hidden when the config forces the permission): the
     * location list shows in place of the prompt.
     */
    public void onSecondaryButtonClick() {
        locationScreenVisible.set(true);
        onManualLocationClicked();
    }

    public void trackEvent(String buttonName) {
        analyticsManager.sendButtonClickedSimple(buttonName);
    }

    void trackNewUserCheck(String exprName, String exprText) {
        analyticsManager.sendNewUserJourneyStarted(exprName, OnboardingCard.Type.NEW_USER_CHECK, exprText);
    }

    public void trackContinue() {
        analyticsManager.sendLanguageCardLoginVisible();
    }

    public void trackOnboardingTopics(List list) {
        analyticsManager.sendLoginScreenView(list, "Onboarding");
    }

    public void trackLanguage(String onboardingType) {
        analyticsManager.sendOnboardingSkipVisible(onboardingType);
    }

    /**
     * Sends the journey-started event only when the new user journey is enabled for the stored
     * tenant, tagging it with that tenant's selected experiment.
     */
    void trackLanguageCard() {
        if (this.preferenceManager.isNewUserJourneyEnabled(this.preferenceManager.getTenant())) {
            analyticsManager.sendNewUserJourneyStarted(this.preferenceManager.getSelectedOnboardingExperiment(this.preferenceManager.getTenant()), OnboardingCard.Type.LANGUAGE, null);
        }
    }

    public void trackUspClick(OnboardingUspData onboardingUspData) {
        analyticsManager.sendUspSwiped(onboardingUspData.getId(), onboardingUspData.getTitle());
    }

    /**
     * Scans every onboarding config entry held by the home view model for one whose own card name
     * is LANGUAGE, matching on that name and not on the tenant-suffixed key. It copies the first
     * language marked selected into selectedLanguage and stops there. If the activity is not a
     * HomeActivity, or no entry or selected language is found, selectedLanguage keeps its previous
     * value.
     */
    public void findSelectedLanguage() {
        CardData cardData;
        if (this.activity instanceof HomeActivity) {
            for (OnboardingCardData onboardingCardData : (Collection<OnboardingCardData>) ((HomeActivityViewModel) ((HomeActivity) this.activity).getViewModel()).cardDataManager.getOnboardingCardDataMap().values()) {
                if (onboardingCardData != null && "LANGUAGE".equals(onboardingCardData.getCardName()) && (cardData = onboardingCardData.getCardData()) != null && cardData.getLanguageDataList() != null) {
                    Iterator<CardData.LanguageData> iterator = cardData.getLanguageDataList().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            CardData.LanguageData languageData = iterator.next();
                            if (languageData.getIsSelected()) {
                                this.selectedLanguage = languageData.getLanguage();
                                return;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows a tenant set for the user (the region card forces ENGLISH outside INDIA), so unlike
     * setTenant it does not count as a choice.
     */
    public void updateTenant(Tenant tenant) {
        tenantField.set(tenant);
    }

    public void setTenant(Tenant tenant) {
        tenantField.set(tenant);
        tenantChosen = true;
    }

    /**
     * Adds the whole list as one element of the home view model's card list. Each element of
     * getSelectedCards is therefore itself a list, which is what loadCards expects when it casts
     * elements to List.
     */
    public void addCards(List list) {
        getSelectedCards().add(list);
    }

    /**
     * Only asks the home activity for notification permission; nothing else is refreshed here.
     */
    public void refreshHomeActivity() {
        ((HomeActivity) activity).requestNotificationPermission();
    }

    /**
     * Replaces each URLSpan with a ClickableSpan over the same range and flags. The wrapper still
     * opens the link through the original span, then sends the terms or privacy event with the
     * given source when the link is one of those two; other links only open. The original span is
     * then removed, so only the wrapper remains on that range.
     */
    public void makeLinksClickable(Spannable spannable, final String source) {
        for (final URLSpan urlSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    urlSpan.onClick(view);
                    String url = urlSpan.getURL();
                    url.getClass();
                    switch (url) {
                        case "http://app.example/android/tnc":
                            analyticsManager.sendOpenTnc(source);
                            break;
                        case "http://app.example/android/privacy":
                            analyticsManager.sendOpenPrivacy(source);
                            break;
                    }
                }
            }, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), spannable.getSpanFlags(urlSpan));
            spannable.removeSpan(urlSpan);
        }
    }

    /**
     * With no stored cards, fetches the preferred districts for the stored tenant, and a null or
     * empty result is passed on as null. With cards present, the element at the current card
     * version is shown, or element 0 when the version is out of range: for 2 stored lists and
     * version 2, list 0 is shown. On a fetch error, a non-silent call hides progress and shows a
     * message, while a silent call changes nothing.
     */
    public void loadCards(boolean silent) {
        List selectedCards = getSelectedCards();
        if (selectedCards == null || selectedCards.size() == 0) {
            this.searchDataRepository.fetchPreferredDistricts(this.preferenceManager.getTenant()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> {
                List districts = (List) result;
                if (districts != null && districts.size() != 0) {
                    data.showLocationCards(districts);
                } else {
                    data.showLocationCards(null);
                }
            }).doOnError(error -> {
                if (!silent) {
                    showProgress.set(false);
                    activity.showMessage(Utilities.getTenantString(context, preferenceManager.getTenant(), R.string.B3));
                }
            }).subscribe();
        } else if (selectedCards.size() <= getCurrentIndex()) {
            this.data.showLocationCards((List) selectedCards.get(0));
        } else {
            this.data.showLocationCards((List) selectedCards.get(getCurrentIndex()));
        }
    }

    /**
     * Forwards to the home view model; the cast assumes the activity is a HomeActivity.
     */
    public void setCardPosition(int position) {
        ((HomeActivityViewModel) ((HomeActivity) activity).getViewModel()).setCardPosition(position);
    }

    /**
     * Uses the LOGIN config's USP cards for the current tenant whenever that list exists, even if
     * it is empty. Otherwise it returns two built-in entries whose image field holds a drawable
     * resource id as a string and whose texts are resolved for the stored tenant.
     */
    public List getLoginUspList() {
        ArrayList arrayList = new ArrayList();
        OnboardingCardData onboardingCardData = getOnboardingCardData("LOGIN");
        if (onboardingCardData != null && onboardingCardData.getUspCards() != null) {
            for (UspCard uspCard : onboardingCardData.getUspCards()) {
                arrayList.add(new OnboardingUspData(uspCard.getId(), uspCard.getImage(), uspCard.getTitle(), uspCard.getDescription()));
            }
            return arrayList;
        }
        arrayList.add(new OnboardingUspData("60WORDS", Integer.toString(R.drawable.M4), Utilities.getTenantString(this.context, this.preferenceManager.getTenant(), R.string.c), Utilities.getTenantString(this.context, this.preferenceManager.getTenant(), R.string.a)));
        arrayList.add(new OnboardingUspData("PUBLISHERS", Integer.toString(R.drawable.N4), Utilities.getTenantString(this.context, this.preferenceManager.getTenant(), R.string.d), Utilities.getTenantString(this.context, this.preferenceManager.getTenant(), R.string.b)));
        return arrayList;
    }

    public void showPage(int index) {
        this.data.showPageAt(index);
    }

    public void selectTimeSpendOption(int position) {
        this.data.onTimeSpendSelected(position);
    }

    /**
     * Returns null when the current tenant has no config or no card data for this card.
     */
    public String getButtonTitle(String cardName) {
        OnboardingCardData onboardingCardData = getOnboardingCardData(cardName);
        if (onboardingCardData != null && onboardingCardData.getCardData() != null) {
            return onboardingCardData.getCardData().getButtonTitle();
        }
        return null;
    }

    /**
     * Requests notification permission through the home navigator only when the activity is a
     * HomeActivity with a non-null view model; otherwise it does nothing.
     */
    public void showNotificationPrompt() {
        BaseViewModel baseViewModel;
        if ((activity instanceof HomeActivity) && (baseViewModel = (HomeActivityViewModel) ((HomeActivity) activity).getViewModel()) != null) {
            ((HomeActivityNavigator) baseViewModel.getData()).requestNotificationPermission();
        }
    }

    public CardData getCardData(String cardName) {
        OnboardingCardData onboardingCardData = getOnboardingCardData(cardName);
        if (onboardingCardData != null) {
            return onboardingCardData.getCardData();
        }
        return null;
    }

    public void loginWithProvider(String eventSource) {
        requireLogin(AuthHelper.allOptions, true, eventSource);
    }

    /**
     * The home view model's card list: addCards appends to it and loadCards reads it.
     */
    public List getSelectedCards() {
        return ((HomeActivityViewModel) ((HomeActivity) activity).getViewModel()).getCardList();
    }

    public void closeCard() {
        data.hideLoading();
    }

    /**
     * The home view model's card version serves as the index into getSelectedCards.
     */
    public int getCurrentIndex() {
        return ((HomeActivityViewModel) ((HomeActivity) activity).getViewModel()).getCardVersion();
    }

    /**
     * Sends each topic's label and tag as onboarding features. The saved message is shown at once
     * without waiting for the request, and a failure of the request is only logged.
     */
    public void saveTopicFeatures(List list) {
        ArrayList arrayList = new ArrayList();
        for (TopicData topicData : (List<TopicData>) list) {
            arrayList.add(new FeaturesRequest(topicData.getLabel(), topicData.getTag()));
        }
        this.userDataRepository.updateOnboardingFeatures(new OnboardingFeaturesRequest("onboarding", arrayList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::ignoreResult, error -> LogUtils.logErrorWithThrowable("OnboardingCardViewModel", "Error updating onboarding features", error));
        data.showTopicsSaved();
    }

    public List getLoginProviders() {
        return getLoginProviderList("LOGIN");
    }

    /**
     * Never returns null: a missing config, missing card data or missing option list each give a
     * new empty list.
     */
    public List getLoginProviderList(String cardName) {
        OnboardingCardData onboardingCardData = getOnboardingCardData(cardName);
        if (onboardingCardData != null && onboardingCardData.getCardData() != null) {
            CardData cardData = onboardingCardData.getCardData();
            List loginProviderList = cardData.getLoginOptions();
            if (loginProviderList != null) {
                return loginProviderList;
            }
        }
        return new ArrayList();
    }

    /**
     * Splits each relevancyPairs value into type and tag in parallel lists, so index i of types
     * matches index i of tags, and sends the names and type values to analytics. It then replaces
     * the saved tags. On completion the tags are synced with reason ONBOARDING before
     * onSaveSuccess, since the two doOnComplete steps run in the order they are attached. An error
     * is logged and shown. The map's iteration order decides the list order.
     */
    public void saveTags() {
        ArrayList arrayList = new ArrayList(this.relevancyPairs.values());
        List tags = new ArrayList();
        List types = new ArrayList();
        for (Pair pair : (List<Pair>) arrayList) {
            types.add((RelevancyTypes) pair.first);
            tags.add((RelevancyTag) pair.second);
        }
        ArrayList names = new ArrayList();
        ArrayList values = new ArrayList();
        ArrayList idList = new ArrayList();
        for (int i = 0; i < tags.size(); i++) {
            RelevancyTag relevancyTag = (RelevancyTag) tags.get(i);
            names.add(relevancyTag.getName());
            values.add(((RelevancyTypes) types.get(i)).getValue());
            idList.add(relevancyTag.getId());
        }
        analyticsManager.sendRelevancySaveButtonClicked(names, values, "ONBOARDING");
        this.relevancyDataRepository.replaceTags(idList, types).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> userDataRepository.syncTagsWithReason("ONBOARDING")).doOnError(error -> {
            LogUtils.logErrorWithThrowable("OnboardingCardViewModel", "error updating tags using save button", error);
            data.showError("Error updating tags");
        }).doOnComplete(() -> data.onSaveSuccess()).subscribe(() -> { }, error -> { });
    }

    /**
     * Looks up config through the tenant-suffixed key from keyForTenant and returns null when that
     * key is absent.
     */
    public OnboardingCardData getOnboardingCardData(String cardName) {
        Map cardsMap = ((HomeActivityViewModel) ((HomeActivity) activity).getViewModel()).cardDataManager.getOnboardingCardDataMap();
        String key = keyForTenant(cardName);
        OnboardingCardData onboardingCardData = null;
        if (cardsMap.containsKey(key)) {
            onboardingCardData = (OnboardingCardData) cardsMap.get(key);
        }
        return onboardingCardData;
    }

    public void selectUsa() {
        this.data.selectRegion(Region.USA);
    }

    public List getLoginUspCards() {
        return getUspCards("LOGIN");
    }

    /**
     * Remote USP cards for the tenant take precedence: all are returned and logged as fetched
     * remotely. For LOGIN without remote cards, five built-in cards give ten 3-card sets through
     * combine, and the device bucket modulo 10 picks one. For example, bucket 13 gives set 3, the
     * cards at positions 0, 2 and 3. Any other card name without config gets an empty list and no
     * analytics event.
     */
    public List getUspCards(String cardName) {
        ArrayList arrayList = new ArrayList();
        List idList = new ArrayList();
        List titleList = new ArrayList();
        OnboardingCardData onboardingCardData = getOnboardingCardData(cardName);
        if (onboardingCardData != null && onboardingCardData.getUspCards() != null) {
            for (UspCard uspCard : onboardingCardData.getUspCards()) {
                arrayList.add(new OnboardingUspData(uspCard.getId(), uspCard.getImage(), uspCard.getTitle(), uspCard.getDescription()));
            }
            for (OnboardingUspData uspData : (List<OnboardingUspData>) arrayList) {
                idList.add(uspData.getId());
                titleList.add(uspData.getTitle());
            }
            analyticsManager.sendUspSetShown(idList, titleList, "FETCHED_REMOTELY");
            return arrayList;
        }
        if ("LOGIN".equals(cardName)) {
            arrayList.add(new OnboardingUspData("INFO_WHATS_NEW", "https://static.app.example/images/app_assets/whats_new.png", "See What\u2019s New!", "We\u2019re glad to have you back! Please take a moment to explore some new features we've recently introduced"));
            arrayList.add(new OnboardingUspData("INFO_MY_FEED", "https://static.app.example/images/app_assets/my_feed.png", "Upgraded \u2018My Feed", "A more customised content feed as per your individual preferences"));
            arrayList.add(new OnboardingUspData("INFO_SPACES", "https://static.app.example/images/app_assets/spaces.png", "Spaces", "Dedicated content spaces, to help you explore more content of interest"));
            arrayList.add(new OnboardingUspData("INFO_ROUNDUPS", "https://static.app.example/images/app_assets/roundups.png", "Roundups & Topics", "A dedicated space to get a snapshot of the top news stories and significant topics for the day"));
            arrayList.add(new OnboardingUspData("INFO_PERSONALIZED", "https://static.app.example/images/app_assets/personalized.png", " Personalized App Experience", "Unlock a personalized app experience with custom content feed and features by logging in"));
            List uspSets = new ArrayList();
            combine(arrayList, uspSets, 3, 0, new OnboardingUspData[3], 0);
            // A given bucket value always maps to the same set.
            List shownCards = (List) uspSets.get(preferenceManager.getDeviceBucket() % uspSets.size());
            for (OnboardingUspData uspData : (List<OnboardingUspData>) shownCards) {
                idList.add(uspData.getId());
                titleList.add(uspData.getTitle());
            }
            analyticsManager.sendUspSetShown(idList, titleList, "FETCHED_LOCALLY");
            return shownCards;
        }
        return arrayList;
    }

    public void selectIndia() {
        this.data.selectRegion(Region.INDIA);
    }

    /**
     * Searches districts near latitude and longitude with a page size of 20 for the stored tenant.
     * A null response, a null district list and any error all end in showDistricts(null).
     */
    public void loadDistricts() {
        this.searchDataRepository.searchDistricts(this.preferenceManager.getTenant(), new SearchDistrictRequest(latitude, longitude, Integer.valueOf(pageSize), null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> {
            SearchDistrictResponse response = result;
            if (response != null && response.districts != null) {
                data.showDistricts(response.districts);
            } else {
                data.showDistricts(null);
            }
        }).doOnError(error -> data.showDistricts(null)).subscribe(result -> { }, error -> { });
    }

    /**
     * Silent reload: a failure leaves the progress indicator and messages untouched.
     */
    public void retryLocation() {
        loadCards(true);
    }

    /**
     * Records each tag's type under its name; a later tag with the same name overwrites the
     * earlier one.
     */
    public void cacheTagValues(List list) {
        Iterator<RelevancyTag> iterator = ((List<RelevancyTag>) list).iterator();
        while (iterator.hasNext()) {
            RelevancyTag tag = iterator.next();
            tagValues.put(tag.getName(), tag.getType());
        }
    }

    /**
     * Sends a read request for just this card id on an IO thread. The result is ignored and errors
     * are only logged, so no main-thread observer is attached.
     */
    public void markNewsRead(String cardId) {
        this.readDataRepository.sendReadRequest(new ReadNewsRequest(null, null, null, null, ListFactory1.toSingletonList(cardId), null)).subscribeOn(Schedulers.io()).subscribe(this::ignoreResult, error -> LogUtils.logErrorWithThrowable("OnboardingCardViewModel", "Error sending read request", error));
    }

    private void ignoreResult() {
    }

    /**
     * Shows the notification prompt when the card's config asks for it, except on the notification
     * permission card itself; a null flag counts as false.
     */
    public void maybeShowNotificationPrompt(OnboardingCard onboardingCard) {
        if (onboardingCard != null && onboardingCard.getOnboardingType() != OnboardingCard.Type.NOTIFICATION_PERMISSION_ONBOARDING) {
            OnboardingCardData data = onboardingCard.getData();
            if (data != null && Boolean.TRUE.equals(data.getShowNotificationPrompt())) {
                showNotificationPrompt();
            }
        }
    }

    public void login(List loginProviders, boolean isOnboarding, String eventSource) {
        requireLogin(loginProviders, isOnboarding, eventSource);
    }

    /**
     * Applies the chosen onboarding experiment through the home activity; nothing is displayed here.
     */
    public void applyExperiment(String targetExperiment, String previousExperiment) {
        ((HomeActivity) activity).applyExperiment(targetExperiment, previousExperiment);
    }

    public void onRefresh() {
        this.data.onRetry();
    }

    public void openPrivacyPolicy(String source) {
        analyticsManager.sendOpenPrivacy(source);
        IntentHelper.openUrl(activity, "http://app.example/android/privacy");
    }

    public void openTerms(String source) {
        analyticsManager.sendOpenTnc(source);
        IntentHelper.openUrl(activity, "http://app.example/android/tnc");
    }

    public void selectDistrict(DistrictNetwork districtNetwork) {
        // Clears the stored registered-location flag, then registers the district's idx as a
        // manual location.
        preferenceManager.setHasRegisteredLocation(false);
        userDataRepository.registerManualLocation(districtNetwork.idx);
    }

    public void saveLocation(String method, String manualLocation) {
        // The dialog is not dismissed in this method: the registered location's event does it
        // (HomeActivity.hideBottomSheet).
        UIUtils.showProgressDialog(activity, "Please wait ...");
        userDataRepository.registerLocation(method, manualLocation);
    }

    /**
     * Converts the topic list into tags for the given tenant and saves them, then shows them as
     * cards. Any failure shows a generic fetch error. The subscription is kept through
     * addDisposable.
     */
    public void loadTopicTags(List<TopicData> list, Tenant tenant) {
        addDisposable(this.relevancyDataRepository.convertAndSaveTags(list, tenant).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                tags -> data.showCards(tags),
                error -> data.showError("Error fetching data")
        ));
    }
}
