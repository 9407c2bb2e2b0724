/*
 * Public choice of target environment, limited to production and preprod.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

enum class RenbetixSDKEnvironment {
    PRODUCTION, PREPROD
}
