/*
 * Backs the info dialog and also serves as the Hyperwallet SDK's authentication token provider.
 * When the SDK asks for a token, it requests one from the app API as an Rx Single. It then answers
 * the SDK's listener once per request. A present token goes through onSuccess with its value. A
 * missing token or a failed call goes through onFailure with a new random UUID and a message.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.info

import android.app.Application
import com.hyperwallet.android.HyperwalletAuthenticationTokenListener
import com.hyperwallet.android.HyperwalletAuthenticationTokenProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.hyperwallet.token.HyperwalletTokenDto
import io.amuse.android.data.network.response.hyperwallet.HyperwalletResponse
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extension.applySingleSchedulers
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class HyperwalletInfoViewModel @Inject constructor(
    application: Application,
    private val apiService: ApiService,
    val userRepository: UserRepository
) : BaseViewModel(application), HyperwalletAuthenticationTokenProvider {

    /**
     * Called by the Hyperwallet SDK whenever it needs a token; each call makes a fresh API
     * request.
     */
    override fun retrieveAuthenticationToken(listener: HyperwalletAuthenticationTokenListener) {
        apiService.getHyperwalletAuthToken()
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<HyperwalletResponse<HyperwalletTokenDto>>() {

                override fun onSuccess(response: HyperwalletResponse<HyperwalletTokenDto>) {
                    // The response data is cast to a nullable token, so absent data takes the
                    // failure branch.
                    val token: HyperwalletTokenDto? = response.data as HyperwalletTokenDto?
                    if (token != null) {
                        listener.onSuccess(token.value)
                    }
                    else {
                        // In this case the listener is told of a failure, so the SDK is told the
                        // request ended.
                        Timber.e(Throwable("Could not extract hyperwallet token"))
                        listener.onFailure(UUID.randomUUID(), "Could not extract hyperwallet token")
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    // Network or parsing errors are logged and passed on with the throwable's
                    // localized message.
                    listener.onFailure(UUID.randomUUID(), e.localizedMessage)
                }

            })
    }

}
