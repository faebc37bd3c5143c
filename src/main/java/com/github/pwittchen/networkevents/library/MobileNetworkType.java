package com.github.pwittchen.networkevents.library;

import android.telephony.TelephonyManager;

/**
 * Kind of the mobile data connection; the slow 2G kinds are told apart.
 */
public enum MobileNetworkType {
  GPRS,
  EDGE,
  /** Any other mobile network kind. */
  OTHER,
  /** Not connected through a mobile network. */
  UNKNOWN;

  /**
   * @param subtype - a TelephonyManager.NETWORK_TYPE_* value, as NetworkInfo.getSubtype gives it
   */
  public static MobileNetworkType fromSubtype(int subtype) {
    switch (subtype) {
      case TelephonyManager.NETWORK_TYPE_GPRS:
        return GPRS;
      case TelephonyManager.NETWORK_TYPE_EDGE:
        return EDGE;
      default:
        return OTHER;
    }
  }
}
