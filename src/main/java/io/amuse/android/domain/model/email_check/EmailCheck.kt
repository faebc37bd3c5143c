/*
 * Holds two flags that default to false; isSocial is true if either is set.
 */
package io.amuse.android.domain.model.email_check

data class EmailCheck(
    val isFacebook :Boolean = false,
    val isGoogle :Boolean = false
){
    fun isSocial(): Boolean {
        return isFacebook || isGoogle
    }
}
