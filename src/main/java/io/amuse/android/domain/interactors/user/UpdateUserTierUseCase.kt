/*
 * Loads the stored current user, waits 500 ms, saves a copy with the new tier, then posts
 * SubscriptionChanged on the global event bus.
 */
package io.amuse.android.domain.interactors.user

import io.amuse.android.data.cache.dao.UserDao
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.paywall.pager.PaywallPagerGlobalEvent
import com.priralio.rxeventbus.RxEventBus
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class UpdateUserTierUseCase(private val userDao: UserDao) {

    fun execute(newTier: Tier): Completable {
        // With no stored user the Maybe is empty, so nothing is written, yet the event is still
        // posted.
        return userDao.getCurrentUserMaybe()
            .delay(500, TimeUnit.MILLISECONDS)
            .map {
                it.copy(tier = newTier)
            }
            .flatMapCompletable(userDao::updateReactive)
            .doOnComplete {
                RxEventBus.notifySubscribers(PaywallPagerGlobalEvent.SubscriptionChanged)
            }
    }
}
