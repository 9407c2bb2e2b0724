package com.solnotra.sdk.magazine.model

/**
 * Represents the different types of actions that can happen when a user interacts with a card.
 */
sealed class Action(private val name: String) {

    /** Pairs the lowercased name with this action, for lookup by name. */
    fun toPair(): Pair<String, Action> {
        // Keys are lowercased, so EditText's "customEdittextAction" is stored as
        // "customedittextaction".
        return name.lowercase() to this
    }

    companion object {
        /**
         * The map is lazy so the data objects, which subclass Action, are not read while Action's
         * class is still initializing. An eager map could capture null entries.
         */
        private val actions: Map<String, Action> by lazy {
            // Every Action object must be listed here, or fromName resolves its name to NoAction.
            mapOf(
                NoAction.toPair(),
                Click.toPair(),
                Share.toPair(),
                CloseGalleryOption.toPair(),
                OpenGalleryOption.toPair(),
                ClickInitial.toPair(),
                UploadImage.toPair(),
                ShareScreenshot.toPair(),
                TogglePlayback.toPair(),
                ToggleMute.toPair(),
                Vibrate.toPair(),
                Navigate.toPair(),
                EditText.toPair(),
                SendAnalytics.toPair(),
                OpenActivity.toPair(),
                Login.toPair()
            )
        }

        /**
         * Matches a string name to the corresponding Action type, ignoring case.
         * Unknown names give [NoAction].
         */
        fun fromName(s: String): Action {
            // Both sides are lowercased, so "SHARE" and "Share" both give Share, while "unknown"
            // gives NoAction.
            return actions[s.lowercase()] ?: NoAction
        }
    }
}

//  When the User Taps on a Card 

/** Nothing happens when the user taps. */
data object NoAction : Action("no_action")

/** Navigates to the URL provided in [ActionClassifier.clickUrl]. */
data object Click : Action("click")

/** Initiates a share intent usually pulling data from [ActionClassifier.shareText] and [ActionClassifier.shareImageUrl]. */
data object Share : Action("share")

/** Closes the photo picker. */
data object CloseGalleryOption : Action("close_gallery_option")

/** Opens the photo picker, based on [ActionClassifier.galleryOptionIndex]. */
data object OpenGalleryOption : Action("open_gallery_option")

/** Initial click. */
data object ClickInitial : Action("click_initial")

/** Kicks off an image upload. */
data object UploadImage : Action("upload_image")

/** Shares a screenshot of the card. */
data object ShareScreenshot : Action("share_screenshot")

//  Audio playback control 

/** Toggles between play/pause for the current audio track. */
data object TogglePlayback : Action("toggle_playback")

/** Toggles between muted/unmuted state. */
data object ToggleMute : Action("toggle_mute")

//  Device behaviors 

/** Prompts the device to vibrate for [ActionClassifier.vibrationDuration] milliseconds. */
data object Vibrate : Action("vibrate")

/** Tells the host app to jump to a specific screen using [ActionClassifier.navigationDestination]. */
data object Navigate : Action("navigate")

/** Enables edit text or keyboard */
data object EditText : Action("customEdittextAction")

/** Sends an analytics event with data from [ActionClassifier.eventName] and [ActionClassifier.eventValues]. */
data object SendAnalytics : Action("send_analytics")

//  activity actions 

/** Opens an activity using [ActionClassifier.activityFullName] or [ActionClassifier.intentAction] with [ActionClassifier.extrasJson]. */
data object OpenActivity : Action("open_activity")

//  login action 

/** Starts the login flow. */
data object Login : Action("start_login")
