/*
 * Wraps the "explore_more_items" JSON array, handing the list to callers exactly as it was set or
 * parsed.
 */
package com.lorvetro.app.network.models.deck;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeckExploreMoreData {

	@SerializedName("explore_more_items")
	private final List<ExploreMoreItem> exploreMoreItems;

	public DeckExploreMoreData(
			List<ExploreMoreItem> exploreMoreItems) {
		this.exploreMoreItems = exploreMoreItems;
	}

	public List<ExploreMoreItem> getExploreMoreItems() {
		return exploreMoreItems;
	}
}
