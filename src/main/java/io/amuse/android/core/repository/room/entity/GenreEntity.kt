/*
 * Models genres as a tree, with each genre holding its subgenres recursively.
 */
package io.amuse.android.core.repository.room.entity

data class GenreEntity(
    val id: Long,
    val name: String,
    val parentId: Long?,
    val subgenres: List<GenreEntity>,
)
