/*
 * Holds two provider flags, both false by default. isSocial reports whether either one is set.
 */
package io.amuse.android.core.repository.api.model

data class ResponseEmailCheckModel(
    val isFacebook: Boolean = false,
    val isGoogle: Boolean = false
) {
    fun isSocial(): Boolean {
        return isFacebook || isGoogle
    }
}
