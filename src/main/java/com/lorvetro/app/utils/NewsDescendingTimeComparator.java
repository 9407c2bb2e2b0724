/*
 * Sorts News items by publish time, newest first. compare casts both arguments to News and passes
 * them to a. Each method first looks up a Hansel patch for itself and returns that patch's result
 * when one exists.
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
public class NewsDescendingTimeComparator implements Comparator {

    //- 1 - if left < right
    //- zero - if left == right
    //- 1 - if left > right
    public int a(News left, News right) {
        // dir is assigned in every branch below, so this starting 0 never reaches the return.
        int dir = 0;
        // A patch delivered through Hansel replaces this method when present
        Patch patch = HanselCrashReporter.getPatch(NewsDescendingTimeComparator.class, "a", News.class, News.class);
        if (patch != null) {
            dir = Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{left, right}).toPatchJoinPoint()));
        } else {
            long leftTime = left.getPublishTime();
            long rightTime = right.getPublishTime();

            // The comparison is reversed so the newer item comes first: times 200 and 100 give -1,
            // so the left item sorts ahead, and equal times leave the pair tied at 0.
            if (leftTime > rightTime) {
                dir = -1;
            } else if (leftTime == rightTime) {
                dir = 0;
            } else {
                dir = 1;
            }
        }

        return dir;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        Patch patch = HanselCrashReporter.getPatch(NewsDescendingTimeComparator.class, "compare", Object.class,
                Object.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{lhs, rhs}).toPatchJoinPoint()));
        }
        // Arguments that are not News make these casts throw ClassCastException.
        return a((News) lhs, (News) rhs);
    }
}
