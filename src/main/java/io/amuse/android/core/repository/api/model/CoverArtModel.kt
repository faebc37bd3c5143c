/*
 * Carries a cover art record's id, file, thumbnail and user id, all optional.
 */
package io.amuse.android.core.repository.api.model

data class CoverArtModel(
    val id: Long? = null,
    val file: String? = null,
    val thumbnail: String? = null,
    val userId: String? = null
)
