/*
 * Wraps a string whose equality and hash follow the held value, while toString always returns
 * REDACTED, so printing or interpolating an instance never shows the text.
 */
package io.amuse.android.domain.type

import kotlinx.serialization.Serializable

@Serializable
class ProtectedString(private val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtectedString) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString() = "REDACTED"
}
