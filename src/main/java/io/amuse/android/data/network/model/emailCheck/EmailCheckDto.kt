/*
 * Holds two provider flags, both false unless set, and combines them.
 */
package io.amuse.android.data.network.model.emailCheck

data class EmailCheckDto(
    val isFacebook: Boolean = false,
    val isGoogle: Boolean = false
) {
    /**
     * True when either flag is set.
     */
    fun isSocial(): Boolean = isFacebook || isGoogle
}
