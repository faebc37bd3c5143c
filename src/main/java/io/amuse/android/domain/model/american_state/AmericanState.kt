package io.amuse.android.domain.model.american_state

import kotlinx.serialization.Serializable

/**
 * A US state as listed in the remote config: its display name and its postal code.
 */
@Serializable
data class AmericanState(val name: String, val code: String)
