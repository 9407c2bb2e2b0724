/*
 * Builds the following_dto request body from stored FollowSync rows. create converts each row
 * through FollowItem.create, drops the rows it rejects, and wraps the rest in a FollowRequest.
 * FollowItem carries one tag, an affinity of 0 or 1 taken from the followed flag, and a
 * followed-at time. Every method checks HanselCrashReporter for a patch first and returns that
 * patch's result when one is present.
 */
package com.lorvetro.app.network.models.user_service;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nis_main_db.FollowSync;

@HanselInclude
public class FollowRequest {
    @SerializedName(value = "following_dto")
    private List<FollowItem> list;

    private FollowRequest() {
    }

    public FollowRequest(List<FollowItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
		Patch patch = HanselCrashReporter.getPatch(FollowRequest.class, "toString", null);
		if (patch != null) {
			return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
		}
        return "FollowRequest{" +
                "list=" + list +
                '}';
    }

    public static FollowRequest create(List<FollowSync> list) {
		Patch patch = HanselCrashReporter.getPatch(FollowRequest.class, "create", new Class[]{List.class});
		if (patch != null) {
			return (FollowRequest) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FollowRequest.class).setArguments(new Object[]{list}).toPatchJoinPoint());
		}
        List<FollowItem> followList = new ArrayList<>();
        // A null or empty input skips the loop, so the request then carries an empty list rather
        // than null.
        if (!Utilities.isCollectionEmpty((Collection) list)) {
            for (FollowSync item : list) {
                FollowItem syncItem = FollowItem.create(item);
                // Rows that FollowItem.create rejects come back as null and are left out of the
                // list.
                if (syncItem != null) {
                    followList.add(syncItem);
                }
            }
        }
        return new FollowRequest(followList);
    }

    @HanselInclude
    public static class FollowItem {
        @SerializedName("tag")
        private String tag;

        /**
         * When built by create, this is always 0 or 1, never null.
         */
        @SerializedName("affinity")
        private Integer affinity;

        /**
         * create fills this with the row's followed-at value, falling back to 0 when
         * valueOrDefault is handed a null.
         */
        @SerializedName("followed_at")
        private Long followedAt;

        private FollowItem() {
        }

        public FollowItem(String tag, Integer affinity, Long followedAt) {
            this.tag = tag;
            this.affinity = affinity;
            this.followedAt = followedAt;
        }

        @Override
        public String toString() {
			Patch patch = HanselCrashReporter.getPatch(FollowItem.class, "toString", null);
			if (patch != null) {
				return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
			}
            return "FollowItem{" +
                    "tag='" + tag + '\'' +
                    ", affinity=" + affinity +
                    ", followedAt=" + followedAt +
                    '}';
        }

        public static FollowItem create(FollowSync item) {
			Patch patch = HanselCrashReporter.getPatch(FollowItem.class, "create", new Class[]{FollowSync.class});
			if (patch != null) {
				return (FollowItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FollowItem.class).setArguments(new Object[]{item}).toPatchJoinPoint());
			}
            FollowItem convertedItem = null;
            // A null row or an empty tag leaves convertedItem null, which is the signal create
            // uses to skip the row.
            if (item != null && !TextUtils.isEmpty(item.getTag())) {
                String tag = item.getTag();
                int affinity = 0;
                // Affinity stays 0 unless the followed flag, after valueOrDefault with a false
                // default, is true. For example, a row with tag "x", followed true and followedAt
                // 1500 becomes FollowItem("x", 1, 1500).
                if (Utilities.valueOrDefault(item.getFollowed(), Boolean.valueOf(false)).booleanValue()) {
                    affinity = 1;
                }
                // The fallback is applied before unboxing, so a row without a follow time is sent
                // with followedAt 0 instead of failing on a null.
                long followedAt = Utilities.valueOrDefault(item.getFollowedAt(), Long.valueOf(0L)).longValue();
                convertedItem = new FollowItem(tag, Integer.valueOf(affinity), Long.valueOf(followedAt));
            }
            return convertedItem;
        }
    }
}
