/*
 * Background worker that polls the server for custom card changes for the selected tenant and
 * region, and applies them to local storage. onHandleIntent throttles polls using a stored
 * last-poll time, fetches one CustomCardPollResponse synchronously, then processes three lists in
 * order: new cards to insert, edited cards to update, and deleted cards to remove. Each list is
 * converted in full before any write, so one failed conversion drops that whole list. The stored
 * max poll id and max edit id advance only when their lists went through. Unseen cards collected
 * along the way are handed to dataManager at the end.
 */
package com.lorvetro.app.syncing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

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

import java.util.ArrayList;
import java.util.List;

import nis_main_db.CustomCard;

import retrofit2.Response;

@HanselInclude
public class CustomCardFetchService extends IntentService {

    /**
     * Filled by the members injector in onCreate; used for the poll, the conversions and the
     * writes.
     */
    DataManager dataManager;
    PreferenceManager preferenceManager;

    public CustomCardFetchService(String name) {
        super(name);
    }

    public CustomCardFetchService() {
        super("CustomCardFetchService");
    }

    @Override
    public void onCreate() {
        Patch patch = HanselCrashReporter.getPatch(CustomCardFetchService.class, "onCreate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        super.onCreate();
        // This must run before onHandleIntent, which reads both injected fields inside its try
        // block.
        InShortsApp.getInstance().getAppComponent().injectFetchService(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(CustomCardFetchService.class, "onBind", Intent.class);
        if (patch != null) {
            return (IBinder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{intent}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
        }
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Patch patch = HanselCrashReporter.getPatch(CustomCardFetchService.class, "onHandleIntent", Intent.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{intent}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        try {
            Region region = preferenceManager.getSelectedRegion();
            Tenant tenant = preferenceManager.getSelectedTenant();
            // The poll time is stored per tenant and region, so each pair has its own throttle.
            // Example: a last poll 90000 ms ago gives 90000, which is under 120000, so the method
            // returns. A stored time ahead of the clock gives a negative difference, which fails
            // the >= 0 test, so the poll goes ahead.
            long timeDiff = System.currentTimeMillis() - preferenceManager.getCustomCardLastPollTime(tenant, region);
            // skip polling if the last poll was less than two minutes ago
            if (timeDiff >= 0 && timeDiff < 120000L) {
                return;
            }
            // These flags decide further down which batches are written and which ids are saved.
            boolean isInsertionFailure = false, isUpdateFailure = false, isRemoveFailure = false;
            // Collects unseen cards across the insert and update batches for the final
            // handleUnseenCustomCards call.
            List<CustomCard> newUnseenCards = new ArrayList<>();
            Response<CustomCardPollResponse> response = dataManager.pollCustomCards(tenant, region).execute();
            // A null or failed response returns before the last-poll time is written, so the next
            // start is not throttled.
            if (response == null || !response.isSuccessful()) {
                return;
            }
            // The poll time is saved before the body is processed, so a later failure in this
            // method still counts as a poll for throttling.
            preferenceManager.setCustomCardLastPollTime(System.currentTimeMillis(), tenant, region);
            // Any exception thrown from here to the end, for example by a database write, is
            // swallowed by the catch. Writes already made stay in place and the remaining steps
            // are skipped.
            CustomCardPollResponse cardPollResponse = response.body();

            //insert new cards
            List<CustomCardPollResponse.CustomCardFromApi> cardsFromApi = cardPollResponse.getCardList();
            List<CustomCardPollResponse.CustomCardFromApi> cardsToBeUpdated = cardPollResponse.getEditedCardList();
            List<CustomCardPollResponse.CustomCardFromApi> cardsToBeRemoved = cardPollResponse.getDeletedCardList();
            String maxPollId = cardPollResponse.getMaxPollId();
            String maxEditId = cardPollResponse.getMaxEditId();

            if (cardsFromApi != null && cardsFromApi.size() > 0) {
                List<CustomCard> insertCards = new ArrayList<>();
                for (CustomCardPollResponse.CustomCardFromApi cardFromApi : cardsFromApi) {
                    // Null entries are skipped and do not count as failures.
                    if (cardFromApi == null) {
                        continue;
                    }
                    CustomCard customCard = Utilities.customCardFromApi(cardFromApi, tenant, region, dataManager);
                    if (customCard != null) {
                        insertCards.add(customCard);
                        if (Utilities.getBooleanOrDefault(customCard.getUnseen(), false)) {
                            newUnseenCards.add(customCard);
                        }
                    } else {
                        // One card that cannot be converted aborts the whole insert batch: its
                        // unseen entries are taken back out and nothing is inserted. Example: with
                        // three new cards where the second converts to null, the first has already
                        // been collected, removeAll takes it back out of newUnseenCards, and
                        // insertCustomCards is never called.
                        isInsertionFailure = true;
                        newUnseenCards.removeAll(insertCards);
                        break;
                    }
                }
                if (!isInsertionFailure) {
                    dataManager.insertCustomCards(insertCards);
                }
            }

            // The poll id advances only when the insert batch, if there was one, was written, so a
            // failed batch leaves the stored id unchanged.
            if (!TextUtils.isEmpty(maxPollId) && !isInsertionFailure) {
                preferenceManager.setCustomCardMaxPollId(maxPollId, tenant, region);
            }

            //update cards
            if (cardsToBeUpdated != null && cardsToBeUpdated.size() > 0) {
                List<CustomCard> updateCards = new ArrayList<>();
                for (CustomCardPollResponse.CustomCardFromApi cardToBeUpdated : cardsToBeUpdated) {
                    if (cardToBeUpdated == null) {
                        continue;
                    }
                    CustomCard customCard = Utilities.customCardFromApi(cardToBeUpdated, tenant, region, dataManager);
                    if (customCard != null) {
                        updateCards.add(customCard);
                        if (Utilities.getBooleanOrDefault(customCard.getUnseen(), false)) {
                            newUnseenCards.add(customCard);
                        }
                    } else {
                        isUpdateFailure = true;
                        // Only this batch's cards are taken back out; unseen cards from a
                        // successful insert batch stay in the list.
                        newUnseenCards.removeAll(updateCards);
                        break;
                    }
                }
                if (!isUpdateFailure) {
                    dataManager.updateCustomCards(updateCards);
                }
            }

            //remove cards
            if (cardsToBeRemoved != null && cardsToBeRemoved.size() > 0) {
                List<CustomCard> removeCards = new ArrayList<>();
                for (CustomCardPollResponse.CustomCardFromApi cardToBeDeleted : cardsToBeRemoved) {
                    if (cardToBeDeleted == null) {
                        continue;
                    }
                    CustomCard customCard = Utilities.deletedCustomCardFromApi(cardToBeDeleted, tenant, region);
                    if (customCard != null) {
                        removeCards.add(customCard);
                    } else {
                        isRemoveFailure = true;
                        break;
                    }
                }
                // Removals are also held back when the update batch failed, which keeps them tied
                // to the same edit id as the updates.
                if (!isUpdateFailure && !isRemoveFailure) {
                    dataManager.removeCustomCards(removeCards);
                }
            }

            // The edit id covers both edited and deleted cards, so it is stored only when neither
            // of those batches failed.
            if (!TextUtils.isEmpty(maxEditId) && !isUpdateFailure && !isRemoveFailure) {
                preferenceManager.setCustomCardMaxEditId(maxEditId, tenant, region);
            }

            // Called with whatever unseen cards survived, which is an empty list when no card came
            // back unseen or the batches that had unseen cards failed.
            dataManager.handleUnseenCustomCards(newUnseenCards);
        } catch (Exception ignored) {
            //Do nothing
        }
    }

    @Override
    public void onDestroy() {
        Patch patch = HanselCrashReporter.getPatch(CustomCardFetchService.class, "onDestroy", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{}).setTarget(this).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        super.onDestroy();

    }

    /**
     * Callers start the service here; starts made within two minutes of the last successful poll
     * return in onHandleIntent without a network call.
     */
    public static void start(final Context context) {
        Patch patch = HanselCrashReporter.getPatch(CustomCardFetchService.class, "a", Context.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setArguments(new Object[]{context}).setTarget(CustomCardFetchService.class).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).toPatchJoinPoint());
            return;
        }
        ServiceUtils.startService(context, CustomCardFetchService.class);
    }
}
