/*
 * Downloads custom cards by id for a list of pending fetch records and stores what comes back. A
 * start request either carries its own list in the intent extras or, when it has none,
 * onHandleIntent loads the pending records from dataManager. fetchCustomCards then walks that list
 * one entry per recursive call, making a blocking request for each entry. Answers collect into
 * three per-intent lists: parsed cards, the subset marked new, and the pending records that were
 * answered. Once the list is drained, saveResults stores the cards and drops the answered records,
 * and then saveNewCards passes the new cards on. Each method first asks HanselCrashReporter for a
 * patch, and if one exists it runs the patch in place of its own body.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.network.models.custom_cards.CustomCardPollResponse;
import com.lorvetro.app.utils.ServiceUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nis_main_db.CustomCard;
import nis_main_db.PendingCustomCardFetch;

import retrofit2.Response;

@HanselInclude
public class FetchCustomCardByIdService extends IntentService {

    /**
     * Set by FetchCustomCardByIdService_MembersInjector during onCreate. The two fields are
     * package-private so that the injector can assign them directly.
     */
    DataManager dataManager;
    PreferenceManager preferenceManager;

    /**
     * These three lists are rebuilt at the start of every onHandleIntent call, and saveResults
     * reads them afterwards. processedFetches holds the pending records that got a successful
     * response, and only those are removed from storage.
     */
    private ArrayList<PendingCustomCardFetch> processedFetches;
    private ArrayList<CustomCard> customCards;
    private ArrayList<CustomCard> newCustomCards;

    public FetchCustomCardByIdService(String name) {
        super(name);
    }

    /**
     * Android creates services through this no-argument constructor. The name passed to
     * IntentService names its worker thread.
     */
    public FetchCustomCardByIdService() {
        super("FetchCustomCardServ");
    }

    @Override
    public void onCreate(){
        Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService.class, "onCreate", null);
        if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()); return;}
        super.onCreate();
        // Injection has to happen here because onCreate runs before any onHandleIntent call, and
        // that method uses dataManager and preferenceManager straight away.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService.class, "onBind", Intent.class);
        if(patch != null) { return (IBinder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint()); }
        // Returns null, so clients cannot bind to this service. It only runs when started with an
        // intent.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onHandleIntent(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService.class, "onHandleIntent", Intent.class);
        if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint()); return;}

        customCards = new ArrayList<>();
        newCustomCards = new ArrayList<>();
        processedFetches = new ArrayList<>();
        List<PendingCustomCardFetch> customCardFetchMap;

        // The key must match the one startFetchForCards writes. Without it, the service fetches
        // the pending records held by dataManager.
        if(intent != null && intent.hasExtra("KEY_CUSTOM_CARD_MAP")) {
            Bundle extras = intent.getExtras();
            customCardFetchMap = (List<PendingCustomCardFetch>) extras.getSerializable("KEY_CUSTOM_CARD_MAP");
        } else {
            customCardFetchMap = dataManager.getPendingCustomCardFetches();
        }

        // A null or empty list skips fetching entirely, so neither save method runs for this
        // intent.
        if(customCardFetchMap != null && customCardFetchMap.size() > 0) {
            fetchCustomCards(preferenceManager.getRegion(), preferenceManager.getTenant(), customCardFetchMap.iterator());
        }
    }

    // Fetches one pending card, removes it from the iterator and recurses; saves everything once the iterator is drained.
    private void fetchCustomCards(Region region, Tenant tenant, Iterator<PendingCustomCardFetch> pendingFetchesIterator) {
        Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService.class, "a", Region.class, Tenant.class, Iterator.class);
        if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{region, tenant, pendingFetchesIterator}).toPatchJoinPoint()); return;}
        try {
            if(pendingFetchesIterator.hasNext()){
                PendingCustomCardFetch pendingFetch = pendingFetchesIterator.next();
                final String id = pendingFetch.getId();
                final String cardExternalId = pendingFetch.getCardExternalId();
                // execute() is Retrofit's synchronous call. Blocking is acceptable here because
                // onHandleIntent runs on the IntentService worker thread, not the main thread.
                Response<CustomCardPollResponse.CustomCardFromApi> response = dataManager.fetchCustomCardById(tenant, region, id).execute();
                if (response != null && response.isSuccessful()) {
                    CustomCardPollResponse.CustomCardFromApi customCardFromApi = response.body();
                    if(customCardFromApi != null) {
                        CustomCard card = Utilities.toCustomCard(customCardFromApi, tenant, region);

                        if(card != null) {
                            card.setCardExternalId(cardExternalId);
                            customCards.add(card);

                            // A null isNew is read with false as the default, so only cards
                            // explicitly flagged go into newCustomCards.
                            if (Utilities.valueOrDefault(card.getIsNew(), false)) {
                                newCustomCards.add(card);
                            }
                        }
                    }
                    // The record counts as processed even when the body or the converted card is
                    // null, so it is still removed from storage. A non-successful response skips
                    // this line, and the record stays pending.
                    processedFetches.add(pendingFetch);
                }
                // The entry is removed only from the in-memory list, and this happens whatever the
                // response was. Storage changes only through processedFetches in saveResults.
                pendingFetchesIterator.remove();

                // Each entry adds one recursive call. Example: with records A, B and C, where A
                // succeeds with isNew true, B gets an error status and C succeeds with isNew
                // false, the run ends with customCards [A, C], newCustomCards [A] and
                // processedFetches [A, C]. In that case B stays in storage.
                fetchCustomCards(region, tenant, pendingFetchesIterator);
            } else {
                // Cards are saved and answered records removed before the new cards are passed on.
                saveResults();
                saveNewCards();

            }
        } catch (IOException e) {
            // An IOException from execute leaves that entry pending in storage and the run goes
            // on with the next entry.
            e.printStackTrace();
            pendingFetchesIterator.remove();
            fetchCustomCards(region, tenant, pendingFetchesIterator);
        }
    }

    /**
     * Every step is guarded by a null-or-empty check, so an empty list makes no DataManager call.
     * The null checks matter because onDestroy can run before any onHandleIntent has created the
     * lists.
     */
    private void saveResults() {
        Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService.class, "a", null);
        if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()); return;}
        if(customCards != null && customCards.size() > 0)
            dataManager.saveCustomCards(customCards);
        if(processedFetches != null && processedFetches.size() > 0)
            dataManager.removePendingCustomCardFetches(processedFetches);
    }

    private void saveNewCards() {
        Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService.class, "b", null);
        if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()); return;}
        // Called even when newCustomCards is empty. Unlike saveResults, it does not check for null
        // or empty.
        dataManager.handleNewCustomCards(newCustomCards);
    }

    @Override
    public void onDestroy() {
        Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService.class, "onDestroy", null);
        if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()); return;}
        // Runs saveResults with whatever the fields hold from the last handled intent. If no
        // intent set them, the fields are still null and the method does nothing.
        saveResults();
        super.onDestroy();
    }

    public static void startFetch(Context context) {
        Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService.class, "a", Context.class);
        if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FetchCustomCardByIdService.class).setArguments(new Object[]{context}).toPatchJoinPoint()); return;}
        // Starts the service without this method adding a bundle, so onHandleIntent falls back to
        // dataManager's pending records.
        ServiceUtils.startService(context, FetchCustomCardByIdService.class);
    }

    public static void startFetchForCards(Context context, ArrayList<PendingCustomCardFetch> customCardFetchList){
        Patch patch = HanselCrashReporter.getPatch(FetchCustomCardByIdService.class, "a", Context.class, ArrayList.class);
        if(patch != null) { patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FetchCustomCardByIdService.class).setArguments(new Object[]{context, customCardFetchList}).toPatchJoinPoint()); return;}
        Bundle bundle = new Bundle();
        // The list is stored as a Serializable under the key that onHandleIntent reads back and
        // casts to a List of PendingCustomCardFetch.
        bundle.putSerializable("KEY_CUSTOM_CARD_MAP", customCardFetchList);
        ServiceUtils.startServiceWithExtras(context, bundle, FetchCustomCardByIdService.class);

    }
}
