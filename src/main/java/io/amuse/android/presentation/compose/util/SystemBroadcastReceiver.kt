/*
 * Wraps LocalBroadcastManager registration in an effect tied to the composition.
 */
package io.amuse.android.presentation.compose.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives the app's local broadcasts matching systemAction while in composition; the latest
 * onSystemEvent gets each intent.
 */
@Composable
fun SystemBroadcastReceiver(
    systemAction: IntentFilter,
    onSystemEvent: (intent: Intent?) -> Unit,
) {
    val context = LocalContext.current
    // Holding the callback in updated state lets a new lambda reach the registered receiver
    // without registering it again.
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)

    // Keyed on context and filter: a change to either unregisters the old receiver and registers a
    // new one with the current filter.
    DisposableEffect(context, systemAction) {
        // The manager is fetched with the application context, so every caller gets the same
        // instance.
        val broadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)
        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                currentOnSystemEvent(intent)
            }
        }
        broadcastManager.registerReceiver(broadcast, systemAction)
        // Leaving composition unregisters the receiver, so no intents arrive after the composable
        // is gone.
        onDispose {
            broadcastManager.unregisterReceiver(broadcast)
        }
    }
}
