/*
 * Empty marker interface that ProfileInfoView implements to act as its view model's navigator.
 */
package com.lorvetro.app.ui.customView.profile

interface ProfileInfoViewNavigator
