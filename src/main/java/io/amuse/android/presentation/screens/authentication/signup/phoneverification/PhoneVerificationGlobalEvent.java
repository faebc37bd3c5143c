/*
 * Rx bus events about phone verification. SmsReceivedEvent carries a received SMS code that is set
 * once in its constructor and read through getCode.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification;

import io.amuse.android.util.rx.BaseRxBusEvent;

public abstract class PhoneVerificationGlobalEvent extends BaseRxBusEvent {
    public static class SmsReceivedEvent extends PhoneVerificationGlobalEvent {
        private final String code;

        public SmsReceivedEvent(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
