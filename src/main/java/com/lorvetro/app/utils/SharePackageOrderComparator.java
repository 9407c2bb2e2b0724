/*
 * Orders share targets by a fixed package ranking. Listed packages come first in list order, and
 * all others follow alphabetically by package name, ignoring case. The constructor picks one of
 * two rankings and turns it into a map, and compare looks both packages up in that map.
 */
package com.lorvetro.app.utils;

import android.content.pm.ResolveInfo;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class SharePackageOrderComparator implements Comparator<ResolveInfo> {
    /**
     * Ranking used when isReverse is false; a package's array position is its rank.
     */
    private static final String[] preferredPackages = new String[]{"com.facebook.katana", "com.whatsapp",
                                                                   "com.twitter.android", "com.google.android.apps.plus",
                                                                   "com.facebook.orca", "com.bsb.hike", "com.linkedin.android",
                                                                   "com.google.android.talk"};

    /**
     * Ranking used when isReverse is true. It has one entry fewer, so unlisted packages rank 7
     * here instead of 8.
     */
    private static final String[] fallbackPackages = new String[]{"com.whatsapp", "com.facebook.orca", "com.google.android.talk",
                                                                  "com.bsb.hike", "com.facebook.katana", "com.twitter.android",
                                                                  "com.google.android.apps.plus"};

    private Map orderByPackage;

    public SharePackageOrderComparator(boolean isReverse) {
        this.orderByPackage = buildOrder(isReverse ? fallbackPackages : preferredPackages);
    }

    /**
     * Maps each package to its array index; a repeated package would keep its last index.
     */
    private static Map<String, Integer> buildOrder(String[] packages) {
        Map<String, Integer> order = new HashMap<>();
        for (int i = 0; i < packages.length; i++) {
            order.put(packages[i], i);
        }
        return order;
    }

    @Override
    public int compare(ResolveInfo first, ResolveInfo second) {
        // The map size is one past the highest rank, so it also serves as the rank of any unlisted
        // package, for example 8 with the first list.
        int secondOrder = this.orderByPackage.size();
        String firstPackage = first.activityInfo.packageName;
        String secondPackage = second.activityInfo.packageName;
        int firstOrder = secondOrder;
        if (this.orderByPackage.containsKey(firstPackage)) {
            firstOrder = Integer.valueOf((Integer) this.orderByPackage.get(firstPackage));
        }

        if (this.orderByPackage.containsKey(secondPackage)) {
            secondOrder = Integer.valueOf((Integer) this.orderByPackage.get(secondPackage));
        }

        // With these lists, equal ranks arise only for two unlisted packages or the same package.
        // Those fall back to case-insensitive name order.
        if (firstOrder == secondOrder) {
            return firstPackage.compareToIgnoreCase(secondPackage);
        } else {
            return firstOrder < secondOrder ? -1 : 1;
        }
    }
}
