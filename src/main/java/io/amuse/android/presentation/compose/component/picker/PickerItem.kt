/*
 * Represents one picker entry: an id, a label, a leading-resource kind and an optional icon id,
 * emoji or vector. Two entries are equal exactly when all six of those values match.
 */
package io.amuse.android.presentation.compose.component.picker

import androidx.compose.ui.graphics.vector.ImageVector

class PickerItem(val id: Int, val text: String, val leadingResType: LeadingResType, private val icon: Int = 0, val emoji: String? = null, private val imageVector: ImageVector? = null) {

    /**
     * Compares every field, including the private icon and imageVector, so two entries that differ
     * only in their leading graphic are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickerItem) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (leadingResType != other.leadingResType) return false
        if (icon != other.icon) return false
        if (emoji != other.emoji) return false
        if (imageVector != other.imageVector) return false

        return true
    }

    /**
     * Combines the same six fields with the multiplier 31, counting a null emoji or vector as 0,
     * so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + text.hashCode()
        result = 31 * result + leadingResType.hashCode()
        result = 31 * result + icon
        result = 31 * result + (emoji?.hashCode() ?: 0)
        result = 31 * result + (imageVector?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PickerItem(id=$id, text=$text, leadingResType=$leadingResType, icon=$icon, emoji=$emoji, imageVector=$imageVector)"
    }
}
