/*
 * Performs app-wide maintenance on stored preferences and local data: upgrading settings step by
 * step from an earlier version code, deciding when the active news tag is stale and should fall
 * back to MY_FEED, resetting tag paging state, and periodically pruning database tables and cached
 * share images. All the persistent state it reads and writes lives in the PreferenceManager, such
 * as the last active tag and time, the feed reset count and the last clean times; the class keeps
 * no mutable fields of its own. refreshAll runs its three steps in a fixed order. cleanupOldData
 * gates each of its two cleanups on a stored timestamp, so repeated calls within a day skip the
 * database pruning.
 */
package com.lorvetro.app.data.source;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.utils.DiskUtils;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.io.File;

import javax.inject.Singleton;

@Singleton
public class GlobalDataRepository {

    private final ReadDataRepository readDataRepository;
    private final BookmarkDataRepository bookmarkDataRepository;
    private final LikeDataRepository likeDataRepository;
    private final CustomCardDataRepository customCardDataRepository;
    private final NotificationDataRepository notificationDataRepository;
    private final NewsCardDataRepository newsCardDataRepository;
    private final NewsDataRepository newsDataRepository;
    private final QuestionDataRepository questionDataRepository;
    private final DeckDataRepository deckDataRepository;
    private final SpacesDataRepository spacesDataRepository;
    private final OtherCardDataRepository otherCardDataRepository;
    /**
     * Source and sink of every timestamp, counter, tag and feature flag this class consults; the
     * other repositories are only asked to delete or reload data.
     */
    private final PreferenceManager preferenceManager;

    /**
     * Only stores the dependencies and does no work. Apart from newsCardDataRepository, which
     * refreshIfStale uses, and newsDataRepository, which a migration step also uses, the
     * repositories are used only by cleanupOldData.
     */
    public GlobalDataRepository(ReadDataRepository readDataRepository,
                                BookmarkDataRepository bookmarkDataRepository,
                                LikeDataRepository likeDataRepository,
                                CustomCardDataRepository customCardDataRepository,
                                NotificationDataRepository notificationDataRepository, NewsCardDataRepository newsCardDataRepository, NewsDataRepository newsDataRepository, QuestionDataRepository questionDataRepository, DeckDataRepository deckDataRepository, SpacesDataRepository spacesDataRepository, OtherCardDataRepository otherCardDataRepository, PreferenceManager preferenceManager) {
        this.readDataRepository = readDataRepository;
        this.bookmarkDataRepository = bookmarkDataRepository;
        this.likeDataRepository = likeDataRepository;
        this.customCardDataRepository = customCardDataRepository;
        this.notificationDataRepository = notificationDataRepository;
        this.newsCardDataRepository = newsCardDataRepository;
        this.newsDataRepository = newsDataRepository;
        this.questionDataRepository = questionDataRepository;


        this.deckDataRepository = deckDataRepository;
        this.spacesDataRepository = spacesDataRepository;
        this.otherCardDataRepository = otherCardDataRepository;
        this.preferenceManager = preferenceManager;
    }

    /**
     * The staleness threshold grows with the stored reset count. Count 0 uses the configured
     * hours, so 6 hours gives 6 * 3,600,000 = 21,600,000 ms. Count 1 gives 24 hours = 86,400,000
     * ms, and a count of 2 or more gives 72 hours = 259,200,000 ms.
     */
    private long getCleanIntervalMillis() {
        int migrationCount = preferenceManager.getFeedResetCount();
        if (migrationCount < 1) {
            // The 60L literal makes the whole product long before the larger factors are applied.
            return preferenceManager.getFeedResetIntervalHours() * 60L * 60 * 1000;
        } else if (migrationCount < 2) {
            return 24 * 60 * 60 * 1000L;
        }
        return 72 * 60 * 60 * 1000L;
    }

    /**
     * The count stops at 2 because getCleanIntervalMillis treats every count of 2 or more the
     * same, so later calls write nothing.
     */
    private void incrementMigrationCount() {
        int migrationCount = preferenceManager.getFeedResetCount();
        if (migrationCount < 2) {
            preferenceManager.setFeedResetCount(migrationCount + 1);
        }
    }

    /**
     * Switches to MY_FEED only when another tag is active and the idle time has reached the
     * current threshold. Each switch bumps the count, which lengthens the next threshold. With
     * count 0, 6 configured hours and 7 idle hours, the tag becomes MY_FEED and the count becomes
     * 1, so the next switch needs 24 idle hours.
     */
    private void refreshMyFeedIfStale(Tenant tenant, Region region) {
        NewsTag newsTag = preferenceManager.getLastActiveTag(tenant, region);
        if (newsTag != NewsTag.MY_FEED &&
                System.currentTimeMillis() - preferenceManager.getLastActiveTime(tenant, region)
                        >= getCleanIntervalMillis()) {
            incrementMigrationCount();
            preferenceManager.setLastActiveTag(NewsTag.MY_FEED, tenant, region);
        }
    }

    /**
     * Falls back to MY_FEED when the remembered tag is TOSS or MY_LIKES but that feature is now
     * disabled, and clears that tag's stored content first. Both checks compare the same single
     * tag value, so at most one of them can fire per call.
     */
    private void refreshTossAndLikes(Tenant tenant, Region region) {
        NewsTag newsTag = preferenceManager.getLastActiveTag(tenant, region);


        boolean reset = false;
        if (newsTag == NewsTag.TOSS && !preferenceManager.isTossEnabled()) {
            preferenceManager.setTagContent(NewsTag.TOSS, null, tenant, region);
            reset = true;
        }

        if (newsTag == NewsTag.MY_LIKES && !preferenceManager.isLikesEnabled()) {
            preferenceManager.setTagContent(NewsTag.MY_LIKES, null, tenant, region);
            reset = true;
        }

        if (reset) {

            refreshMyFeed(tenant, region);

        }
    }

    /**
     * Deletes files in the app's temp directory whose last-modified time is at least one hour old.
     * The last clean time is recorded only when at least one delete succeeds. When nothing is
     * removed, the daily check in cleanupOldData keeps calling this method. Any exception is
     * logged and swallowed, so cleanup never fails its caller.
     */
    private void cleanShareImages() {
        try {
            boolean deletedSomething = false;
            File imageCacheDir = DiskUtils.getTempDir(InShortsApp.getInstance());
            if (imageCacheDir != null && imageCacheDir.exists() && imageCacheDir.isDirectory()) {
                File[] files = imageCacheDir.listFiles();
                // listFiles returns null when the directory cannot be read; the method then
                // returns without recording a clean time.
                if (files == null) {
                    return;
                }
                long time = System.currentTimeMillis();
                for (File file : files) {
                    // Delete files older than an hour
                    long lastModifiedTime = file.lastModified();
                    // 60 * 60 * 1000 = 3,600,000 ms. A file stamped in the future gives a negative
                    // difference and is kept.
                    if (time - lastModifiedTime >= 60 * 60 * 1000) {
                        if (file.delete()) {
                            deletedSomething = true;
                        }
                    }
                }
            }
            if (deletedSomething) {
                preferenceManager.markLastCleanTime();
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("GlobalDataRepository","caught exception in cleanShareImages", e);
        }
    }

    /**
     * Clears stored content for every NewsTag value, but only under this tenant and region;
     * offsets and reload flags are untouched.
     */
    public void clearAllTags(Tenant tenant, Region region) {
        for (NewsTag newsTag : NewsTag.values()) {
            preferenceManager.setTagContent(newsTag, null, tenant, region);
        }
    }


    /**
     * Resets the paging offset of five tags and sets the card position to -1. It then flags
     * MY_FEED and BOOKMARKS for reload. Stored tag content is left as it is.
     */
    public void resetDefaultTags(Tenant tenant, Region region) {
        preferenceManager.setTagOffset(null, NewsTag.ALL_NEWS, tenant, region);
        preferenceManager.setTagOffset(null, NewsTag.TOP_STORIES, tenant, region);
        preferenceManager.setTagOffset(null, NewsTag.TRENDING, tenant, region);
        preferenceManager.setTagOffset(null, NewsTag.MY_FEED, tenant, region);
        preferenceManager.setTagOffset(null, NewsTag.BOOKMARKS, tenant, region);


        preferenceManager.setCardPosition(-1, tenant, region);
        preferenceManager.setReloadRequired(true, NewsTag.MY_FEED, tenant , region);
        preferenceManager.setReloadRequired(true, NewsTag.BOOKMARKS, tenant , region);
    }

    /**
     * Every step whose threshold is above the stored version code runs, in ascending order, so a
     * long jump applies them all. From version 400, for example, the steps from 403 through 578
     * run, while the 459-to-461 step is skipped. This method never writes the version code itself,
     * so calling it again reruns the same steps.
     */
    public void migrateOldPreferences() {
        final int oldVersion = preferenceManager.getLastVersionCode();

        // We only need to migrate preferences if user had used the app prior and not the first install
        if (oldVersion > 0) {


            // Version code 335 migration: Change existing all news tag preference to top stories
            if (oldVersion < 335) {
                // This step is fixed to English in India whatever tenant and region are currently
                // selected.
                Tenant tenant = Tenant.ENGLISH;
                Region region = Region.INDIA;
                NewsTag existingNewsTag = preferenceManager.getLastActiveTag(tenant, region);
                if (NewsTag.ALL_NEWS == existingNewsTag) {
                    preferenceManager.setLastActiveTag(NewsTag.TOP_STORIES, tenant, region);
                    preferenceManager.setTagContent(NewsTag.TOP_STORIES, null, tenant, region);
                }
            }

            // Version code 387 migration: Set customize bottom bar feature true if formerly customized
            if (oldVersion < 387) {
                String formerlySelectedCustomBottomBar = preferenceManager.getCustomBottomBar();
                // TextUtils.isEmpty treats both null and "" as not customized.
                if (!TextUtils.isEmpty(formerlySelectedCustomBottomBar)) {
                    preferenceManager.setCustomBottomBarEnabled(true);
                }
            }


            // Unlike the step above, this one uses the currently selected tenant and region. The
            // 434 step repeats the same check, so an upgrade from below 396 enables the image feed
            // twice, with the same result.
            if (oldVersion < 396) {
                Tenant tenant = preferenceManager.getTenant();
                Region region = preferenceManager.getRegion();
                String imageFeedTag = preferenceManager.getImageFeedTag(tenant, region);
                if (imageFeedTag != null) {
                    preferenceManager.setImageFeedEnabled(true);
                }
            }

            if (oldVersion < 403) {
                // Forces MY_FEED as the active tag for both English and Hindi in India, overriding
                // whatever each had.
                preferenceManager.setLastActiveTag(NewsTag.MY_FEED, Tenant.ENGLISH, Region.INDIA);
                preferenceManager.setLastActiveTag(NewsTag.MY_FEED, Tenant.HINDI, Region.INDIA);
            }

            if (oldVersion < 434) {
                Tenant tenant = preferenceManager.getTenant();
                Region region = preferenceManager.getRegion();
                String imageFeedTag = preferenceManager.getImageFeedTag(tenant, region);
                if (imageFeedTag != null) {
                    preferenceManager.setImageFeedEnabled(true);
                }
                // Set the timestamp of all news and top stories to time of migration
                long now = System.currentTimeMillis();
                // Both tags get the same migration timestamp, taken once into now.
                preferenceManager.setLastCategoryRefreshTime(now, NewsTag.ALL_NEWS, tenant, region);
                preferenceManager.setLastCategoryRefreshTime(now, NewsTag.TOP_STORIES, tenant, region);

                // Set the timestamp of MY_FEED tag only for English in India
                if ((tenant == Tenant.ENGLISH) && (region == Region.INDIA)) {
                    // MY_FEED is stamped only when the current selection is English in India; any
                    // other selection keeps its old MY_FEED time.
                    preferenceManager.setLastCategoryRefreshTime(now, NewsTag.MY_FEED, tenant, region);
                }
            }

            // Version code 459 migration: Set the timestamp of MY_FEED tag to 0 to refresh the tag
            if (oldVersion < 459) {

                preferenceManager.setLastCategoryRefreshTime(0L, NewsTag.MY_FEED,
                        Tenant.ENGLISH, Region.INDIA);
                preferenceManager.setLastCategoryRefreshTime(0L, NewsTag.MY_FEED,
                        Tenant.HINDI, Region.INDIA);
            }

            // This runs only for stored versions 459 to 461. A stored 460 resets the news, while
            // 458 and 462 skip it.
            if (oldVersion < 462 && oldVersion >= 459) {
                newsDataRepository.resetNews();
            }

            // Version code 500 migration: Clear the content preferences,
            // select MY_FEED and clear TOP_STORIES
            if (oldVersion < 500) {
                // Content preferences are cleared for the user as a whole. The tag change and the
                // TOP_STORIES clearing apply only to English in India.
                preferenceManager.setContentPreferences(null);
                preferenceManager.setLastActiveTag(NewsTag.MY_FEED,Tenant.ENGLISH, Region.INDIA);
                preferenceManager.setTagContent(NewsTag.TOP_STORIES, null, Tenant.ENGLISH, Region.INDIA);
            }

            if (oldVersion < 504) {
                // English and Hindi in India are read separately, and each one leaving TOSS or
                // MY_LIKES goes to MY_FEED. Other tags are left alone.
                NewsTag newsTag = preferenceManager.getLastActiveTag(Tenant.ENGLISH, Region.INDIA);
                NewsTag hindiTag = preferenceManager.getLastActiveTag(Tenant.HINDI, Region.INDIA);
                if (newsTag == NewsTag.TOSS || newsTag == NewsTag.MY_LIKES) {
                    preferenceManager.setLastActiveTag(NewsTag.MY_FEED, Tenant.ENGLISH, Region.INDIA);
                }

                if (hindiTag == NewsTag.TOSS || hindiTag == NewsTag.MY_LIKES) {
                    preferenceManager.setLastActiveTag(NewsTag.MY_FEED, Tenant.HINDI, Region.INDIA);
                }
            }

            if (oldVersion < 513) {
                preferenceManager.setIntroShown(false);
            }

            if (oldVersion < 554) {
                // The cached home config and its timestamp are cleared together, so neither
                // survives without the other.
                preferenceManager.setCachedHomeConfig(null);
                preferenceManager.setCachedHomeConfigTime(null);
            }

            if (oldVersion < 573) {
                boolean playGestureDismissed = preferenceManager.isPlayGestureDismissed();
                // Converts the old boolean flag into the integer state: dismissed becomes 1,
                // otherwise 0.
                preferenceManager.setPlayGestureState(playGestureDismissed ? 1 : 0);
            }

            if (oldVersion < 578) {
                // Both tenant cursors are overwritten with an empty string.
                preferenceManager.setTenantCursor("", Tenant.ENGLISH);
                preferenceManager.setTenantCursor("", Tenant.HINDI);
            }
        }
    }

    /**
     * Checks if the cards are fetched long time ago or not
     */
    public void refreshIfStale(Tenant tenant, Region region) {
        // When the last active time is within the allowed idle window, the last sync time is
        // loaded as stored. Otherwise every tag is cleared and a new sync time is taken and then
        // saved. With 12 idle hours the window is 43,200,000 ms.
        long lastFetchTime = preferenceManager.getLastActiveTime(tenant, region);
        long maxIdleTime = preferenceManager.getMaxIdleHours() * 60 * 60 * 1000L;
        long currentTime = System.currentTimeMillis();
        long difference = currentTime - lastFetchTime;
        // A negative difference, from a stored time later than the current clock, counts as stale
        // and takes the clearing branch.
        if (difference >= 0 && difference < maxIdleTime) {
            newsCardDataRepository.loadLastSyncTime();
        } else {
            clearAllTags(tenant, region);
            newsCardDataRepository.updateLastSyncTime();
            // The sync time is updated before it is saved, so the saved value is the new one.
            newsCardDataRepository.saveLastSyncTime();
        }
    }

    /**
     * Pruning runs at most once per 24 hours, based on the stored database clean time. Each
     * deletion is a Completable subscribed without waiting and with errors turned into completion,
     * so one failing deletion does not stop the others or this method. The share-image check after
     * the block has its own daily gate.
     */
    public void cleanupOldData() {

        long currentTime = System.currentTimeMillis();
        long difference = currentTime - preferenceManager.getLastDatabaseCleanTime();

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int.
        if (difference >= 24 * 60 * 60 * 1000) {
            // 14 * 24 * 60 * 60 * 1000 = 1,209,600,000, still below the int limit of
            // 2,147,483,647, so the int arithmetic does not wrap before the subtraction.
            long twoWeeksOldTime = currentTime - (14 * 24 * 60 * 60 * 1000);
            newsDataRepository.deleteOlderThan(twoWeeksOldTime)
                    .onErrorComplete()
                    .subscribe();

            newsDataRepository.clearOldRelations(twoWeeksOldTime)
                    .onErrorComplete()
                    .subscribe();

            deckDataRepository
                    .clearDeckProgress(twoWeeksOldTime)
                    .onErrorComplete()
                    .subscribe();

            spacesDataRepository
                    .deleteProgress(twoWeeksOldTime)
                    .onErrorComplete()
                    .subscribe();

            // Custom cards, other cards and notifications are cleared in full, not by age.
            customCardDataRepository
                    .deleteAllCards()
                    .onErrorComplete()
                    .subscribe();

            otherCardDataRepository
                    .clearAll()
                    .onErrorComplete()
                    .subscribe();

            notificationDataRepository.
                    clearNotifications()
                    .onErrorComplete()
                    .subscribe();

            // From here on the calls receive the number 1000 rather than the two-week cutoff; how
            // each repository applies it is up to that repository.
            readDataRepository
                    .pruneReads(1000)
                    .onErrorComplete()
                    .subscribe();

            bookmarkDataRepository
                    .deleteOldSyncedBookmarks(1000)
                    .onErrorComplete()
                    .subscribe();


            likeDataRepository
                    .deleteOldSyncedLikes(1000)
                    .onErrorComplete()
                    .subscribe();

            newsDataRepository.removeOldSyncRecords(1000)
                    .onErrorComplete()
                    .subscribe();

            questionDataRepository.deleteOldQuestions(1000)
                    .onErrorComplete()
                    .subscribe();


            // The clean time is stored as soon as the deletions are subscribed, before any of them
            // has finished or failed.
            preferenceManager.setLastDatabaseCleanTime(currentTime);


        }

        // Check if there are any stale share images to delete
        if (currentTime - preferenceManager.getLastCleanTime() >= DateUtils.DAY_IN_MILLIS) {
            // This runs whenever a day has passed since the last share-image clean, whether or not
            // the database pruning ran on this call.
            cleanShareImages();
        }
    }

    /**
     * The order matters. If the staleness check switches the tag to MY_FEED, refreshTossAndLikes
     * then sees MY_FEED and leaves TOSS and MY_LIKES content as it was. resetDefaultTags always
     * runs last, whichever branch was taken.
     */
    public void refreshAll(Tenant tenant, Region region) {
        refreshMyFeedIfStale(tenant, region);
        refreshTossAndLikes(tenant, region);
        resetDefaultTags(tenant, region);
    }

    /**
     * This only changes the remembered tag; content, offsets and reload flags are untouched.
     */
    public void refreshMyFeed(Tenant tenant, Region region) {
        preferenceManager.setLastActiveTag(NewsTag.MY_FEED, tenant, region);
    }


    /**
     * Has no fields or methods, so it carries no data beyond its type.
     */
    public static class CleanDbEvent {
    }
}
