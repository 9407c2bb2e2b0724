package com.solnotra.sdk.magazine.callback

import com.solnotra.sdk.magazine.model.card.MagazineCard

/**
 * Combined event listener interface for magazine events.
 *
 * Gathers these magazine callbacks into a single interface:
 * - Scroll Events
 * - Visibility Events
 * - Overscroll Events
 */
interface MagazineEventListener : OnOverscrollListener {

    /**
     * Indicates if the magazine is currently visible on-screen.
     *
     * @param isVisible   true if the magazine is currently visible, false otherwise
     */
    fun onVisibilityChanged(isVisible: Boolean) {}


    //  Scroll Events 

    /**
     * Called when card scroll position changes.
     *
     * @param card The magazine card
     * @param position Current card position
     * @param scrollOffset Scroll offset within card
     * @param isUserScroll Whether scroll was user-initiated
     */
    fun onCardScrolled(
        card: MagazineCard,
        position: Int,
        scrollOffset: Int,
        isUserScroll: Boolean
    ) {}

    /**
     * Called when a card becomes visible to the user.
     *
     * @param card The magazine card
     * @param position Card position
     */
    fun onCardViewed(card: MagazineCard, position: Int) {}

    /**
     * Called when impressions are recorded for a card.
     *
     * @param card The magazine card
     * @param impressionUrls Impression URLs of the card
     */
    fun onImpressionsRecorded(
        card: MagazineCard,
        impressionUrls: List<*>
    ) {}

    /**
     * Called to report time spent on a card.
     *
     * @param card The magazine card
     * @param position Card position
     * @param durationMs Time spent in milliseconds
     */
    fun onCardTimeSpent(
        card: MagazineCard,
        position: Int,
        durationMs: Long
    ) {}
}
