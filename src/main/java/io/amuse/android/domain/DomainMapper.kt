/*
 * Two-way conversion between a domain model and T; list methods return an empty list unless
 * overridden.
 */
package io.amuse.android.domain

@JvmSuppressWildcards
interface DomainMapper<DomainModel, T> {
    fun toDomainModel(entity: T): DomainModel

    fun fromDomainModel(model: DomainModel): T

    fun toDomainList(entityList: List<T>): List<DomainModel> = emptyList()

    fun fromDomainList(modelList: List<DomainModel>): List<T> = emptyList()
}
