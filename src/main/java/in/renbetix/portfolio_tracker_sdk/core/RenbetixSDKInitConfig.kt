package `in`.renbetix.portfolio_tracker_sdk.core

/**
 * Unlike RenbetixSDKConfig, it has no token or user meta, and environment may be null.
 */
data class RenbetixSDKInitConfig(
    val theme: RenbetixSDKTheme, val viewType: RenbetixViewType = RenbetixViewType.FULL_VIEW,
    val isDebug: Boolean = false, val environment: RenbetixSDKEnvironment? = null
)
