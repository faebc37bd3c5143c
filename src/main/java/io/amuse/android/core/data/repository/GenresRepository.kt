/*
 * Keeps a local cache of genres and subgenres in step with the API: creating the repository starts
 * a background fetch that replaces the stored rows, and readers observe those stored rows as DTOs.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.dao.GenreDao
import io.amuse.android.data.cache.entity.genre.toDtoList
import io.amuse.android.data.cache.entity.genre.toEntityList
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.genre.GenreDto
import io.amuse.android.util.cancellableApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GenresRepository(
    private val apiService: ApiService,
    private val dao: GenreDao,
) {

    init {
        // Refresh the cached genres in the background as soon as the repository is created
        CoroutineScope(Dispatchers.IO).launch {
            getFromApiAndSaveToDb()
        }
    }

    /**
     * Splits each fetched genre into its genre row and subgenre rows, then replaces all stored
     * rows in one dao call, so entries missing from the response don't remain.
     */
    suspend fun getFromApiAndSaveToDb() =
        cancellableApiCall(
            call = { apiService.getGenresSuspend() },
            onSuccess = { value ->
                val genreEntityList = value.toEntityList()
                dao.deleteAllAndInsert(
                    genreEntityList = genreEntityList.map { it.genre },
                    subgenreEntityList = genreEntityList.flatMap { it.subgenres },
                )
            }
        )

    fun getFromDatabase(): Flow<List<GenreDto>> = channelFlow {
        // collectLatest abandons mapping an older list once newer rows arrive; trySend doesn't
        // suspend and drops a list if the buffer is full.
        dao.getGenresFlow().collectLatest { trySend(it.toDtoList()) }
    }
}
