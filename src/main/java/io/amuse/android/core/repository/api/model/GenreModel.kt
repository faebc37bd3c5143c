/*
 * Holds a genre, an optional parent id and a mutable subgenre list.
 */
package io.amuse.android.core.repository.api.model

data class GenreModel(
	val id: Long,
	val name: String,
	val parentId: Long? = null,
	val subgenres: MutableList<GenreModel> = mutableListOf()
)
