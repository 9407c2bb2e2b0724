/*
 * Sorts News items so that a lower fixed position comes first. Ties are broken by the lower
 * sub-rank and then by the newer publish time. compare casts its arguments to News and passes them
 * to a, and each method checks for a Hansel patch before it runs its own logic.
 */
package com.lorvetro.app.utils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.Comparator;

import nis_main_db.News;

@HanselInclude
public class NewsFixedPositionComparator implements Comparator {
    //- 1 - if left < right
    //-> zero - if left == right
    //-> 1 - if left > right
    public int a(News left, News right) {
        // A patch delivered through Hansel replaces this method when present
        Patch patch = HanselCrashReporter.getPatch(NewsFixedPositionComparator.class, "a", News.class, News.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{left, right}).toPatchJoinPoint()));
        }
        // Integer.MAX_VALUE is passed as the default. An item that takes it sorts after every item
        // with a smaller fixed position, and two such items tie here and fall through to sub-rank.
        int leftFixedPosition = (Integer) Utilities.objectOrDefault(left.getFixedPosition(), Integer.valueOf(Integer.MAX_VALUE));
        int rightFixedPosition = (Integer) Utilities.objectOrDefault(right.getFixedPosition(), Integer.valueOf(Integer.MAX_VALUE));
        // Sub-rank likewise defaults to Long.MAX_VALUE, while publish time defaults to 0L and so
        // ranks as the oldest.
        long leftSubRank = Utilities.longOrDefault(left.getSubRank(), Long.MAX_VALUE);
        long rightSubRank = Utilities.longOrDefault(right.getSubRank(), Long.MAX_VALUE);
        long leftPublishTime = Utilities.longOrDefault(left.getPublishTime(), 0L);
        long rightPublishTime = Utilities.longOrDefault(right.getPublishTime(), 0L);

        int posCmp;
        // Fixed position and sub-rank sort in ascending order: positions 2 and 5 give -1, so the
        // left item comes first.
        if (leftFixedPosition != rightFixedPosition) {
            posCmp = leftFixedPosition < rightFixedPosition ? -1 : 1;
        } else if (leftSubRank != rightSubRank) {
            posCmp = leftSubRank < rightSubRank ? -1 : 1;
        } else {
            // Publish time is the only descending key: times 500 and 300 give -1, which puts the
            // newer left item first.
            posCmp = leftPublishTime > rightPublishTime ? -1 : (leftPublishTime == rightPublishTime ? 0 : 1);
        }

        return posCmp;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        Patch patch = HanselCrashReporter.getPatch(NewsFixedPositionComparator.class, "compare", Object.class,
                Object.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{lhs, rhs}).toPatchJoinPoint()));
        }
        return a((News) lhs, (News) rhs);
    }
}
