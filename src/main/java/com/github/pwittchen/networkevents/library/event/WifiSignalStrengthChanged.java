package com.github.pwittchen.networkevents.library.event;

import android.content.Context;

import com.github.pwittchen.networkevents.library.logger.Logger;

/**
 * Event used by NetworkEvents library
 * to notify about wifi signal-strength-level changes.
 */
public final class WifiSignalStrengthChanged {

  /**
   * Stored only, never read here, hence the suppressed warning.
   */
  @SuppressWarnings("unused") private Context context;

  /**
   * Constructor for wifi-signal-strength changes.
   * @param logger - called to notify about each wifi-signal-strength change
   * @param context - Context from Activity or Application
   */
  public WifiSignalStrengthChanged(Logger logger, Context context) {
    this.context = context;
    // Each instance logs once, at construction, so creating the event is what records the change.
    logger.log("WifiSignalStrengthChanged");
  }
}
