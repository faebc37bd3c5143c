package com.github.pwittchen.networkevents.library.logger;

import android.util.Log;

/**
 * Logger writing messages to Logcat under the NetworkEvents tag
 */
public final class NetworkEventsLogger implements Logger {
  /**
   * Every message goes out at debug level under one fixed tag.
   */
  @Override public void log(String message) {
    Log.d("NetworkEvents", message);
  }
}
