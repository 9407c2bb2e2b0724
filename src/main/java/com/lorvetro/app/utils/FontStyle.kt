/*
 * Named font weights and styles, from regular through semibold.
 */
package com.lorvetro.app.utils

enum class FontStyle {
    REGULAR, BOLD, LIGHT, MEDIUM, SEMIBOLD
}
