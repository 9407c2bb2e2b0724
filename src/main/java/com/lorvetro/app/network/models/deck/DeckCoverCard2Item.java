/*
 * A Gson-mapped holder for one deck cover card: each field is filled from the JSON key named in
 * its annotation or through the constructor. The tenant is kept as its raw name and turned into a
 * Tenant only when it is read.
 */
package com.lorvetro.app.network.models.deck;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.core.Tenant;

import java.util.List;

public class DeckCoverCard2Item {

    @SerializedName("deck_id")
    private final String deckId;
    @SerializedName("heading")
    private final String heading;
    @SerializedName("subheading")
    private final String subheading;
    @SerializedName("images")
    private final List<String> images;
    @SerializedName("total_count")
    private final int totalCount;

    /**
     * Unlike the other fields, this is not final and holds the tenant's name as a plain string.
     */
    @SerializedName("tenant")
    private String tenant;

    public DeckCoverCard2Item(String deckId, String heading, String subheading, List<String> images, int totalCount, String tenant) {
        this.deckId = deckId;
        this.heading = heading;
        this.subheading = subheading;
        this.images = images;
        this.totalCount = totalCount;
        this.tenant = tenant;
    }

    public Tenant getTenant() {
        // The name is converted again on each call; no Tenant is cached.
        return Tenant.fromEnumName(tenant);
    }
}
