/*
 * Turns nullable numbers into US-style quote text with thousands grouping and at most two
 * decimals, giving changes an explicit sign; a null value yields "".
 */
package com.lorvetro.app.stocks

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object StocksQuoteFormatting {

    /**
     * Example: 1234.567 becomes "1,234.57" and 2.0 becomes "2".
     */
    private val decimalFormat: DecimalFormat =
        DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US))

    /**
     * Builds "a (b%)", dropping the parentheses when one part is empty. When both inputs are null,
     * the result is "".
     */
    fun formatPriceWithChange(current: Double?, change: Double?): String {
        val price = formatChange(current)
        val percent = change?.let { formatChange(it) + "%" }.orEmpty()
        return when {
            price.isNotEmpty() && percent.isNotEmpty() -> "$price ($percent)"
            price.isNotEmpty() -> price
            else -> percent
        }
    }

    fun formatPrice(value: Double?): String {
        if (value == null) return ""
        return decimalFormat.format(value)
    }

    fun formatChange(value: Double?): String {
        if (value == null) return ""
        // The sign is added by hand to the absolute value. Zero, -0.0 and NaN match neither branch
        // and give "0".
        val formatted = formatPrice(kotlin.math.abs(value))
        return when {
            value > 0.0 -> "+$formatted"
            value < 0.0 -> "-$formatted"
            else -> formatPrice(0.0)
        }
    }
}
