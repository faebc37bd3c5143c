/*
 * Holds one US state's name and code, serializable through kotlinx.serialization.
 */
package io.amuse.android.domain.model.americanState

import kotlinx.serialization.Serializable

@Serializable
data class AmericanState (val name: String, val code: String)
