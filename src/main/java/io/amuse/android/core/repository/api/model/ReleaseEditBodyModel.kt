package io.amuse.android.core.repository.api.model

import java.util.Date

/**
 * Model we send to the BE when modifying releases
 */
data class ReleaseEditBodyModel(val releaseDate: Date, val coverArtFilename: String)
