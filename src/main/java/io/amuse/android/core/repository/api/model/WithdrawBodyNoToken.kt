/*
 * Pairs an email and a postal code as plain strings.
 */
package io.amuse.android.core.repository.api.model

data class WithdrawBodyNoToken(
    val email: String,
    val postalCode: String,
)
