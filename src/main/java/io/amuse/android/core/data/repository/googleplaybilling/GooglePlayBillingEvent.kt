/*
 * Defines a closed set of stateless billing events, each a singleton object, so subscribers
 * receiving them through the Rx bus event base can match them exhaustively in a when expression.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.util.rx.BaseRxBusEvent

sealed class GooglePlayBillingEvent : BaseRxBusEvent() {
    object UserCanceledPaying : GooglePlayBillingEvent()
    object FailedToConnect : GooglePlayBillingEvent()
    object SubscriptionChangeSuccess : GooglePlayBillingEvent()
    object ConnectionLost : GooglePlayBillingEvent()
    object GoogleBillingSetupFailed : GooglePlayBillingEvent()
    object DataReady : GooglePlayBillingEvent()
    object SubscriptionChangeStarted : GooglePlayBillingEvent()
    object DataRefreshedOnSubscriptionChanged : GooglePlayBillingEvent()
    object DowngradedSuccessfully : GooglePlayBillingEvent()
}
