/*
 * Base for the signup country pickers. It loads countries into a cached list, optionally keeping
 * only those with Hyperwallet enabled, and shows them through a PickerAdapter. Typed queries,
 * debounced, filter that cache by name prefix. Subclasses choose whether rows show dial codes and
 * what a click does. Account state from earlier signup steps is restored from, and saved to, the
 * saved-state handle under "stateData".
 */
package io.amuse.android.presentation.screens.authentication.signup.picker

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.amuse.android.BR
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.model.account.AccountStateData
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.utils.clearAddAll
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.extension.applySingleSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

abstract class BasePickerViewModel(
    application: Application,
    private val getCountries: GetCountriesUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    private val searchPublisher = PublishSubject.create<String>()
    private fun listenToSearch() {
        // Only a query left unchanged for 500 ms passes, and a repeat of the last passed query is
        // dropped. Matching is a case-insensitive prefix test, and a blank query keeps every
        // country. The cache is read when the query arrives, so searching before the load finishes
        // yields an empty list and hides the data.
        searchPublisher
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .flatMap { searchKey ->
                Observable.fromIterable(countries)
                    .filter { it.name.startsWith(searchKey, true) || searchKey.isBlank() }
                    .toList()
                    .toObservable()
            }
            .compose(applySchedulers())
            .subscribe(object : BaseObserver<List<Country>>() {
                override fun onNext(response: List<Country>) {
                    refreshCountries(response)
                }
            })
    }

    /**
     * Filled by loadCountries and read by every search; the adapter shows a filtered view of it.
     */
    val countries: MutableList<Country> = mutableListOf()
    val adapter = PickerAdapter()

    protected val eventHandler = MutableLiveData<PickerEvent>()
    val pickerEventHandler: LiveData<PickerEvent> = eventHandler

    /**
     * Delegates.observable notifies on every assignment, even when the value is unchanged.
     */
    @get:Bindable
    var showData: Boolean by Delegates.observable(true) { _, _, _ ->
        notifyPropertyChanged(BR.showData)
    }

    /**
     * Restored from saved state at construction, and replaced only by setStoredData.
     */
    var accountStateData: AccountStateData? = null
        private set

    init {
        listenToSearch()
        accountStateData = savedStateHandle.get("stateData")
    }

    abstract val isPhoneNumberPicker: Boolean

    private fun refreshCountries(countries: List<Country>) {
        // Each row holds a reference to onCountryClick, so a tap reaches the subclass's handler.
        updateUiState(countries.map { PickerItem(it, isPhoneNumberPicker, ::onCountryClick) })
    }

    fun loadCountries(
        excludeCountriesWithNoHyperwalletSupport: Boolean
    ) {
        // The single list is flattened so each country can be filtered, then gathered again. For
        // example, with the flag set, three countries with one not Hyperwallet-enabled leave two.
        getCountries.execute()
            .toObservable()
            .flatMapIterable { it }
            .filter { country: Country ->
                if (excludeCountriesWithNoHyperwalletSupport) {
                    country.isHyperwalletEnabled
                } else {
                    true
                }
            }
            .toList()
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<List<Country>>() {
                override fun onSuccess(response: List<Country>) {
                    // The cache is replaced before display so later searches filter the new list.
                    // The full list is shown even if a search query is active.
                    countries.clearAddAll(response)
                    refreshCountries(response)
                }
            })
    }

    private fun updateUiState(items: List<PickerItem>) {
        // An empty result sets showData to false so the layout can show its empty state.
        showData = items.isNotEmpty()
        adapter.updateItems(items)
    }

    abstract fun onCountryClick(country: Country)

    fun publishSearchChanges(query: String) {
        searchPublisher.onNext(query)
    }

    /**
     * A null argument leaves both the current state and the saved state untouched.
     */
    fun setStoredData(accountStateData: AccountStateData?) {
        accountStateData?.let {
            this.accountStateData = it
            savedStateHandle.set("stateData", accountStateData)
        }
    }
}
