package io.amuse.android.domain

/**
 * Both defaults return an empty list regardless of input, so an implementer that overrides neither
 * maps every list to empty.
 */
interface DomainMapper {
    fun toDomainList(entityList: List<*>): List<*> = emptyList<Any>()

    fun fromDomainList(modelList: List<*>): List<*> = emptyList<Any>()
}
