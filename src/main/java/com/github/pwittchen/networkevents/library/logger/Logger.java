package com.github.pwittchen.networkevents.library.logger;

/**
 * Receives the messages that the NetworkEvents library logs.
 */
public interface Logger {
  void log(String message);
}
