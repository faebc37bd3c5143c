/*
 * Holds the eight colors of a menu item that has a key part and a value part, each with a text
 * color and an icon color in enabled and disabled form. Callers get an instance only from
 * defaultColors, which derives all eight from the surrounding content color. They then pick a
 * color by passing the item's enabled flag to one of the four getters. Value-based equals and
 * hashCode let Compose treat two instances holding the same colors as equal.
 */
package io.amuse.android.presentation.compose.component.menuItem

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Immutable
class AmuseMenuItemColors
    /**
     * Private, so defaultColors is the only way to build an instance.
     */
    private constructor(
        private val keyTextColor: Color,
        private val keyIconColor: Color,
        private val valueTextColor: Color,
        private val valueIconColor: Color,
        private val disabledKeyTextColor: Color,
        private val disabledKeyIconColor: Color,
        private val disabledValueTextColor: Color,
        private val disabledValueIconColor: Color,
    ) {

        // Each getter picks the enabled or disabled color by the flag alone, so the result depends
        // only on the constructor values, which fits @Stable.
        @Stable
        fun keyTextColor(enabled: Boolean): Color {
            return if (enabled) keyTextColor else disabledKeyTextColor
        }

        @Stable
        fun keyIconColor(enabled: Boolean): Color {
            return if (enabled) keyIconColor else disabledKeyIconColor
        }

        @Stable
        fun valueTextColor(enabled: Boolean): Color {
            return if (enabled) valueTextColor else disabledValueTextColor
        }

        @Stable
        fun valueIconColor(enabled: Boolean): Color {
            return if (enabled) valueIconColor else disabledValueIconColor
        }

        // Compares all eight colors, so two instances built from the same content color are equal
        // even when they are not the same object.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AmuseMenuItemColors) return false

            if (keyTextColor != other.keyTextColor) return false
            if (keyIconColor != other.keyIconColor) return false
            if (valueTextColor != other.valueTextColor) return false
            if (valueIconColor != other.valueIconColor) return false
            if (disabledKeyTextColor != other.disabledKeyTextColor) return false
            if (disabledKeyIconColor != other.disabledKeyIconColor) return false
            if (disabledValueTextColor != other.disabledValueTextColor) return false
            if (disabledValueIconColor != other.disabledValueIconColor) return false

            return true
        }

        // Combines the same eight fields as equals, in the same order, multiplying by 31 at each
        // step, so equal instances hash equally.
        override fun hashCode(): Int {
            var result = keyTextColor.hashCode()
            result = 31 * result + keyIconColor.hashCode()
            result = 31 * result + valueTextColor.hashCode()
            result = 31 * result + valueIconColor.hashCode()
            result = 31 * result + disabledKeyTextColor.hashCode()
            result = 31 * result + disabledKeyIconColor.hashCode()
            result = 31 * result + disabledValueTextColor.hashCode()
            result = 31 * result + disabledValueIconColor.hashCode()
            return result
        }

        override fun toString(): String {
            return "AmuseMenuItemColors(" +
                    "keyTextColor=$keyTextColor, " +
                    "keyIconColor=$keyIconColor, " +
                    "valueTextColor=$valueTextColor, " +
                    "valueIconColor=$valueIconColor, " +
                    "disabledKeyTextColor=$disabledKeyTextColor, " +
                    "disabledKeyIconColor=$disabledKeyIconColor, " +
                    "disabledValueTextColor=$disabledValueTextColor, " +
                    "disabledValueIconColor=$disabledValueIconColor" +
                    ")"
        }

        companion object {
            @Composable
            fun defaultColors(): AmuseMenuItemColors {
                // Read at call time, so the colors follow whatever LocalContentColor is provided
                // where defaultColors is called.
                val contentColor = LocalContentColor.current
                // Example: with opaque white as the content color, value text is white at 60%
                // alpha, disabled key text and both disabled icons are at 40%, and disabled value
                // text is at 20%.
                return AmuseMenuItemColors(
                    keyTextColor = contentColor,
                    keyIconColor = contentColor,
                    valueTextColor = contentColor.copy(alpha = 0.6f),
                    valueIconColor = contentColor,
                    disabledKeyTextColor = contentColor.copy(alpha = 0.4f),
                    disabledKeyIconColor = contentColor.copy(alpha = 0.4f),
                    disabledValueTextColor = contentColor.copy(alpha = 0.2f),
                    disabledValueIconColor = contentColor.copy(alpha = 0.4f)
                )
            }
        }
    }
