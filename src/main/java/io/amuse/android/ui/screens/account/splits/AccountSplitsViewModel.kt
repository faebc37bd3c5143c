/*
 * Holds the data behind the splits screen. The tier comes straight from the user repository. The
 * loading flag and split list are filled by getSplits, which runs once on creation with no forced
 * refresh and again on each pull-to-refresh.
 */
package io.amuse.android.ui.screens.account.splits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.repository.SplitsRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.SplitModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountSplitsViewModel(
        private val userRepository: UserRepository,
        private val splitsRepository: SplitsRepository
) : BaseViewModel() {

    val tier: LiveData<Tier?> = userRepository.getUserTierLiveData()
    val isLoading = MutableLiveData<Boolean>()
    val splits = MutableLiveData<List<SplitModel>>()

    init {
        getSplits(false)
    }

    /**
     * Fetches on the io scheduler. The flag is set on subscribe and cleared on terminate, which
     * fires on both completion and error, so a failed fetch still stops the spinner. Each emission
     * replaces the whole list.
     */
    fun getSplits(isForceRefresh: Boolean) {
        val observer = HttpObserver<List<SplitModel>>()
        splitsRepository.getSplits(isForceRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .doOnNext { splits.postValue(it) }
                .subscribe(observer)
        addSubscription(observer)
    }
}
