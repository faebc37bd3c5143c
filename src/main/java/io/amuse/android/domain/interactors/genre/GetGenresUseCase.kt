package io.amuse.android.domain.interactors.genre

import io.amuse.android.core.data.repository.GenresRepository
import io.amuse.android.data.network.model.genre.GenreDtoMapper
import io.amuse.android.domain.model.genre.Genre
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable

/**
 * The genre list for the View-based release builder's genre picker: the cached genres that
 * GenresRepository keeps (it refreshes them from the API when created), as domain models; a new
 * list is emitted each time the cache changes.
 */
class GetGenresUseCase @Inject constructor(
    private val genresRepository: GenresRepository,
) {
    private val genreDtoMapper = GenreDtoMapper()

    fun execute(): Observable<List<Genre>> =
        genresRepository.getFromDatabase()
            .map { genreDtoMapper.toDomainList(it) }
            .asObservable()
}
