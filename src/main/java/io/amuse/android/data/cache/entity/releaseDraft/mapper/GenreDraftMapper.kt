/*
 * Maps a Genre to its draft cache row and back, renaming id and name to genreId and genreName.
 */
package io.amuse.android.data.cache.entity.releaseDraft.mapper

import io.amuse.android.data.cache.entity.releaseDraft.GenreDraftEntity
import io.amuse.android.domain.model.genre.Genre

fun Genre.toDraftEntity() = GenreDraftEntity(
    genreId = id,
    genreName = name
)

fun GenreDraftEntity.toViewData() = Genre(id = genreId, name = genreName)
