/*
 * Supplies the Hyperwallet SDK with authentication tokens from the backend: each SDK request
 * starts an ApiService call and passes the token value or an error back through the listener.
 */
package io.amuse.android.data.services.hyperwallet

import com.hyperwallet.android.HyperwalletAuthenticationTokenListener
import com.hyperwallet.android.HyperwalletAuthenticationTokenProvider
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.hyperwallet.token.HyperwalletTokenDto
import io.amuse.android.data.network.response.hyperwallet.HyperwalletResponse
import io.amuse.android.util.extensions.applySingleSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID

class HyperwalletAuthProvider(private val apiService: ApiService) :
    HyperwalletAuthenticationTokenProvider {
    private val bag = CompositeDisposable()

    override fun retrieveAuthenticationToken(listener: HyperwalletAuthenticationTokenListener) {
        val subscription = apiService
            .getHyperwalletAuthToken()
            .compose(
                applySingleSchedulers(
                    doOnSuccess = { response: HyperwalletResponse<HyperwalletTokenDto> ->
                        listener.onSuccess(response.data!!.value)
                    },
                    doOnError = { listener.onFailure(UUID.randomUUID(), it.localizedMessage) },
                )
            )
            .subscribe()
        bag.add(subscription)
    }
}
