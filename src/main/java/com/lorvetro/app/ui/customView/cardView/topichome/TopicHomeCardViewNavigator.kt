/*
 * Declares an empty interface with no members to implement.
 */
package com.lorvetro.app.ui.customView.cardView.topichome

interface TopicHomeCardViewNavigator
