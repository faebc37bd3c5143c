package com.github.pwittchen.networkevents.library.event;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.github.pwittchen.networkevents.library.ConnectivityStatus;
import com.github.pwittchen.networkevents.library.MobileNetworkType;
import com.github.pwittchen.networkevents.library.logger.Logger;

/**
 * Event used by NetworkEvents library
 * to notify about connectivity status changes.
 */
public final class ConnectivityChanged {
  private final ConnectivityStatus connectivityStatus;
  private final MobileNetworkType mobileNetworkType;

  /**
   * The mobile network type is read here, so the event keeps the type of the moment it was made.
   * @param connectivityStatus - the new status
   * @param logger - called to notify about each connectivity change
   * @param context - Context from Activity or Application
   */
  public ConnectivityChanged(ConnectivityStatus connectivityStatus, Logger logger, Context context) {
    this.connectivityStatus = connectivityStatus;
    this.mobileNetworkType = readMobileNetworkType(connectivityStatus, context);
    logger.log("ConnectivityChanged: " + connectivityStatus);
  }

  public ConnectivityStatus getConnectivityStatus() {
    return connectivityStatus;
  }

  /**
   * UNKNOWN unless the status is MOBILE_CONNECTED.
   */
  public MobileNetworkType getMobileNetworkType() {
    return mobileNetworkType;
  }

  @SuppressWarnings("deprecation")
  private static MobileNetworkType readMobileNetworkType(ConnectivityStatus status, Context context) {
    if (status != ConnectivityStatus.MOBILE_CONNECTED) {
      return MobileNetworkType.UNKNOWN;
    }
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
      return MobileNetworkType.UNKNOWN;
    }
    return MobileNetworkType.fromSubtype(info.getSubtype());
  }
}
