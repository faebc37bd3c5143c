/*
 * Serializable record of a title, two icon Int fields and a nullable URL.
 */
package io.amuse.android.domain.model.artist

import kotlinx.serialization.Serializable

@Serializable
data class Social(
    val titleRes: Int,
    val iconRes: Int,
    val iconGreyRes: Int,
    val url: String?
)
