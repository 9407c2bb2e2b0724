/*
 * Reads and writes custom cards and combines each card with three side records looked up by card
 * id: a read record from ReadDb, a CustomCardStatus row and a bookmark from BookmarkDb.
 * getCustomCardFull does three point lookups for one card. The list paths fetch cards first and
 * then call fillCardStates, which runs three batched IN queries and maps the results by id before
 * applying them. The apply methods change and return the card they are given, and a missing side
 * record resets the matching fields instead of leaving old values. Status rows are created or
 * updated by the set methods and removed together with expired cards.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.Bookmark;
import com.lorvetro.app.database.dao.BookmarkDao;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.database.dao.CustomCardDao;
import com.lorvetro.app.database.dao.CustomCardStatus;
import com.lorvetro.app.database.dao.CustomCardStatusDao;
import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.Metadata;
import com.lorvetro.app.database.dao.MetadataDao;
import com.lorvetro.app.database.dao.Read;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomCardDb {
    CustomCardDao customCardDao;
    CustomCardStatusDao customCardStatusDao;
    ReadDb readDb;
    BookmarkDb bookmarkDb;

    public CustomCardDb(DaoSession daoSession, ReadDb readDb, BookmarkDb bookmarkDb) {
        this.customCardDao = daoSession.getCustomCardDao();
        this.customCardStatusDao = daoSession.getCustomCardStatusDao();
        this.readDb = readDb;
        this.bookmarkDb = bookmarkDb;
    }

    /**
     * Matches tenant and region on the card table's own columns, with the null fallbacks for INDIA
     * and ENGLISH described in DBManager.
     */
    private static void applyTenantRegionFilter(QueryBuilder queryBuilder, Tenant tenant, Region region) {
        DBManager.applyTenantRegionFilter(queryBuilder, CustomCardDao.Properties.Tenant, tenant, CustomCardDao.Properties.Region, region);
    }

    /**
     * Returns null when no status row exists for the id, when several do, or when the query
     * throws.
     */
    private CustomCardStatus getCustomCardStatus(String hashId) {
        CustomCardStatus customCardStatus = null;

        try {
            customCardStatus = customCardStatusDao.queryBuilder()
                    .where(CustomCardStatusDao.Properties.CardId.eq(hashId))
                    .unique();
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in getCustomCardStatus", ex);
        }

        return customCardStatus;
    }

    /**
     * On failure returns the empty list, so fillCardStates then treats every card as having no
     * status row.
     */
    private List<CustomCardStatus> getCustomCardStatuses(List<String> cardIds) {
        List<CustomCardStatus> result = new ArrayList<>();

        try {
            result = DBManager.queryInBatches(() -> customCardStatusDao.queryBuilder(), CustomCardStatusDao.Properties.CardId, cardIds);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in getCustomCardStatus", ex);
        }

        return result;
    }

    /**
     * Liked is true only if a bookmark exists and its bookmarked flag is non-null and true; a null
     * flag falls back to false.
     */
    public static CustomCard applyBookmark(CustomCard customCard, Bookmark bookmark) {
        if (customCard == null) {
            return null;
        }

        customCard.setLiked(bookmark != null && Utilities.firstNonNull(bookmark.getBookmarked(), false));

        return customCard;
    }

    /**
     * With no status row the card gets available false, no custom detail and sort order 0.
     * Otherwise it takes the status row's deleted flag, cached file name and cached version, in
     * that order.
     */
    public static CustomCard applyCardStatus(CustomCard customCard, CustomCardStatus customCardStatus) {
        if (customCard == null) {
            return null;
        }

        if (customCardStatus == null) {
            customCard.setAvailable(false);
            customCard.setCustomDetail(null);
            customCard.setSortOrder(0);
        } else {
            customCard.setAvailable(customCardStatus.getDeleted());
            customCard.setCustomDetail(customCardStatus.getCachedFileName());
            customCard.setSortOrder(customCardStatus.getCachedVersion());
        }

        return customCard;
    }

    /**
     * Only the presence of a read record matters; none of its fields are read.
     */
    public static CustomCard applyRead(CustomCard customCard, Read read) {
        if (customCard == null) {
            return null;
        }

        customCard.setRead(read != null);

        return customCard;
    }

    /**
     * The inner join on card id means a status row whose card row is gone does not count. Any
     * match returns true, and a query error returns false.
     */
    public boolean cardExistsWithCachedFileName(String fileName) {
        try {
            QueryBuilder<CustomCard> queryBuilder = customCardDao.queryBuilder();
            queryBuilder.join(CustomCardDao.Properties.CardId, CustomCardStatus.class, CustomCardStatusDao.Properties.CardId)
                    .where(CustomCardStatusDao.Properties.CachedFileName.eq(fileName));

            List<CustomCard> list = queryBuilder.list();

            if (!Utilities.isCollectionEmpty(list)) {
                return true;
            }

        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in cardExistsWithCachedFileName", ex);
        }

        return false;
    }

    /**
     * Never returns null: no row, several rows for the id, or a query error all yield
     * CustomCard.EMPTY, which callers detect with CustomCard.isCardIdEmpty.
     */
    public CustomCard getCustomCard(String cardId) {
        CustomCard customCard = null;

        try {
            QueryBuilder<CustomCard> queryBuilder = customCardDao.queryBuilder();
            queryBuilder.where(CustomCardDao.Properties.CardId.eq(cardId));
            customCard = queryBuilder.unique();

        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in getCustomCard", ex);
        }

        return Utilities.firstNonNull(customCard, CustomCard.EMPTY);
    }

    /**
     * The three lookups run only for a real card. For EMPTY, or after an exception, the shared
     * EMPTY instance is returned without passing through the apply methods.
     */
    public CustomCard getCustomCardFull(String cardId) {
        try {
            CustomCard customCard = getCustomCard(cardId);

            if (!CustomCard.isCardIdEmpty(customCard)) {
                Read customCardRead = readDb.getCustomCardRead(cardId);
                CustomCardStatus customCardStatus = getCustomCardStatus(cardId);
                Bookmark bookmark = bookmarkDb.getBookmark(cardId);

                applyRead(customCard, customCardRead);
                applyCardStatus(customCard, customCardStatus);
                applyBookmark(customCard, bookmark);
                return customCard;
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in getCustomCardFull", ex);
        }

        return CustomCard.EMPTY;
    }

    /**
     * There are two query shapes. For BOOKMARKS, cards are joined to bookmark rows with bookmarked
     * true, and tenant and region are matched on the card's columns. For any other tag, cards are
     * joined to metadata rows of type CUSTOM_CARD whose category is the tag id, with tenant and
     * region matched on the metadata columns.
     */
    public List<CustomCard> getCustomCards(Tenant tenant, Region region, NewsTag newsTag) {
        List<CustomCard> list = new ArrayList<>();

        try {
            QueryBuilder<CustomCard> queryBuilder = customCardDao.queryBuilder();
            if (newsTag == NewsTag.BOOKMARKS) {
                queryBuilder.join(CustomCardDao.Properties.CardId, Bookmark.class, BookmarkDao.Properties.HashId)
                        .where(BookmarkDao.Properties.Bookmarked.eq(true));
                applyTenantRegionFilter(queryBuilder, tenant, region);
            } else {
                DBManager.applyMetadataJoinFilter(queryBuilder.join(CustomCardDao.Properties.CardId, Metadata.class, MetadataDao.Properties.HashId),
                        tenant, region, newsTag, "CUSTOM_CARD");
            }

            list = queryBuilder.list();
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in getCustomCards", ex);
        }

        return list;
    }

    public List<CustomCard> getCustomCardsByIds(List<String> cardIds) {
        List<CustomCard> list = new ArrayList<>();

        try {
            list = DBManager.queryInBatches(() -> customCardDao.queryBuilder(), CustomCardDao.Properties.CardId, cardIds);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in getCustomCards", ex);
        }

        return list;
    }

    /**
     * If either the query or fillCardStates throws, a new empty list is returned, so callers never
     * get cards with only some states applied.
     */
    public List<CustomCard> getCustomCardsFull(Tenant tenant, Region region, NewsTag newsTag) {
        List<CustomCard> customCards = new ArrayList<>();

        try {
            customCards = getCustomCards(tenant, region, newsTag);
            fillCardStates(customCards);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in getCustomCardsFull", ex);
            customCards = new ArrayList<>();
        }

        return customCards;
    }

    /**
     * Same guarantee as getCustomCardsFull: a failure anywhere returns an empty list, never a
     * partly filled one.
     */
    public List<CustomCard> getCustomCardsFullByIds(List<String> cardIds) {
        List<CustomCard> customCards = new ArrayList<>();

        try {
            customCards = getCustomCardsByIds(cardIds);
            fillCardStates(customCards);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in getCustomCardsFull", ex);
            customCards = new ArrayList<>();
        }

        return customCards;
    }

    /**
     * Collects the ids once, skipping null cards, then runs the three batched lookups and indexes
     * each result by id. Each card is then resolved with map lookups instead of one query per
     * card. If two records share an id, the later one in the result list wins. Cards without a
     * matching record get the reset values from the apply methods.
     */
    public void fillCardStates(Iterable<CustomCard> customCards) {
        List<String> cardIds = new ArrayList<>();

        for (CustomCard card : customCards) {
            if (card == null) continue;
            cardIds.add(card.getCardId());
        }

        List<Read> cardReads = readDb.getCustomCardReads(cardIds);
        Map<String, Read> cardToReadMap = new HashMap<>();
        for (Read read : cardReads) {
            cardToReadMap.put(read.getHashId(), read);
        }

        List<CustomCardStatus> cardStatuses = getCustomCardStatuses(cardIds);
        Map<String, CustomCardStatus> cardToStatusMap = new HashMap<>();
        for (CustomCardStatus cardStatus : cardStatuses) {
            cardToStatusMap.put(cardStatus.getCardId(), cardStatus);
        }

        List<Bookmark> bookmarks = bookmarkDb.getBookmarksByHashIds(cardIds);
        Map<String, Bookmark> cardToBookmarkMap = new HashMap<>();
        if (!Utilities.isCollectionEmpty(bookmarks)) {
            bookmarks.forEach(it -> cardToBookmarkMap.put(it.getHashId(), it));
        }

        for (CustomCard customCard : customCards) {
            if (customCard == null) continue;
            String cardId = customCard.getCardId();

            applyRead(customCard, cardToReadMap.get(cardId));
            applyCardStatus(customCard, cardToStatusMap.get(cardId));
            applyBookmark(customCard, cardToBookmarkMap.get(cardId));
        }
    }

    /**
     * Deletes cards whose expiry time is at or before now, then deletes the status rows for
     * exactly those ids. The ids are collected before the cards are deleted, because the status
     * rows are found by id afterwards.
     */
    public void removeExpiredCustomCards() {
        try {
            QueryBuilder<CustomCard> queryBuilder = customCardDao.queryBuilder();
            queryBuilder.where(CustomCardDao.Properties.ExpiryTime.le(System.currentTimeMillis()));

            List<CustomCard> customCards = queryBuilder.list();
            List<String> cardIds = new ArrayList<>();

            if (!Utilities.isCollectionEmpty(customCards)) {
                for (CustomCard customCard : customCards) {
                    cardIds.add(customCard.getCardId());
                }
                customCardDao.deleteInTx(customCards);
            }

            if (!cardIds.isEmpty()) {
                List<CustomCardStatus> customCardStatuses = getCustomCardStatuses(cardIds);
                if (!Utilities.isCollectionEmpty(customCardStatuses)) {
                    customCardStatusDao.deleteInTx(customCardStatuses);
                }
            }
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in removeExpiredCustomCards", ex);
        }
    }

    public void saveCustomCard(CustomCard customCard) {
        try {
            customCardDao.insertOrReplace(customCard);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in save", ex);
        }
    }

    /**
     * All cards are written in one transaction; errors are only logged, so callers cannot tell
     * whether anything was saved.
     */
    public void saveCustomCards(List<CustomCard> customCards) {
        try {
            customCardDao.insertOrReplaceInTx(customCards);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in save", ex);
        }
    }

    /**
     * An existing status row changes only its file name and keeps its deleted flag and version. A
     * new row is created not deleted, with the given version.
     */
    public void setCustomCardCachedFileName(String cardId, String fileName, Integer version) {
        try {
            CustomCardStatus currentCustomCardStatus = getCustomCardStatus(cardId);
            if (currentCustomCardStatus != null) {
                currentCustomCardStatus.setCachedFileName(fileName);
            } else {
                currentCustomCardStatus = new CustomCardStatus(null, cardId, fileName, false, version);
            }

            customCardStatusDao.insertOrReplace(currentCustomCardStatus);

        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in setCustomCardCachedFileName", ex);
        }
    }

    /**
     * An existing status row keeps its file name and version. A new row is created deleted, with
     * no file name and version 0.
     */
    public void setCustomCardDeleted(String cardId) {
        try {
            CustomCardStatus currentCustomCardStatus = getCustomCardStatus(cardId);
            if (currentCustomCardStatus != null) {
                currentCustomCardStatus.setDeleted(true);
            } else {
                currentCustomCardStatus = new CustomCardStatus(null, cardId, null, true, 0);
            }

            customCardStatusDao.insertOrReplace(currentCustomCardStatus);

        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("CustomCardDb", "exception in setCustomCardDeleted", ex);
        }
    }
}
