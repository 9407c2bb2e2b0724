/*
 * Orders share targets, given as ResolveInfo entries, by a fixed preference list of package names
 * and then alphabetically. The constructor turns preferredPackages into a map from each package
 * name to its index, and a reads that map on every comparison. compare casts its arguments to
 * ResolveInfo and passes them to a, and each method checks for a Hansel patch first.
 */
package com.lorvetro.app.utils;

import android.content.pm.ResolveInfo;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

@HanselInclude
public class NewsShareOrderComparator implements Comparator {

    private Map<String, Integer> packageRanks;
    
    /**
     * A package listed earlier gets a smaller rank and so sorts before later ones. The static
     * array is initialised when the class loads, before this constructor runs.
     */
    public NewsShareOrderComparator() {
        packageRanks = new HashMap<String, Integer>();
        for (int i = 0; i < preferredPackages.length; i++) {
            packageRanks.put(preferredPackages[i], i);
        }
    }

    //Compares share targets to sort them based on an ordering of packages
    //- 1 - if left < right
    //- 0 - if left == right
    //- 1 - if left > right
    public int a(ResolveInfo left, ResolveInfo right) {
        // A patch delivered through Hansel replaces this method when present
        Patch patch = HanselCrashReporter.getPatch(NewsShareOrderComparator.class, "a", ResolveInfo.class,
                ResolveInfo.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{left, right}).toPatchJoinPoint()));
        }
        // Packages missing from the map all share a rank equal to the map size, 8 for the current
        // list, which places them after every listed package.
        int defaultRank = packageRanks.size();
        String leftPkgName = left.activityInfo.packageName;
        String rightPkgName = right.activityInfo.packageName;
        int leftRank = packageRanks.containsKey(leftPkgName)?packageRanks.get(leftPkgName):defaultRank;
        int rightRank = packageRanks.containsKey(rightPkgName)?packageRanks.get(rightPkgName):defaultRank;
        
        // Equal ranks fall back to a case-insensitive comparison of package names, so two unlisted
        // packages come out in alphabetical order. Different ranks give -1 when the left rank is
        // lower: ranks 1 and 8 give -1.
        return (leftRank == rightRank)?leftPkgName.compareToIgnoreCase(rightPkgName):(leftRank < rightRank)?-1:1;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        Patch patch = HanselCrashReporter.getPatch(NewsShareOrderComparator.class, "compare", Object.class,
                Object.class);
        if (patch != null) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{lhs, rhs}).toPatchJoinPoint()));
        }
        return a((ResolveInfo)lhs, (ResolveInfo)rhs);
    }

    private static final String[] preferredPackages = { "com.facebook.katana", "com.whatsapp",
        "com.twitter.android", "com.google.android.apps.plus", "com.facebook.orca", "com.bsb.hike",
        "com.linkedin.android", "com.google.android.talk"};

}
