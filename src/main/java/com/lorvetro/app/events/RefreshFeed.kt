package com.lorvetro.app.events

/**
 * This event asks to refresh the feed if there are any new news items in DB
 */
class RefreshFeed
