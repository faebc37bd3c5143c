/*
 * Holds the verification screen's state as observable fields and sends the verification email
 * request. The email is read once from the repository when the view model is built.
 * sendVerification runs the API call on an IO thread and delivers results on the main thread.
 * isLoading is true from subscription until termination, and result becomes true on success.
 * Failures and exceptions only show a toast with the HTTP code or the reason name.
 */
package io.amuse.android.presentation.screens.emailVerify

import android.app.Application
import androidx.databinding.ObservableField
import io.amuse.android.core.data.repository.UserAndAccountRepository
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.HttpObserver.ExceptionReason
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extension.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class EmailVerifyViewModel(
    app: Application,
    userAndAccountRepository: UserAndAccountRepository,
    private val apiService: ApiService,
) : BaseViewModel(app) {
    val isLoading = ObservableField(false)
    /**
     * Starts false and is only ever set to true here, so one success stays recorded for the rest
     * of this view model's life.
     */
    val result = ObservableField(false)
    val email = ObservableField<String?>()

    init {
        email.set(userAndAccountRepository.getCurrentUserEmail())
    }

    fun sendVerification() {
        // Because of observeOn below, these callbacks run on the main thread, where setting fields
        // and showing toasts happen.
        val observer =
            object : HttpObserver<Any>() {
                override fun onSuccess(response: Any) {
                    result.set(true)
                }

                override fun onFailure(
                    code: Int,
                    body: ResponseBody?,
                ) {
                    // A 500 response, for example, shows "Error: 500" and leaves result false, so
                    // the button can send again.
                    toast("Error: $code")
                }

                override fun onException(reason: ExceptionReason) {
                    toast("Error: ${reason.name}")
                }
            }

        apiService.sendVerificationEmail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoading.set(true)
            }.doOnTerminate {
                isLoading.set(false)
            }
            .subscribe(observer)
    }
}
