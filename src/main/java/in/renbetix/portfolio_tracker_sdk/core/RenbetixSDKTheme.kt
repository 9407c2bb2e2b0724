/*
 * Light or dark appearance, required by both config classes.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

enum class RenbetixSDKTheme {
    light, dark
}
