package com.lorvetro.app.ui.customView.cardView

/** Navigation actions of the discussions card view. */
interface DiscussionCardViewNavigator : CardViewNavigator
