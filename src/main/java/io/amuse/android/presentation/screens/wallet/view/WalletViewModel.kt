/*
 * Builds the wallet screen's list from the redux store and several use cases. Two store
 * subscriptions in init become flows: one mirrors account payout access into canAccessPayouts, the
 * other records a positive user id and then starts loadData. loadData fetches the current user
 * with the country list, and separately zips the payee, payouts summary, transfer methods and
 * American states into a WalletViewData that rebuilds the adapter's warning items. Clicks go
 * either to the global event bus or to a LiveData of local events. The user id must be set before
 * loadUserData runs, since it reads it with !!.
 */
package io.amuse.android.presentation.screens.wallet.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.amuse.android.domain.interactors.americanState.GetAmericanStatesUseCase
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.interactors.user.GetCurrentUserUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetPayeeUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetPayoutsSummaryUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.GetTransferMethodsUseCase
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.hyperwallet.PayeeData
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.domain.model.hyperwallet.summary.HyperwalletSummary
import io.amuse.android.domain.model.hyperwallet.transferMethod.HyperwalletTRM
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.util.select.select
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.WalletEventGlobal
import io.amuse.android.presentation.screens.wallet.WalletLocalEvent
import io.amuse.android.presentation.screens.wallet.view.items.PayeeLockedItem
import io.amuse.android.presentation.screens.wallet.view.items.PayeeMissingDetailsItem
import io.amuse.android.util.extension.applySchedulers
import com.priralio.rxeventbus.RxEventBus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.reduxkotlin.TypedStore

class WalletViewModel(
    application: Application,
    private val getPayee: GetPayeeUseCase,
    private val getTransferMethods: GetTransferMethodsUseCase,
    private val getCountries: GetCountriesUseCase,
    private val currentUser: GetCurrentUserUseCase,
    private val store: TypedStore<AppState, Any>,
    private val getPayoutsSummary: GetPayoutsSummaryUseCase,
    private val getAmericanStates: GetAmericanStatesUseCase
) : BaseViewModel(application) {
    private var transferMethod: HyperwalletTRM? = null
    /**
     * Collectors launched in init run in viewModelScope, so they are cancelled when the view model
     * is cleared, which triggers their awaitClose blocks.
     */
    private var lifecycleScope: CoroutineScope = viewModelScope

    val adapter = WalletAdapter()

    private val dateFormatter = SimpleDateFormat("HH:mm 'on' dd MMM yyyy ", Locale.getDefault())

    private val _eventHandler = MutableLiveData<WalletLocalEvent>()
    val walletEventHandler: LiveData<WalletLocalEvent>
        get() = _eventHandler

    /**
     * Both stay empty until the zip in loadUserData emits.
     */
    private var userCountryCode = ""
    private var countries = emptyList<Country>()

    /**
     * Set by the account-state collector in init and exposed read-only through canAccessPayouts.
     */
    internal val canAccessPayoutsStateFlow = MutableStateFlow<Boolean>(false)
    val canAccessPayouts: StateFlow<Boolean> = canAccessPayoutsStateFlow.asStateFlow()

    internal val userIdStateFlow = MutableStateFlow<Long?>(null)
    private val userId: StateFlow<Long?> = userIdStateFlow.asStateFlow()

    init {
        // Store subscriptions are bridged into flows and unsubscribed when the flow closes
        lifecycleScope.launch {
            callbackFlow {
                // Each selected accountState is pushed into the flow from the store callback; the
                // map and distinctUntilChanged below mean only real changes of canAccessPayouts
                // reach the state flow.
                val subscriber = store.select({ it.accountState }) { trySendBlocking(it) }
                awaitClose { subscriber() }
            }
                .map { it.canAccessPayouts }
                .distinctUntilChanged()
                .collectLatest { canAccessPayoutsStateFlow.value = it }
        }
        lifecycleScope.launch {
            callbackFlow {
                val subscriber = store.select({ it.userSessionState }) { trySendBlocking(it) }
                awaitClose { subscriber() }
            }
                .map { it.userId }
                .distinctUntilChanged()
                .collectLatest {
                    // Null and non-positive ids are skipped, and distinctUntilChanged stops a
                    // repeated id from reloading; the id is stored before loadData because
                    // loadUserData reads userId.value with !!.
                    if (it != null && it > 0) {
                        userIdStateFlow.value = it
                        loadData()
                    }
                }
        }
    }

    private fun addPayeeLockedItem(data: PayeeData) {
        if (data.payee?.status == HyperwalletPayeeStatus.LOCKED)
            // The item's callback may deliver a null url, which is dropped instead of being
            // forwarded.
            adapter.addItem(PayeeLockedItem { it?.let(this::onCustomerRelationsClicked) })
    }

    private fun addPayeeMissingDetails(data: PayeeData) {
        // One item covers both cases, shown when either the payee or its transfer method has an
        // invalid American state.
        if (data.payeeHasInvalidAmericanState() ||
            data.transferMethodHasInvalidAmericanState()
        ) {
            adapter.addItem(PayeeMissingDetailsItem(data, this::onPayeeUpdateDetailsClicked))
        }
    }

    /**
     * Caches the transfer method, then adds the locked item before the missing-details item, which
     * fixes their order in the adapter.
     */
    private fun bindData(data: WalletViewData) {
        transferMethod = data.payeeData.transferMethod()

        addPayeeLockedItem(data.payeeData)
        addPayeeMissingDetails(data.payeeData)
    }

    /**
     * Unlike loadDataSaved this does not check the user id, so calling it before an id arrives
     * fails inside loadUserData.
     */
    fun loadData(force: Boolean = false) {
        loadUserData()
        loadWalletData(force)
    }

    fun loadDataSaved(force: Boolean) {
        // Returns early while no user id has been received.
        if (userId.value == null)
            return

        loadUserData()
        loadWalletData(force)
    }

    fun loadUserData(force: Boolean = true) {
        val userObservable =
            currentUser.execute(userId.value!!).subscribeOn(Schedulers.io())
        // local is the inverse of force; loadData calls this with the default true, so countries
        // are requested with local = false.
        val countriesObservable = getCountries.execute(local = !force)
            .toObservable()
            .subscribeOn(Schedulers.io())

        // zip emits once it has one value from each source, pairing the user with the country
        // list.
        Observable.zip(userObservable, countriesObservable) { user, countries ->
            Pair(user, countries)
        }
            .compose(applySchedulers())
            .subscribe(object : BaseObserver<Pair<User, List<Country>>>() {
                override fun onNext(data: Pair<User, List<Country>>) {
                    userCountryCode = data.first.country
                    countries = data.second
                }
            })
    }

    fun loadWalletData(force: Boolean) {
        val payeeObservable = getPayee.execute().subscribeOn(Schedulers.io())
        val transferMethodsObservable =
            getPayoutsSummary.execute().subscribeOn(Schedulers.io())
        val transferMethodGroupsObservable =
            getTransferMethods.execute().subscribeOn(Schedulers.io())
        val americanStates =
            getAmericanStates.execute().subscribeOn(Schedulers.io())

        // zip pairs the nth emission of all four sources; payee and summary data are cast to
        // nullable types, and transfer methods keep only HyperwalletTRM instances.
        Observable.zip(
            payeeObservable,
            transferMethodsObservable,
            transferMethodGroupsObservable,
            americanStates
        ) { payee, summary, trmGroups, allStates ->
            WalletViewData(
                PayeeData(
                    payee = payee.data as HyperwalletPayee?,
                    summary = summary.data as HyperwalletSummary?,
                    transferMethods = trmGroups.filterIsInstance<HyperwalletTRM>(),
                    americanStates = allStates
                )
            )
        }
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(applySchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseObserver<WalletViewData>() {
                override fun onNext(t: WalletViewData) {
                    // Clearing first keeps items from piling up when data is reloaded.
                    adapter.removeAll()
                    bindData(t)
                }
            })
    }

    fun onGoToSettingsClick() {
        RxEventBus.notifySubscribers(WalletEventGlobal.OnGoToSettingsClick)
    }

    internal fun onPayeeUpdateDetailsClicked(data: Any) {
    }

    internal fun onCustomerRelationsClicked(url: String) {
        // postValue lets this be called from any thread; the value is delivered to observers on
        // the main thread.
        _eventHandler.postValue(WalletLocalEvent.OnCustomerRelationsClicked(url))
    }
}
