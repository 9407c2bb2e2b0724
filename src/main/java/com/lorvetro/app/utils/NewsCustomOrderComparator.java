/*
 * Sorts News items by card position, highest first, then by sort weight, highest first, then by
 * publish time, newest first. compare casts both arguments to News and passes them to a. Each of
 * the two methods first asks HanselCrashReporter for a patch of itself and returns the patch's
 * result when there is one.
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
public class NewsCustomOrderComparator implements Comparator {

    //- 1 - if left < right
    //- zero - if left == right
    //- 1 - if left > right
    public int a(News left, News right) {
        // A patch delivered through Hansel replaces this method when present
        Patch patch = HanselCrashReporter.getPatch(NewsCustomOrderComparator.class, "a", News.class, News.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{left, right}).toPatchJoinPoint()));
        }
        // A null card position or sort weight counts as 0, so an item with none set ranks the same
        // as one set to 0.
        long leftCardPos = 0;
        long rightCardPos = 0;
        double leftSortWeight = 0;
        double rightSortWeight = 0;
        long leftPublishTime = left.getPublishTime();
        long rightPublishTime = right.getPublishTime();
        if(left.getCardPosition()!=null)
            leftCardPos = left.getCardPosition();
        if(right.getCardPosition()!=null)
            rightCardPos = right.getCardPosition();
        if(left.getSortWeight()!=null)
            leftSortWeight = left.getSortWeight();
        if(right.getSortWeight()!=null)
            rightSortWeight = right.getSortWeight();

        // Card position is checked first, and a larger value comes earlier: positions 3 and 1 give
        // -1, so the left item sorts ahead.
        if (leftCardPos != rightCardPos) {
            return (leftCardPos > rightCardPos) ? -1 : 1;
        }

        // The arguments are swapped so that a heavier weight sorts first.
        int comp = Double.compare(rightSortWeight, leftSortWeight);
        // Publish time decides only when the weights tie, with the later time first; equal times
        // return 0.
        if(comp==0)
        {
            if(leftPublishTime > rightPublishTime)
                return -1;
            if(leftPublishTime == rightPublishTime)
                return 0;
            return 1;
        }

        return comp;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        Patch patch = HanselCrashReporter.getPatch(NewsCustomOrderComparator.class, "compare", Object.class,
                Object.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{lhs, rhs}).toPatchJoinPoint()));
        }
        // Arguments that are not News make these casts throw ClassCastException.
        return a((News)lhs, (News)rhs);
    }
}
