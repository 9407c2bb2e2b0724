/*
 * Gives reactive access to custom cards in dbManager.customCardDb, along with version checks that
 * decide which cards to refetch or overwrite. Most methods defer a single database call until
 * subscription; getCard is the only one that queries synchronously. getIdsNeedingUpdate and
 * mergeCards both start from loadCardsByIds, index the result by card id, and compare integer
 * versions.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.utils.Utilities;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class CustomCardLocalDataSource {

    private final DBManager dbManager;

    public CustomCardLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public Observable<Boolean> findCards(final String fileName) {
        return Observable.fromCallable(() -> dbManager.customCardDb.cardExistsWithCachedFileName(fileName));
    }

    /**
     * Only the card id is read from customCard, and that read happens when the Completable runs.
     */
    public Completable deleteCard(CustomCard customCard) {
        return Completable.fromAction(() -> dbManager.customCardDb.setCustomCardDeleted(customCard.getCardId()));
    }

    /**
     * Returns a list of card ids for a given list that need syncing again locally
     * @param cardIds list of cardids to check
     * @return Compares the remote versions with local versions to determine which cards need syncing again
     */
    public Observable<List<String>> getIdsNeedingUpdate(List cardIds, final Map<String, Integer> versions) {

        // Local cards are indexed by id, so if the database returns two rows with the same id, the
        // later one replaces the earlier one in the map.
        return loadCardsByIds(cardIds).map(dbCards -> {
            List<String> updateIds = new ArrayList<>();
            Map<String, CustomCard> localCardsById = new HashMap<>();
            for (CustomCard dbCard : (List<CustomCard>) dbCards)
            {
                localCardsById.put(dbCard.getCardId(), dbCard);
            }
            for (String id : (List<String>) cardIds) {
                // An id is kept when it has no local card, or when a remote version exists and is
                // greater than the local one, which falls back to 0 through
                // Utilities.firstNonNull. Example: ids [a, b, c], versions {a:3, b:2}, local a v2
                // and b v2, no c: a is kept (3 > 2), b is skipped (2 is not > 2), c is kept
                // (missing). When versions is null, only missing ids are returned.
                if (!(localCardsById.get(id) == null
                        || (versions != null && versions.get(id) != null && versions.get(id) > Utilities.firstNonNull(localCardsById.get(id).getVersion(), 0)))) {
                    continue;
                }

                updateIds.add(id);
            }
            return updateIds;
        });
    }

    public Observable<CustomCard> observeCard(String cardId) {
        return  Observable.fromCallable(() -> dbManager.customCardDb.getCustomCardFull(cardId));
    }

    /**
     * Runs the query immediately on the calling thread instead of returning a deferred source.
     */
    public CustomCard getCard(String cardId) {
        return dbManager.customCardDb.getCustomCard(cardId);
    }

    public Observable<List<CustomCard>> loadCardsByIds(final List<String> cardIds) {
        return Observable.fromCallable(() -> dbManager.customCardDb.getCustomCardsByIds(cardIds));
    }

    public Observable<List<CustomCard>> observeCards(final List<String> cardIds) {
        return Observable.fromCallable(() -> dbManager.customCardDb.getCustomCardsFullByIds(cardIds));
    }

    public Completable insertCards(final Iterable<CustomCard> cards) {
        return Completable.fromAction(() -> dbManager.customCardDb.fillCardStates(cards));
    }

    public Completable clearCards() {
        return Completable.fromAction(() -> dbManager.customCardDb.removeExpiredCustomCards());
    }

    public Completable saveCard(CustomCard card) {
        return Completable.fromAction(() -> dbManager.customCardDb.saveCustomCard(card));
    }

    public Completable saveCardList(List<CustomCard> cards) {
        return Completable.fromAction(() -> dbManager.customCardDb.saveCustomCards(cards));
    }

    public Completable updateCard(String cardId, String fileName, Integer version) {
        return Completable.fromAction(() -> dbManager.customCardDb.setCustomCardCachedFileName(cardId, fileName, version));
    }

    /**
     * The id list and pending map are built eagerly when this method is called, not when it is
     * subscribed; if cards repeats an id, the map keeps the last card while cardIds holds the id
     * twice.
     */
    public Completable mergeCards(List<CustomCard> cards, boolean allOrNothing) {
        // find existing cards
        List<String> cardIds = new ArrayList<>();

        Map<String, CustomCard> pendingCardSaveMap = new HashMap<>();

        for (CustomCard card : cards) {
            cardIds.add(card.getCardId());
            pendingCardSaveMap.put(card.getCardId(), card);
        }

        return loadCardsByIds(cardIds).flatMapCompletable(localCards -> {
            List<CustomCard> cardsToSave = new ArrayList<>();
            // This copy is the one trimmed below, so pendingCardSaveMap stays intact and a second
            // subscription starts from the full set again.
            Map<String, CustomCard> pendingById = new HashMap<>(pendingCardSaveMap);

            // find cards newer than those we already have (or equal ones when the flag is set)
            for (CustomCard localCard : localCards) {
                CustomCard newCard = pendingCardSaveMap.get(localCard.getCardId());

                Integer localVersion = (localCard.getVersion() == null) ? 0 : localCard.getVersion();
                // A null version on either side counts as 0, so a versioned card always wins over
                // one stored without a version.
                Integer newVersion = newCard.getVersion() != null ? newCard.getVersion() : 0;

                // && binds tighter than ||, so an equal version only counts when allOrNothing is
                // true. Example: incoming a v2, b v1, c v1 and local a v1, b v1: without the flag,
                // a and c are saved; with the flag, a, b and c are saved. equals compares Integer
                // values, whereas == on boxed values could compare references.
                if (newVersion > localVersion || allOrNothing && newVersion.equals(localVersion)) {
                    cardsToSave.add(newCard);
                }

                // remove from new map
                pendingById.remove(localCard.getCardId());
            }

            // we know all the remaining cards are new cards
            for (Map.Entry<String, CustomCard> cardEntry : pendingById.entrySet()) {
                cardsToSave.add(cardEntry.getValue());
            }

            return saveCardList(cardsToSave);
        });
    }

}
