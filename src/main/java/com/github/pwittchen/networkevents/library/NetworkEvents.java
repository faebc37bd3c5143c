package com.github.pwittchen.networkevents.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.github.pwittchen.networkevents.library.event.ConnectivityChanged;
import com.github.pwittchen.networkevents.library.internet.OnlineChecker;
import com.github.pwittchen.networkevents.library.internet.OnlineCheckerImpl;
import com.github.pwittchen.networkevents.library.logger.Logger;
import com.github.pwittchen.networkevents.library.logger.NetworkEventsLogger;

/**
 * Watches the device's connectivity between register() and unregister() and posts a
 * ConnectivityChanged event through the BusWrapper each time the status changes.
 * With the Internet check enabled, a Wi-Fi connection is reported only once OnlineChecker has
 * found whether the Internet can be reached through it.
 */
public final class NetworkEvents {
  static final String INTERNET_CONNECTION_STATE_CHANGED =
      "networkevents.intent.action.INTERNET_CONNECTION_STATE_CHANGED";
  static final String EXTRA_CONNECTED_TO_INTERNET = "networkevents.intent.extra.CONNECTED_TO_INTERNET";

  private final Context context;
  private final BusWrapper busWrapper;
  private final Logger logger;
  private final OnlineChecker onlineChecker;
  private boolean internetCheckEnabled = false;
  /** Null until the first status is posted. */
  private ConnectivityStatus lastStatus;

  private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      onConnectivityChanged();
    }
  };

  private final BroadcastReceiver internetReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // A result that arrives after the device left the non-mobile network is stale.
      if (readStatus() != ConnectivityStatus.WIFI_CONNECTED) {
        return;
      }
      boolean connected = intent.getBooleanExtra(EXTRA_CONNECTED_TO_INTERNET, false);
      post(connected ? ConnectivityStatus.WIFI_CONNECTED_HAS_INTERNET
          : ConnectivityStatus.WIFI_CONNECTED_HAS_NO_INTERNET);
    }
  };

  /**
   * @param context - Context from Activity or Application
   * @param busWrapper - receives the ConnectivityChanged events
   */
  public NetworkEvents(Context context, BusWrapper busWrapper) {
    this.context = context;
    this.busWrapper = busWrapper;
    this.logger = new NetworkEventsLogger();
    this.onlineChecker = new OnlineCheckerImpl(context);
  }

  /**
   * Must be called before register().
   */
  public NetworkEvents enableInternetCheck() {
    internetCheckEnabled = true;
    return this;
  }

  /**
   * The connectivity broadcast is sticky, so the current status is posted right after this.
   */
  public void register() {
    lastStatus = null;
    ContextCompat.registerReceiver(context, connectivityReceiver,
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    if (internetCheckEnabled) {
      ContextCompat.registerReceiver(context, internetReceiver,
          new IntentFilter(INTERNET_CONNECTION_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
  }

  public void unregister() {
    context.unregisterReceiver(connectivityReceiver);
    if (internetCheckEnabled) {
      context.unregisterReceiver(internetReceiver);
    }
  }

  private void onConnectivityChanged() {
    ConnectivityStatus status = readStatus();
    if (status == ConnectivityStatus.WIFI_CONNECTED && internetCheckEnabled) {
      onlineChecker.check();
      return;
    }
    post(status);
  }

  /**
   * Any connection other than a mobile one counts as Wi-Fi.
   */
  @SuppressWarnings("deprecation")
  private ConnectivityStatus readStatus() {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      return ConnectivityStatus.OFFLINE;
    }
    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
      return ConnectivityStatus.MOBILE_CONNECTED;
    }
    return ConnectivityStatus.WIFI_CONNECTED;
  }

  private void post(ConnectivityStatus status) {
    if (status == lastStatus) {
      return;
    }
    lastStatus = status;
    busWrapper.post(new ConnectivityChanged(status, logger, context));
  }
}
