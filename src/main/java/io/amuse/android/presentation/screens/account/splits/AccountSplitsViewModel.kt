/*
 * Loads the account's splits into a list adapter and shows a fee notice unless the current
 * subscription waives the service fee on splits. loadData starts two independent jobs. One turns
 * store updates of the subscription state into a flow and sets the bindable visibility flag on the
 * main thread. The other runs the splits use case and hands each emitted list to the adapter as
 * items.
 */
package io.amuse.android.presentation.screens.account.splits

import android.app.Application
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import io.amuse.android.BR
import io.amuse.android.domain.interactors.splits.GetSplitsUseCase
import io.amuse.android.domain.model.split.Split
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.util.select.select
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.account.splits.adapter.AccountSplitsAdapter
import io.amuse.android.presentation.screens.account.splits.item.AcountSplitItem
import io.amuse.android.util.extension.applySchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.properties.Delegates
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class AccountSplitsViewModel(
    application: Application,
    private val getSplitsUseCase: GetSplitsUseCase,
    private val store: TypedStore<AppState, Any>,
) : BaseViewModel(application) {

    /**
     * The observable delegate notifies data binding on every assignment, even when the value is
     * unchanged, so bound views refresh each time.
     */
    @get:Bindable
    var feeAcknowledgementVisible by Delegates.observable(false) { _, _, _ ->
        // Data-binding id of this property
        notifyPropertyChanged(BR.feeAcknowledgementVisible)
    }

    private var adapter = AccountSplitsAdapter()

    private fun setupCommissionFreeSplits() {
        viewModelScope.launch(Dispatchers.IO) {
            callbackFlow {
                // The value returned by select goes to awaitClose, which runs it when the flow's
                // collection is cancelled, such as when viewModelScope ends.
                val unsubscribe = store.select(
                    selector = { it.subscriptionState }
                ) {
                    trySendBlocking(it)
                }

                awaitClose(unsubscribe)
            }.collectLatest { subscriptionState ->
                withContext(Dispatchers.Main) {
                    // The notice shows when there is no subscription or it lacks the feature; a
                    // null subscription gives null != true, which is true.
                    feeAcknowledgementVisible =
                        subscriptionState.currentSubscription?.hasFeature(ItemUpsell.No_service_fee_on_splits) != true
                }
            }
        }
    }

    fun addSplitsItem(splits: List<Split>) {
        // Passes one item per split, in input order, to the adapter.
        adapter.setItems(splits.map {
            AcountSplitItem(it)
        })
    }

    fun getAdapter(): AccountSplitsAdapter {
        return adapter
    }

    fun getSplits() {
        getSplitsUseCase
            .execute()
            .compose(applySchedulers(onSubscribe, onNext, onError))
            .subscribe(object : BaseObserver<List<Split>>() {
                override fun onNext(splist: List<Split>) {
                    addSplitsItem(splist)
                }
            })
    }

    /**
     * Starts both loads; neither waits for the other.
     */
    fun loadData() {
        setupCommissionFreeSplits()

        getSplits()
    }
}
