package com.solnotra.sdk.magazine.model

/**
 * Page type that MagazineType.fromKey returns for the key custom_options_video_story_card.
 */
object Gallery : MagazineType(key = "custom_options_video_story_card")
