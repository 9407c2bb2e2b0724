package com.lorvetro.app.network.models.deck;

import java.util.List;

import json.JsonKey;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import tenant.Tenant;

@Getter
public class DeckCoverCard2Item {

    @JsonKey("deck_id")
    private final String deckId;
    @JsonKey("heading")
    private final String heading;
    @JsonKey("subheading")
    private final String subheading;
    @JsonKey("images")
    private final List<String> images;
    @JsonKey("total_count")
    private final int totalCount;

    /**
     * The only non-final field, so the tenant can be assigned after the item is built.
     */
    @JsonKey("tenant")
    @Setter
    private String tenant;

    @Builder
    public DeckCoverCard2Item(String deckId, String heading, String subheading, List<String> images, int totalCount, String tenant) {
        this.deckId = deckId;
        this.heading = heading;
        this.subheading = subheading;
        this.images = images;
        this.totalCount = totalCount;
        this.tenant = tenant;
    }

    /**
     * Replaces the Lombok getter for tenant. The raw string stays for JSON and the setter, and it
     * is converted to a Tenant on every call.
     */
    public Tenant getTenant() {
        return Tenant.from(tenant);
    }
}
