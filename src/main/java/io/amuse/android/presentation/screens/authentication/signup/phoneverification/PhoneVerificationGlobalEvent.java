package io.amuse.android.presentation.screens.authentication.signup.phoneverification;

import io.amuse.android.util.rx.BaseRxBusEvent;

/**
 * Rx bus event base for phone verification; SmsReceivedEvent is its one kind.
 */
public abstract class PhoneVerificationGlobalEvent extends BaseRxBusEvent {
    public static abstract class SmsReceivedEvent extends PhoneVerificationGlobalEvent {
    }
}
