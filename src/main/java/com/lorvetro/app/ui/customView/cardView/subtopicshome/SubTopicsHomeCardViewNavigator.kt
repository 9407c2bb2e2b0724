/*
 * Contract for a host to report whether forward, back, scroll-to-top, news-card scrolling and
 * more-topics moves are possible, and to close the screen.
 */
package com.lorvetro.app.ui.customView.cardView.subtopicshome

interface SubTopicsHomeCardViewNavigator {
    fun canNavigateForward(): Boolean

    fun canScrollNewsCard(): Boolean

    fun hasMoreTopics(): Boolean

    fun canNavigateBack(): Boolean

    fun canScrollToTop(): Boolean

    fun closeScreen()
}
