/*
 * Holds the state list for the dialog and tracks which state is chosen. loadData fetches the
 * states once through the use case. bindData wraps each state in an item whose click callback
 * selects it, then marks the item that matches the passed name. The no-argument stateSelected then
 * posts the adapter's current selection to the global event bus, and posts nothing when no state
 * is selected.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state

import android.app.Application
import io.amuse.android.domain.interactors.american_state.GetAmericanStatesUseCase
import io.amuse.android.domain.model.american_state.AmericanState
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletGlobalEvent
import io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state.adapter.AmericanStateAdapter
import io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state.items.AmericanStateItem
import io.amuse.android.util.extensions.applySchedulers
import com.priralio.rxeventbus.RxEventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AmericanStateViewModel @Inject constructor(
    application: Application,
    private val getAmericanStates: GetAmericanStatesUseCase
) : BaseViewModel(application) {

    /**
     * Lives in the view model and so outlasts the dialog's view, which is why loadData checks it
     * before fetching.
     */
    var adapter = AmericanStateAdapter(mutableListOf())
        private set

    /**
     * Loads only while the adapter is empty: bindData appends to the same adapter, and a recreated
     * view (e.g. on rotation) calls this again.
     */
    fun loadData(stateName: String?) {
        if (adapter.items.isNotEmpty()) return
        getAmericanStates.execute()
            .compose(applySchedulers())
            .compose(applySchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseObserver<List<AmericanState>>() {
                override fun onNext(data: List<AmericanState>) {
                    bindData(data, stateName)
                }
            })
    }

    private fun bindData(states: List<AmericanState>, stateName: String?) {
        val items = states.map { AmericanStateItem(it, ::stateSelected) }
        items.forEach { adapter.addItem(it) }
        stateName?.let {
            // The match is by exact name, so a name that differs only in case leaves nothing
            // selected; for example, "texas" does not match a state named "Texas".
            adapter.items.find { item -> item.state.name == it }?.let { item ->
                adapter.setSelected(item.state)
            }
        }
    }

    /**
     * This private overload is passed as each item's click callback and only changes the
     * selection, while the public overload publishes it.
     */
    private fun stateSelected(state: AmericanState) {
        adapter.setSelected(state)
    }

    fun stateSelected() {
        adapter.selectedState?.let {
            RxEventBus.notifySubscribers(HyperwalletGlobalEvent.AmericanStateSelected(it.state))
        }
    }
}
