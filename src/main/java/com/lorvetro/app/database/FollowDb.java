/*
 * Keeps follow records (FollowSync rows) for article keys through the followSyncDao taken from a
 * DaoSession. Every public method first asks HanselCrashReporter for a Patch matching its name and
 * parameter types; when one exists, the patch runs in place of the body and its result is
 * returned. Otherwise the methods build greenDAO queries on the Follow, Synced and Key properties.
 * Exceptions from the unpatched bodies are caught and logged through LogUtils, leaving null, false
 * or no write. a(String, boolean) calls a(String) before writing, so both go through the same
 * followSyncDao.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import nis_main_db.DaoSession;
import nis_main_db.FollowSync;
import nis_main_db.FollowSyncDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Operations related to {@link FollowSync} entity
 */
@HanselInclude
public class FollowDb {
    /**
     * Set once in the constructor and used by every query and write, so the DaoSession passed in
     * must be non-null or construction throws a NullPointerException.
     */
    FollowSyncDao followSyncDao;
    DaoSession daoSession;

    public FollowDb(DaoSession daoSession) {
        this.daoSession = daoSession;
        followSyncDao = daoSession.getFollowSyncDao();
    }

    /**
     * Returns null if the query throws or if a patch returns null, so callers must check for null
     * as well as for an empty list.
     */
    public List<FollowSync> a() {
        List<FollowSync> followedData = null;

        // Hansel looks up a runtime patch for this method by its name
        Patch patch = HanselCrashReporter.getPatch(FollowDb.class, "a", null);
        if (patch != null) {
            // The patch result is cast unchecked to List; an incompatible patch result fails only
            // when elements are used.
            followedData = (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            try {
                QueryBuilder<FollowSync> queryBuilder = followSyncDao.queryBuilder();
                // The condition is built from the Follow property with the value true.
                queryBuilder.a(FollowSyncDao.Properties.Follow.a(true));
                followedData = queryBuilder.c();
            } catch (Exception e) {
                LogUtils.logError("FollowDb", "exception in getFollowedData", e);
            }
        }

        return followedData;
    }

    public List<FollowSync> b() {
        List<FollowSync> followDataToBeSynced = null;

        // The lookup passes no parameter types while b(List) passes List.class, so the two
        // overloads named "b" can be patched separately.
        Patch patch = HanselCrashReporter.getPatch(FollowDb.class, "b", null);
        if (patch != null) {
            followDataToBeSynced = (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            try {
                QueryBuilder<FollowSync> queryBuilder = followSyncDao.queryBuilder();
                // The condition is built from the Synced property with the value false.
                queryBuilder.a(FollowSyncDao.Properties.Synced.a(false));
                followDataToBeSynced = queryBuilder.c();
            } catch (Exception e) {
                LogUtils.logError("FollowDb", "exception in getFollowDataToBeSynced()", e);
            }
        }

        return followDataToBeSynced;
    }

    public List<FollowSync> a(List<String> articleKeys) {
        List<FollowSync> follows = null;

        Patch patch = HanselCrashReporter.getPatch(FollowDb.class, "a", List.class);
        if (patch != null) {
            follows = (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{articleKeys}).toPatchJoinPoint());
        } else {
            try {
                // DBManager.queryIn receives a builder factory plus the Key property and the key
                // list, so the list of keys is matched against Key rather than one key at a time.
                follows = DBManager.queryIn(new DBManager.QueryBuilderInitializer<FollowSync>() {

                    @Override
                    public QueryBuilder<FollowSync> a() {
                        // getClass() here is the anonymous initializer class, not FollowDb, so its
                        // patch is keyed under that class, and the initializer itself is the
                        // target.
                        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", null);
                        if (patch != null) {
                            return (QueryBuilder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        }
                        return followSyncDao.queryBuilder();
                    }
                }, FollowSyncDao.Properties.Key, articleKeys);
            } catch (Exception e) {
                LogUtils.logError("FollowDb", "exception in getFollows", e);
            }
        }

        return follows;
    }

    public FollowSync a(String articleKey) {
        FollowSync followData = null;

        // String.class separates this overload from a() and a(List) under the same name "a".
        Patch patch = HanselCrashReporter.getPatch(FollowDb.class, "a", String.class);
        if (patch != null) {
            followData = (FollowSync) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{articleKey}).toPatchJoinPoint());
        } else {
            try {
                QueryBuilder<FollowSync> queryBuilder = followSyncDao.queryBuilder();
                queryBuilder.a(FollowSyncDao.Properties.Key.a(articleKey));
                // Yields a single FollowSync rather than a List; null is returned when the query
                // throws.
                followData = queryBuilder.d();
            } catch (Exception e) {
                LogUtils.logError("FollowDb", "exception in getFollow", e);
            }
        }

        return followData;
    }
    public void b(List<FollowSync> followSync) {
        Patch patch = HanselCrashReporter.getPatch(FollowDb.class, "b", List.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{followSync})
                    .toPatchJoinPoint());
            // The early return is needed because a void method has no result to carry; without it
            // the stored body would also run after the patch.
            return;
        }

        try {
            // The dao call is skipped when Utilities.isEmpty reports the list empty.
            if (!Utilities.isEmpty(followSync)) {
                followSyncDao.a(followSync);
            }
        } catch (Exception e) {
            LogUtils.logError("FollowDb", "exception in storeFollowData", e);
        }
    }

    public void c() {
        Patch patch = HanselCrashReporter.getPatch(FollowDb.class, "c", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }

        try {
            QueryBuilder<FollowSync> queryBuilder = followSyncDao.queryBuilder();
            // Two conditions are passed together: Follow with false and Synced with true.
            queryBuilder.a(FollowSyncDao.Properties.Follow.a(false), FollowSyncDao.Properties.Synced.a(true));
            List<FollowSync> followSync = queryBuilder.c();
            if (!Utilities.isEmpty(followSync)) {
                followSyncDao.b(followSync);
            }
        } catch (Exception e) {
            LogUtils.logError("FollowDb", "exception in cleanupFollowData", e);
        }
    }

    public boolean a(String articleKey, boolean follow) {
        boolean successful = false;

        Patch patch = HanselCrashReporter.getPatch(FollowDb.class, "a", String.class, boolean.class);
        if (patch != null) {
            // follow is boxed into a Boolean for the argument array, and Conversions.booleanValue
            // turns the patch result back into a primitive.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{articleKey, new Boolean(follow)}).toPatchJoinPoint()));
        }

        try {
            // One timestamp is taken so a new row and an updated row get the same kind of value.
            long timeStamp = System.currentTimeMillis();

            // If this lookup throws, a(String) logs and returns null, so a new row is built for a
            // key that may already exist.
            FollowSync followSync = a(articleKey);
            if (followSync == null) {
                // The id is left null and Synced starts false; e.g. ("k1", follow=true) gives
                // FollowSync(null, "k1", true, false, now).
                followSync = new FollowSync(null, articleKey, follow, false, timeStamp);
            } else {
                followSync.setFollow(follow);
                // Any change resets Synced to false, the same value b() queries with.
                followSync.setSynced(false);
                followSync.setTimestamp(timeStamp);
            }

            followSyncDao.a(followSync);

            // Reached only if the dao call returns without throwing; otherwise the catch leaves
            // successful false.
            successful = true;
        } catch (Exception e) {
            LogUtils.logError("FollowDb", "exception in insertFollowDataForSync()", e);
        }

        return successful;
    }
}
