/*
 * Supplies the wallet as an Observable, either from a file cache of the last API response or from
 * the API itself, and maps both to the domain model. A remote fetch writes its raw response JSON
 * to the cache before mapping, and later non-forced calls read that JSON back.
 */
package io.amuse.android.domain.interactors.wallet

import android.app.Application
import androidx.core.content.edit
import com.google.gson.Gson
import io.amuse.android.core.data.preferences.getUserPreferences
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.wallet.WalletDto
import io.amuse.android.data.network.model.wallet.WalletDtoMapper
import io.amuse.android.domain.model.wallet.Wallet
import io.amuse.android.domain.redux.AppState
import io.amuse.android.util.FileCache
import io.reactivex.Maybe
import io.reactivex.Observable
import org.reduxkotlin.TypedStore
import timber.log.Timber
import java.util.Date

class GetWalletTransactionsUseCase(
    application: Application,
    private val apiService: ApiService,
    private val store: TypedStore<AppState, Any>,
    private val walletDtoMapper: WalletDtoMapper
) {
    private val cache = FileCache(application, "transactions_overview")

    fun execute(forceRemote: Boolean): Observable<Wallet> {

        if (forceRemote) {
            // Forced calls record the current time in user preferences as soon as execute runs,
            // before anything subscribes.
            getUserPreferences().edit {
                putLong("wallet_last_update_timestamp", Date().time)
            }
        }

        val cachedWallet = Maybe.fromCallable {
            // A missing cache yields null, so the Maybe completes empty and concat moves on to the
            // remote source.
            cache.getContent()?.let {
                Gson().fromJson(it, WalletDto::class.java)
            }
        }.doOnSuccess {
            Timber.d("Loading cached transactions...")
        }.map {
            walletDtoMapper.toDomainModel(it)
        }

        // The user id is read when execute is called, not on subscription, so it must already be
        // set in the store.
        val remoteWallet = apiService.getTransactions(store.state.userSessionState.userId!!).doOnSuccess {
            cache.save(Gson().toJson(it, WalletDto::class.java))
        }.doOnSuccess {
            Timber.d("Loading transactions remote...")
        }.map {
            walletDtoMapper.toDomainModel(it)
        }

        // Without a forced refresh, the cached wallet wins and the remote one is only used when nothing is cached
        return if (forceRemote) {
            remoteWallet.toObservable()
        } else {
            // If both sources complete empty, firstOrError emits a NoSuchElementException.
            Maybe.concat(cachedWallet, remoteWallet).firstOrError().toObservable()
        }

    }
}
