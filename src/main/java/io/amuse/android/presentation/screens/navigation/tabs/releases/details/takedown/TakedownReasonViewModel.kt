/*
 * Holds the takedown form state for data binding and sends the takedown request. Each bindable
 * property notifies its own binding id when assigned, so bound views refresh without further
 * calls. Assigning takedownReason also recomputes takedownReasonReadable, so the view gets both
 * updates. takedownRelease runs the use case with the chosen reason's key and posts the returned
 * status to status for observers.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown

import android.app.Application

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel

import io.amuse.android.BR
import io.amuse.android.domain.interactors.release.TakedownReleaseUseCase
import io.amuse.android.domain.model.release.TakedownStatus
import io.amuse.android.domain.model.release.TakedownReason
import io.amuse.android.domain.model.release.toReadable
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.util.extension.applySingleSchedulers

import javax.inject.Inject
import kotlin.properties.Delegates

@HiltViewModel
class TakedownReasonViewModel @Inject constructor(
    application: Application,
    private val takedownRelease: TakedownReleaseUseCase
) : BaseViewModel(application) {

    @get:Bindable
    var takedownReasonReadable: String? by Delegates.observable(null) { _, _, _ ->
        notifyPropertyChanged(BR.takedownReasonReadable)
    }

    /**
     * Assigning the reason sets takedownReasonReadable first, so two notifications fire: the
     * readable text, then the reason itself; assigning null clears the text to null.
     */
    @get:Bindable
    var takedownReason: TakedownReason? by Delegates.observable(null) { _, _, _ ->
        takedownReasonReadable = takedownReason?.toReadable()
        notifyPropertyChanged(BR.takedownReason)
    }

    @get:Bindable
    var takedownConfirmed: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.takedownConfirmed)
    }

    @get:Bindable
    var takedownConfirmedError: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.takedownConfirmedError)
    }

    val status: MutableLiveData<TakedownStatus> = MutableLiveData()

    /**
     * Does nothing when no reason is chosen; otherwise the BaseViewModel subscribe, success and
     * error hooks are attached through applySingleSchedulers.
     */
    fun takedownRelease(id: Long) {
        takedownReason?.let {
            takedownRelease.execute(id, it.key)
                .compose(
                    applySingleSchedulers(
                        doOnSubscribe = onSubscribe,
                        doOnSuccess = onSuccess,
                        doOnError = onError
                    )
                )
                .subscribe(
                    object : BaseViewModel.BaseSingleObserver<TakedownStatus>() {
                        override fun onSuccess(response: TakedownStatus) {
                            // Only a successful response reaches status; failures go to the
                            // onError hook and BaseSingleObserver instead.
                            status.value = response
                        }
                    }
                )
        }
    }
}
