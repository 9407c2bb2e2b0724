/*
 * Navigator contract for the expanded stocks sheet, and it declares no members.
 */
package com.lorvetro.app.ui.fragments.bottomsheet.stocks

interface StocksExpandedBottomSheetNavigator {
}
