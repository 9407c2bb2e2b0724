package com.lorvetro.app.network.models.deck;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.core.Tenant;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class ExploreMoreItem {
	@SerializedName("deck_id")
	private final String deckId;

	@SerializedName("heading")
	private final String heading;

	@SerializedName("subheading")
	private final String subheading;

	@SerializedName("images")
	private final List<String> images;

	/**
	 * A primitive, so a missing "total_count" reads as 0 rather than null.
	 */
	@SerializedName("total_count")
	private final int totalCount;

	@SerializedName("reason")
	private final String reason;

	/**
	 * The only field that is not final, so setTenant can replace the parsed value after
	 * construction.
	 */
	@SerializedName("tenant")
	private String tenant;

	public String getDeckId() {
		return deckId;
	}

	public String getHeading() {
		return heading;
	}

	public List<String> getImages() {
		return images;
	}

	public String getReason() {
		return reason;
	}

	public String getSubheading() {
		return subheading;
	}

	/**
	 * Converts the stored name on every call. What a null or unknown name yields depends on
	 * Tenant.fromEnumName.
	 */
	public Tenant getTenant() {
		return Tenant.fromEnumName(tenant);
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}
}
