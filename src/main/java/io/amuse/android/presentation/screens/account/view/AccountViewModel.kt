/*
 * Fetches the current subscription for the account screen and publishes whether it can be edited
 * as an observable data-binding flag. The fetch starts only when loadData is called. Results
 * arrive on the main thread and go first to the base class's onNext, then into the flag.
 * accountEventHandler gives observers a read-only view of the private event LiveData.
 */
package io.amuse.android.presentation.screens.account.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.amuse.android.BR
import io.amuse.android.domain.interactors.artist.GetArtistsCountUseCase
import io.amuse.android.domain.interactors.signup.ResendEmailUseCase
import io.amuse.android.domain.interactors.splits.GetSplitsUseCase
import io.amuse.android.domain.interactors.subscription.GetCurrentSubscriptionUseCase
import io.amuse.android.domain.interactors.user.GetCurrentUserUseCase
import io.amuse.android.domain.interactors.user.UpdateUserNewsletterUseCase
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import org.reduxkotlin.TypedStore

class AccountViewModel(
    application: Application,
    private val getCurrentUser: GetCurrentUserUseCase,
    private val getArtistCount: GetArtistsCountUseCase,
    private val getCurrentSubscription: GetCurrentSubscriptionUseCase,
    private val updateUserNewsletter: UpdateUserNewsletterUseCase,
    private val resendEmail: ResendEmailUseCase,
    private val getSplits: GetSplitsUseCase,
    private val firebaseVariables: FirebaseVariables,
    private val store: TypedStore<*, *>
) : BaseViewModel(application) {

    /**
     * Only this class can post values; observers get the read-only accountEventHandler view.
     */
    private val _eventHandler = MutableLiveData<Any>()
    val accountEventHandler: LiveData<Any> get() = _eventHandler

    val adapter = AccountAdapter()

    // Each change notifies data binding observers under the property's binding id
    var subscriptionChangeEnabled: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.subscriptionChangeEnabled)
    }

    /**
     * The request runs on the io scheduler and results come back on the main thread. Because of
     * that, the property change notification fires on the main thread.
     */
    fun loadData() {
        // Registered with the base class via addRxSubscription rather than left unowned.
        addRxSubscription(
            getCurrentSubscription.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSubscribe() }
                .subscribe({
                    onNext(it)
                    // This runs only on success. On error, the value goes to onError and the flag
                    // keeps its previous value, which is false before the first success.
                    subscriptionChangeEnabled = it.isSubscriptionEditable()
                }, onError)
        )
    }
}
