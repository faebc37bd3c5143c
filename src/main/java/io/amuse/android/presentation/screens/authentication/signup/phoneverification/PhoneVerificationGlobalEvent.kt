package io.amuse.android.presentation.screens.authentication.signup.phoneverification

import io.amuse.android.util.rx.BaseRxBusEvent

sealed class PhoneVerificationGlobalEvent : BaseRxBusEvent() {
    /**
     * Posted by SmsBroadcastReceiver with the raw text of the retrieved SMS.
     */
    class SmsReceivedEvent(val code: String) : PhoneVerificationGlobalEvent()
}
