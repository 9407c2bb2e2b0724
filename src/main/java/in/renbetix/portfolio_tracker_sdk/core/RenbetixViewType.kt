/*
 * Layout mode; both config classes default to FULL_VIEW rather than TAB_VIEW.
 */
package `in`.renbetix.portfolio_tracker_sdk.core

enum class RenbetixViewType {FULL_VIEW, TAB_VIEW}
