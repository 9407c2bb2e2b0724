package com.lorvetro.app.ui.customView.cardView.login

/**
 * Navigator interface for Login Card View Model
 */
interface LoginCardViewNavigator
