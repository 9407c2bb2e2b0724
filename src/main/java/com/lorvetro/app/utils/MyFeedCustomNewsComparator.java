package com.lorvetro.app.utils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import nis_main_db.News;
import nis_main_db.NewsCategory;

/**
 * Orders feed stories for the custom feed; a negative result puts lhs first. Compared values are
 * passed right-first, so higher category order, larger boosted share count and later publish time
 * sort earlier.
 */
@HanselInclude
public class MyFeedCustomNewsComparator implements Comparator {

    private Map<String, NewsCategory> categoryMap;
    private long cutoffTime;

    /**
     * A null map is swapped for an empty one so the lookups in a(News, News) never dereference
     * null; every story then counts as outside a set category.
     */
    public MyFeedCustomNewsComparator(Map<String, NewsCategory> catmp, long cutoffTime) {
        this.categoryMap = catmp;
        if (this.categoryMap == null) {
            this.categoryMap = new HashMap<String, NewsCategory>();
        }
        this.cutoffTime = cutoffTime;
    }

    /**
     * Category sort order, with 0 for a missing category or a missing order value.
     */
    private static long a(NewsCategory newsCategory) {
        // A patch delivered through Hansel replaces this method when present
        Patch patch = HanselCrashReporter.getPatch(MyFeedCustomNewsComparator.class, "a", NewsCategory.class);
        if (patch != null) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(MyFeedCustomNewsComparator.class).setArguments(new Object[]{newsCategory})
                    .toPatchJoinPoint()));
        }
        if (newsCategory != null) {
            return Utilities.longOrDefault(newsCategory.getOrder(), 0L);
        }
        return 0L;
    }

    //- 1 - if lhs < rhs
    //- 0 - if lhs == rhs
    //- 1 - if lhs > rhs
    public int a(News lhs, News rhs) {
        // A patch delivered through Hansel replaces this method when present
        Patch patch = HanselCrashReporter.getPatch(MyFeedCustomNewsComparator.class, "a", News.class, News.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{lhs, rhs}).toPatchJoinPoint()));
        }

        //Compare based on the following preferences:
        //1. If neither news has an in-category order set, order by category order, then by publish time
        //   when only one is within the cutoff, then by boosted share count and publish time
        //2. If only one of the news is in a set category, the other one comes first
        //3. If neither is in a set category, order by publish time when only one is within the cutoff,
        //   then by in-category order, then by boosted share count
        //4. Otherwise order by publish time

        long leftInCatOrder = Utilities.longOrDefault(lhs.getInCategoryOrder(), Long.MAX_VALUE);
        long rightInCatOrder = Utilities.longOrDefault(rhs.getInCategoryOrder(), Long.MAX_VALUE);
        double leftBoostedShareCount = Utilities.doubleOrDefault(lhs.getBoostedShareCount(), 0d);
        double rightBoostedShareCount = Utilities.doubleOrDefault(rhs.getBoostedShareCount(), 0d);
        long leftPublishTime = Utilities.longOrDefault(lhs.getPublishTime(), 0L);
        long rightPublishTime = Utilities.longOrDefault(rhs.getPublishTime(), 0L);
        // A story is in a set category only when its category key maps to a non-null entry in
        // categoryMap.
        boolean leftInSetCategory = Utilities.isNotNull(categoryMap.get(lhs.getCategory()));
        boolean rightInSetCategory = Utilities.isNotNull(categoryMap.get(rhs.getCategory()));
        long leftCatOrder = a(categoryMap.get(lhs.getCategory()));
        long rightCatOrder = a(categoryMap.get(rhs.getCategory()));
        // Entered only when both in-category orders equal Long.MAX_VALUE; any other pair falls
        // through to the set-category checks below.
        if (leftInCatOrder == Long.MAX_VALUE && rightInCatOrder == Long.MAX_VALUE) {
            //Both news doesn't have a category order set

            //1. Order by category order
            int comp = Utilities.compareLongs(rightCatOrder, leftCatOrder);
            if (comp == 0) {
                //2.1 If one is within the cutoff and the other one is outside, the newer one comes first
                if ((leftPublishTime >= cutoffTime && rightPublishTime < cutoffTime) || (leftPublishTime < cutoffTime && rightPublishTime >= cutoffTime))
                    return (Utilities.compareLongs(rightPublishTime, leftPublishTime));

                //2.2 If both are outside the cutoff or if both are inside, sort based on boosted share count and time

                //Compare based on boosted share count
                comp = Double.compare(rightBoostedShareCount, leftBoostedShareCount);
                if (comp == 0)
                    //If boosted share counts are the same, compare on time
                    comp = (Utilities.compareLongs(rightPublishTime, leftPublishTime));
                return comp;
            }
            return comp;
        } else {
            if (leftInSetCategory != rightInSetCategory)
                //Only one of the news is in a set category
                return (!leftInSetCategory ? -1 : 1);
        }
        //Either both or none of the news are in a set category

        if (!leftInSetCategory) {
            //If one is within the cutoff and the other one is outside, compare on publish time
            if ((leftPublishTime >= cutoffTime && rightPublishTime < cutoffTime) || (leftPublishTime < cutoffTime && rightPublishTime >= cutoffTime)) {
                return (Utilities.compareLongs(rightPublishTime, leftPublishTime));
            }

            //If they have different in-category orders they will be ordered based on those
            if (leftInCatOrder != rightInCatOrder) {
                // Arguments are reversed, so the larger in-category order comes first.
                return (Utilities.compareLongs(rightInCatOrder, leftInCatOrder));
            }

            //Sort based on boosted share count
            if (leftBoostedShareCount != rightBoostedShareCount) {
                return Double.compare(rightBoostedShareCount, leftBoostedShareCount);
            }
        }
        //Compare on publish time
        return (Utilities.compareLongs(rightPublishTime, leftPublishTime));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        Patch patch = HanselCrashReporter.getPatch(MyFeedCustomNewsComparator.class, "compare", Object.class,
                Object.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{lhs, rhs}).toPatchJoinPoint()));
        }
        // Throws ClassCastException for anything but News; the patch check above can replace the
        // whole comparison, not just a(News, News).
        return a((News) lhs, (News) rhs);
    }
}
