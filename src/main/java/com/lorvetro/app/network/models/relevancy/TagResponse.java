/*
 * Carries a tag response as Gson maps it: a max_edit_id string, a reload_required flag, full
 * RelevancyTagDto entries and a remove_list of strings. The class only stores these values and
 * returns them, with no checks or conversion.
 */
package com.lorvetro.app.network.models.relevancy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagResponse {
    @SerializedName("max_edit_id")
    public String maxEditId;

    /**
     * Boxed Boolean, so a missing key yields null; test for null before using it in a condition.
     */
    @SerializedName("reload_required")
    public Boolean reloadRequired;

    @SerializedName("relevancy_tag_dto")
    public List<RelevancyTagDto> relevancyTagDto;

    @SerializedName("remove_list")
    public List<String> removeList;

    public TagResponse(String maxEditId, Boolean reloadRequired, List<String> removeList,
            List<RelevancyTagDto> relevancyTagDto) {
        this.maxEditId = maxEditId;
        this.reloadRequired = reloadRequired;
        this.removeList = removeList;
        this.relevancyTagDto = relevancyTagDto;
    }

    public String getMaxEditId() {
        return maxEditId;
    }

    public List<RelevancyTagDto> getRelevancyTagDto() {
        return relevancyTagDto;
    }

    public Boolean getReloadRequired() {
        return reloadRequired;
    }

    public List<String> getRemoveList() {
        return removeList;
    }
}
