/*
 * Holds included store strings that the mapper copies into a domain Store's includedStores.
 */
package io.amuse.android.data.network.model.store

data class ExtraInfo(
    val includedStores: List<String>
)
