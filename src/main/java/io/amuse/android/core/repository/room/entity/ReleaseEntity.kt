/*
 * Holds one release's data, reusing API model types for type, status, cover art, error flags and
 * contributors, and nesting a GenreEntity. Only id, name, releaseDate, errorFlags and the two
 * exclusion lists are non-null.
 */
package io.amuse.android.core.repository.room.entity

import io.amuse.android.core.repository.api.model.CoverArtModel
import io.amuse.android.core.repository.api.model.ErrorFlagsModel
import io.amuse.android.core.repository.api.model.ReleaseContributorRoleModel
import io.amuse.android.core.repository.api.model.ReleaseStatus
import io.amuse.android.core.repository.api.model.ReleaseType
import java.util.Date

/**
 * The exclusion lists are mutable ArrayLists, so their contents can change through a val.
 * originalReleaseDate is the only reassignable property.
 */
data class ReleaseEntity(
    val id: Long,
    val type: ReleaseType?,
    val status: ReleaseStatus?,
    val name: String,
    val label: String?,
    val releaseDate: Date,
    val upc: String?,
    val coverArt: CoverArtModel?,
    val errorFlags: ErrorFlagsModel,
    val excludedStores: ArrayList<Int>,
    val excludedCountries: ArrayList<String>,
    val genre: GenreEntity?,
    var originalReleaseDate: Date?,
    val contributors: List<ReleaseContributorRoleModel>?,
    val shareLink: String?,
)
