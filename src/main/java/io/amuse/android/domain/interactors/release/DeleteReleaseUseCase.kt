package io.amuse.android.domain.interactors.release

import io.amuse.android.data.cache.dao.ReleaseDao
import io.amuse.android.data.network.ApiService
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response

/**
 * Deletes a release on the server; a successful delete also drops the cached release.
 */
class DeleteReleaseUseCase(
    private val apiService: ApiService,
    private val releaseDao: ReleaseDao,
) {
    fun execute(releaseId: Long): Observable<Response<Unit>> = rxSingle {
        apiService.deleteReleaseSuspend(releaseId).also { response ->
            if (response.isSuccessful) releaseDao.deleteReleaseById(releaseId)
        }
    }.toObservable()
}
