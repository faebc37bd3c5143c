/*
 * Holds an API error as reason, code and reference strings.
 */
package io.amuse.android.data.network

data class ApiErrorNew(
    val reason: String,
    val code: String,
    val reference: String,
)
