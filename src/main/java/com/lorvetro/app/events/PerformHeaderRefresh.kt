package com.lorvetro.app.events

/**
 * Used to check if the Date label is visible or not and trigger the refresh accordingly
 */
class PerformHeaderRefresh
