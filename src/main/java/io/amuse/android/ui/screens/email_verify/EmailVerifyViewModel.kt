/*
 * Holds the current user's email and asks the API to send a verification email. Loading and
 * success state are exposed as observable fields for data binding. Each sendVerification call
 * starts a new request that sets isLoading while it runs and sets result when it succeeds.
 */
package io.amuse.android.ui.screens.email_verify

import androidx.databinding.ObservableField
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class EmailVerifyViewModel(
    userRepository: UserRepository,
    private val apiService: ApiService,
) : BaseViewModel() {

    val isLoading = ObservableField(false)
    val result = ObservableField(false)
    val email = ObservableField<String>()

    /**
     * This is read once at construction, so a later change to the stored email is not shown here.
     */
    init {
        email.set(userRepository.getCurrentUserEmail())
    }

    fun sendVerification() {
        // The request runs on the IO scheduler and delivers results on the main thread. isLoading
        // stays true from subscription until the stream ends with success or error.
        apiService.sendVerificationEmail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(response: Any) {
                    result.set(true)
                }

                override fun onFailure(errorCode: Int, errorBody: ResponseBody?) {
                    // Only the HTTP status code is shown; errorBody is not read.
                    toast("Error: $errorCode")
                }

                override fun onException(reason: ExceptionReason) {
                    toast("Error: ${reason.name}")
                }
            })
    }

}
