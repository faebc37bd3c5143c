/*
 * Holds the list of American states for the picker dialog. loadData fetches them once through the
 * use case, and bindData wraps each state in an item whose click marks it selected.
 * stateSelected() then publishes the chosen state on the event bus.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import io.amuse.android.domain.interactors.americanState.GetAmericanStatesUseCase
import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletGlobalEvent
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.adapter.AmericanStateAdapter
import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.items.AmericanStateItem
import io.amuse.android.util.extension.applySchedulers
import com.priralio.rxeventbus.RxEventBus

class AmericanStateViewModel @ViewModelInject constructor(
    application: Application,
    private val getAmericanStates: GetAmericanStatesUseCase
) : BaseViewModel(application) {

    /**
     * The adapter lives in the view model, so its items and selection outlive the dialog's view;
     * loadData treats a non-empty adapter as already loaded.
     */
    var adapter = AmericanStateAdapter(ArrayList())
        private set

    private fun bindData(states: List<AmericanState>, name: String?) {
        // ::stateSelected resolves to the one-argument overload, so tapping an item only changes
        // the adapter's selection and publishes nothing.
        states.map { AmericanStateItem(it, ::stateSelected) }
            .forEach { adapter.addItem(it) }
        // Preselect the state that was passed in, if it is in the list
        name?.let { st ->
            adapter.items.firstOrNull { ((it as AmericanStateItem).state.name == st) }?.run {
                // The match is by exact name; if name is null or no item matches, nothing is
                // selected.
                adapter.setSelected(this.state)
            }
        }
    }

    fun stateSelected(state: AmericanState) {
        adapter.setSelected(state)
    }

    fun loadData(name: String?) {
        // A recreated view (e.g. on rotation) finds the states already in the retained adapter.
        if (adapter.items.isNotEmpty()) return
        // The fetched list reaches bindData through onNext, carrying the captured name so
        // preselection happens once the data arrives.
        getAmericanStates.execute()
            .compose(applySchedulers())
            .compose(applySchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseObserver<List<AmericanState>>() {
                override fun onNext(data: List<AmericanState>) {
                    bindData(data, name)
                }
            })
    }

    /**
     * Publishes only when an item is selected; with no selection this does nothing.
     */
    fun stateSelected() {
        adapter.selectedState?.let {
            RxEventBus.notifySubscribers(HyperwalletGlobalEvent.AmericanStateSelected(it.state))
        }
    }
}
