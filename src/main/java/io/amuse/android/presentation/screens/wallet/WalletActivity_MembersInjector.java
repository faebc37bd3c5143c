/*
 * Assigns a LocalBroadcastManager directly to the activity's broadcastManager field, so that field
 * must be visible within this package.
 */
package io.amuse.android.presentation.screens.wallet;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class WalletActivity_MembersInjector {
  public static void injectBroadcastManager(WalletActivity instance,
      LocalBroadcastManager broadcastManager) {
    instance.broadcastManager = broadcastManager;
  }
}
