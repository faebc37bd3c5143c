/*
 * Email check result; isSocial() is true when either provider flag is set.
 */
package io.amuse.android.data.network.model.email_check

data class EmailCheckDto(
    val isFacebook: Boolean = false,
    val isGoogle: Boolean = false,
) {

    fun isSocial(): Boolean {
        return isFacebook || isGoogle
    }

}
