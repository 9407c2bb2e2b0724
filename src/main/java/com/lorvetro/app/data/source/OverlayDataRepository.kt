/*
 * Decides which image overlays sit at which feed positions. reload reads overlay settings from
 * stored JSON and takes a snapshot of the campaign's clicked ids, and placeOverlays matches
 * eligible news cards to ranked overlays and position ranges. The results live in an in-memory map
 * that getOverlayAt reads, so reload must run before placeOverlays, which must run before any
 * lookup. markClicked writes clicks to preferences, and sendClickedOverlays sends them to the
 * server as a count and an id list.
 */
package com.lorvetro.app.data.source

import com.google.gson.Gson
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.remote.OverlayRemoteDataSource
import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.models.cards.NewsCard
import com.lorvetro.app.network.models.overlay.ClickedOverlaysRequest
import com.lorvetro.app.network.models.overlay.ImageOverlay
import com.lorvetro.app.network.models.overlay.OverlayData
import io.reactivex.Completable
import javax.inject.Singleton

@Singleton
class OverlayDataRepository(
    private val gson: Gson,
    private val preferenceManager: PreferenceManager,
    private val overlayRemoteDataSource: OverlayRemoteDataSource
) {

    /**
     * This is null until reload runs, and every getter falls back to a default while it is.
     */
    private var overlayData: OverlayData? = null
    /**
     * The snapshot is taken at reload, and markClicked does not update it, so a newly clicked
     * overlay stays eligible until the next reload.
     */
    private val clickedOverlayIds = mutableSetOf<String>()
    private val overlayByPosition = mutableMapOf<Int, ImageOverlay>()

    private fun loadOverlayData(): OverlayData? = gson.fromJson(
        preferenceManager.overlayData,
        OverlayData::class.java
    )

    private fun findOverlayForPosition(
        startTimeMap: List<Pair<ImageOverlay, IntRange>>,
        position: Int
    ): ImageOverlay? {
        // Takes the first pair in rank order whose range contains the position and whose overlay
        // is live and free; with ranges 0..4 and 3..8, position 3 goes to the lower-ranked overlay
        // if it is free.
        val pair = startTimeMap.find { (overlay, range) ->
            canPlaceAt(overlay, position) && position in range
        } ?: return null

        // Recording the position claims the overlay, so canPlaceAt rejects it at any other
        // position in this pass.
        return pair.first.apply { placedPosition = position }
    }

    fun refresh() {
        reload()
    }

    @Suppress("UNCHECKED_CAST")
    fun getClickedOverlayIds(campaignId: String): Set<String> {
        return preferenceManager.getOverlayClickedIds(campaignId) as Set<String>? ?: emptySet()
    }

    fun getClickedCount(campaignId: String): Int {
        return getClickedOverlayIds(campaignId).size
    }

    fun getCustomCard(campaignId: String, key: String): CustomCard? {
        val detailClicksMap = overlayData?.detailClicksMap ?: return null
        // Tries the exact key first, then falls back to the entry keyed by the campaign's click
        // count as text; for example, 2 clicks looks up "2".
        val data = detailClicksMap[key] ?: overlayData?.detailClicksMap?.get(
            getClickedCount(campaignId).toString()
        )
        return data?.convert()
    }

    fun getDetailKey(): OverlayData.DetailKey {
        return overlayData?.detailKey ?: OverlayData.DetailKey.CLICKS
    }

    fun getOverlayAt(position: Int): ImageOverlay? {
        return overlayByPosition[position]
    }

    fun reload() {
        overlayData = loadOverlayData()
        overlayByPosition.clear()
        clickedOverlayIds.clear()
        val campaignId = overlayData?.campaignId.orEmpty()
        clickedOverlayIds.addAll(getClickedOverlayIds(campaignId))
    }

    fun placeOverlays(cards: List<Any?>) {
        overlayByPosition.clear()

        val overlays = overlayData?.overlays.orEmpty()
        // The zip below drops any overlays or ranges beyond the shorter list, and each kept
        // overlay's placedPosition is reset to -1 before matching begins.
        val positions = overlayData?.positions.orEmpty()
        // When the flag is missing, clicked overlays are still shown.
        val showClicked = overlayData?.showClickedOverlays ?: true

        // Pairs each overlay (by rank) with the position range of the same rank.
        val startTimeMap = overlays.asSequence()
            .filter { overlay -> showClicked || (!showClicked && overlay.id !in clickedOverlayIds) }
            .sortedBy { it.rank }
            .onEach { it.placedPosition = -1 }
            .zip(positions.asSequence()
                .sortedBy { it.rank }
                .map { it.first..it.last }
            )
            .toList()

        // Only news cards whose model supports overlays are candidates. Positions are indexes into
        // the full list, so the other items still count.
        cards
            .withIndex()
            .filter { (_, card) ->
                card is NewsCard && card.model?.isOverlaySupported() == true
            }
            .forEach { (position, _) ->
                val overlayAtPosition = findOverlayForPosition(startTimeMap, position)

                overlayAtPosition?.let { overlayByPosition[position] = it }

                // Stops early once every paired overlay has a position, since nothing more can be
                // placed.
                if (overlayByPosition.size == startTimeMap.size) return
            }
    }

    fun markClicked(campaignId: String, overlayId: String) {
        preferenceManager.addOverlayClickedId(campaignId, overlayId)
    }

    fun sendClickedOverlays(): Completable {
        // The campaign id comes from the last reload, but the ids are read fresh from preferences,
        // so clicks made since the reload are included.
        val campaignId = overlayData?.campaignId.orEmpty()
        val request = ClickedOverlaysRequest(
            campaignId,
            getClickedCount(campaignId),
            getClickedOverlayIds(campaignId).toList()
        )
        return overlayRemoteDataSource.syncClickedOverlays(request)
    }

    private fun canPlaceAt(overlay: ImageOverlay, position: Int): Boolean {
        // Beyond being within its time window, an overlay must be unplaced or already placed at
        // this same position.
        return isWithinTimeWindow(overlay) && (overlay.isUnplaced() || overlay.placedPosition == position)
    }

    private fun isWithinTimeWindow(overlay: ImageOverlay): Boolean {
        val now = System.currentTimeMillis()
        // Both bounds are inclusive and are compared with the current wall-clock time in
        // milliseconds.
        return overlay.startTime <= now && overlay.endTime >= now
    }
}
