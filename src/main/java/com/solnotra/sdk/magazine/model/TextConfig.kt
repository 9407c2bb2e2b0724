/*
 * Describes a text area's content and look: its string, font size, text and background colors,
 * editability, line count and both alignments. Every field is nullable, so a key missing from the
 * JSON leaves its field null. Value equality, hashing and text output are written by hand over all
 * eight fields.
 */
package com.solnotra.sdk.magazine.model

import com.google.gson.annotations.SerializedName

class TextConfig {

    @SerializedName("text")
    var text: String? = null

    /**
     * Private with no accessor in this class, yet it still takes part in equals, hashCode and
     * toString.
     */
    @SerializedName("font_size")
    private var fontSize: Float? = null

    @SerializedName("text_color")
    var textColor: String? = null

    @SerializedName("background_color")
    var backgroundColor: String? = null

    @SerializedName("editable")
    var isEditable: Boolean? = null

    @SerializedName("lines")
    var lines: Int? = null

    @SerializedName("horizontal_alignment")
    var horizontalAlignment: String? = null

    @SerializedName("vertical_alignment")
    var verticalAlignment: String? = null

    override fun equals(other: Any?): Boolean {
        // Checks all eight fields in declaration order and stops at the first difference, so two
        // configs with every field null count as equal.
        other as? TextConfig ?: return false
        if (text != other.text) return false
        if (fontSize != other.fontSize) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (isEditable != other.isEditable) return false
        if (lines != other.lines) return false
        if (horizontalAlignment != other.horizontalAlignment) return false
        if (verticalAlignment != other.verticalAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the next multiplication by 31, and the fields go in the
        // same order equals uses, so equal configs produce equal hashes.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (isEditable?.hashCode() ?: 0)
        result = 31 * result + (lines?.hashCode() ?: 0)
        result = 31 * result + (horizontalAlignment?.hashCode() ?: 0)
        result = 31 * result + (verticalAlignment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the fields in declaration order, showing null for any field that is unset.
        return "TextConfig(" +
                "text=$text, " +
                "fontSize=$fontSize, " +
                "textColor=$textColor, " +
                "backgroundColor=$backgroundColor, " +
                "isEditable=$isEditable, " +
                "lines=$lines, " +
                "horizontalAlignment=$horizontalAlignment, " +
                "verticalAlignment=$verticalAlignment" +
                ")"
    }

}
