/*
 * StringBuilder helpers that append one space, or the given text with one space on each side.
 */
package io.amuse.android.core.data.utils

fun StringBuilder.space() {
    append(" ")
}

fun StringBuilder.spaceAround(text: String) {
    append(" $text ")
}
