package io.amuse.android.domain.interactors.release

import com.google.gson.Gson
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.requestBody.release.TakedownBody
import io.amuse.android.data.network.response.TakedownResponse
import io.amuse.android.domain.model.release.TakedownStatus
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Asks the server to take a release down for the given reason. A refused request carries either
 * a support form to fill in (SUPPORT with its url) or the reason it was refused (ERROR with its
 * display code).
 */
class TakedownReleaseUseCase(private val apiService: ApiService) {

    fun execute(releaseId: Long, reason: String): Single<TakedownStatus> = rxSingle {
        val response = apiService.takedownReleaseSuspend(releaseId, TakedownBody(reason))
        if (response.isSuccessful) {
            TakedownStatus.SUCCESSFUL
        } else {
            val takedownResponse = response.errorBody()?.string()?.let {
                Gson().fromJson(it, TakedownResponse::class.java)
            }
            if (takedownResponse?.formUrl != null) {
                TakedownStatus.SUPPORT.apply { url = takedownResponse.formUrl }
            } else {
                TakedownStatus.ERROR.apply { errorCode = takedownResponse?.displayCode }
            }
        }
    }
}
