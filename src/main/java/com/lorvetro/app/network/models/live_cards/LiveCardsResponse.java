/*
 * Holds the live_cards list parsed by Gson and turns it into a cleaned list of topics. The
 * instance getValidTopics delegates to the static overload. That overload sorts the input with the
 * topic priority comparator and drops entries that lack a label or tag. It then rebuilds each kept
 * topic with its label converted from HTML to plain text. Each method first checks
 * HanselCrashReporter for a patch and returns the patch's result when there is one.
 */
package com.lorvetro.app.network.models.live_cards;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@HanselInclude
public class LiveCardsResponse {

    /**
     * This is null when the response lacks live_cards, and getValidTopics then returns null rather
     * than an empty list.
     */
    @SerializedName("live_cards")
    private List<LiveCardsTopic> list;

    public List<LiveCardsTopic> getValidTopics() {
		Patch patch = HanselCrashReporter.getPatch(LiveCardsResponse.class, "getValidTopics", null);
		if (patch != null) {
			return (List<LiveCardsTopic>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
		}
        return getValidTopics(list);
    }

    public static List<LiveCardsTopic> getValidTopics(List<LiveCardsTopic> list) {
		Patch patch = HanselCrashReporter.getPatch(LiveCardsResponse.class, "getValidTopics", new Class[]{List.class});
		if (patch != null) {
			return (List<LiveCardsTopic>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveCardsResponse.class).setArguments(new Object[]{list}).toPatchJoinPoint());
		}
        if (list == null) {
            return null;
        }

        // The sort is done in place on the caller's list, so the response's own list stays
        // reordered after this call; the output keeps this sorted order.
        Collections.sort(list, new LiveCardsTopic.PriorityComparator());

        List<LiveCardsTopic> validTopics = new ArrayList<>();
        for (LiveCardsTopic topic : list) {
            if (topic != null && !TextUtils.isEmpty(topic.getLabel())
                    && !TextUtils.isEmpty(topic.getTag())) {

                // Html.fromHtml strips markup and decodes entities, so a label of "A &amp; B"
                // becomes "A & B".
                String label = Html.fromHtml(topic.getLabel()).toString();
                // A new topic is built instead of changing the original, so entries in the source
                // list keep their raw HTML labels.
                LiveCardsTopic validTopic = new LiveCardsTopic(label, topic.getTag(),
                        topic.getType(), topic.getPriority(), topic.getCardIds());
                validTopics.add(validTopic);
            }
        }

        return validTopics;
    }

    @Override
    public String toString() {
		Patch patch = HanselCrashReporter.getPatch(LiveCardsResponse.class, "toString", null);
		if (patch != null) {
			return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
		}
        return "LiveCardsResponse{" +
                "list=" + list +
                '}';
    }
}
