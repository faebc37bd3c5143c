package com.github.pwittchen.networkevents.library;

/**
 * Connectivity states posted by NetworkEvents.
 */
public enum ConnectivityStatus {
  /** Wi-Fi is connected and the Internet has not been checked. */
  WIFI_CONNECTED,
  WIFI_CONNECTED_HAS_INTERNET,
  WIFI_CONNECTED_HAS_NO_INTERNET,
  MOBILE_CONNECTED,
  OFFLINE
}
