/*
 * Filters incoming broadcasts down to the SMS Retriever result action, then reads the status and
 * message text from the intent extras. On success it hands the text to subscribers as an
 * SmsReceivedEvent. Every failed check only logs and returns, so nothing is published for it.
 */
package io.amuse.android.presentation.screens.authentication.signup.phoneverification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.priralio.rxeventbus.RxEventBus
import timber.log.Timber

/**
 * Simple broadcast receiver used to listen to incoming messages that are relevant to our phone verification process.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The comparison ignores case and is false when the intent or its action is null, so those
        // broadcasts also stop here.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent?.action, ignoreCase = true).not()) {
            Timber.d("Action not inteded for this receiver")
            return
        }

        val extras = intent?.extras
        if (intent == null || extras == null) {
            Timber.e("Intent or extras is null")
            return
        }

        // Safe casts turn a missing or wrongly typed extra into null rather than a crash.
        val status = extras[SmsRetriever.EXTRA_STATUS] as? Status
        if (status == null) {
            Timber.e("Status is null")
            return
        }

        // Status codes other than SUCCESS and TIMEOUT match no branch and are silently ignored.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val messageRaw = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as? String
                if (messageRaw == null) {
                    Timber.e("Message is null")
                    return
                }
                RxEventBus.notifySubscribers(PhoneVerificationGlobalEvent.SmsReceivedEvent(messageRaw))
            }
            // Waiting for sms timed out (5 minutes).
            CommonStatusCodes.TIMEOUT -> Timber.e("Waiting for SMS timed out (5 minutes)")
        }
    }
}
