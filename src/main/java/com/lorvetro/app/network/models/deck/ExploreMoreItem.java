/*
 * Describes one explore-more entry pointing to a deck, with heading, subheading, image list,
 * count, reason and tenant. Objects come either from Gson parsing or from the Builder. The Builder
 * has no reason setter, so built items always carry a null reason. The tenant is kept as a raw
 * string and is converted to a Tenant only when read.
 */
package com.lorvetro.app.network.models.deck;

import com.google.gson.annotations.SerializedName;
import com.lorvetro.core.Tenant;

import java.util.List;

public class ExploreMoreItem {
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

	@SerializedName("reason")
	private final String reason;

	/**
	 * Not final, unlike the other fields, because setTenant can replace it after construction.
	 */
	@SerializedName("tenant")
	private String tenant;

	public ExploreMoreItem(String deckId, String heading, String subheading, List<String> images,
			int totalCount, String reason, String tenant) {
		this.deckId = deckId;
		this.heading = heading;
		this.subheading = subheading;
		this.images = images;
		this.totalCount = totalCount;
		this.reason = reason;
		this.tenant = tenant;
	}

	public static Builder builder() {
		return new Builder();
	}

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
	 * Converts the stored string through Tenant.fromEnumName on each call rather than caching the
	 * result, so a later setTenant is reflected at once.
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

	/**
	 * Fluent builder: each setter returns this so calls can be chained, and any field never set
	 * keeps its Java default (null, or 0 for totalCount).
	 */
	public static class Builder {
		private String deckId;
		private String heading;
		private String subheading;
		private List<String> images;
		private int totalCount;
		private String tenant;

		public Builder deckId(String deckId) {
			this.deckId = deckId;
			return this;
		}

		public Builder heading(String heading) {
			this.heading = heading;
			return this;
		}

		public Builder subheading(String subheading) {
			this.subheading = subheading;
			return this;
		}

		public Builder images(List<String> images) {
			this.images = images;
			return this;
		}

		public Builder totalCount(int totalCount) {
			this.totalCount = totalCount;
			return this;
		}

		public Builder tenant(String tenant) {
			this.tenant = tenant;
			return this;
		}

		public ExploreMoreItem build() {
			// Passes null for reason, since the builder has no way to set one.
			return new ExploreMoreItem(deckId, heading, subheading, images, totalCount, null, tenant);
		}
	}
}
