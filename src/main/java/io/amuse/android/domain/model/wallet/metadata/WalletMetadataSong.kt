/*
 * A song entry listed under a wallet metadata release, with its explicit-content type.
 */
package io.amuse.android.domain.model.wallet.metadata

import io.amuse.android.domain.model.track.TrackExplicitType

data class WalletMetadataSong(
    val id: Long,
    val name: String,
    val primaryArtists: String,
    val explicit: TrackExplicitType,
)
