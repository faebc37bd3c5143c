package com.github.pwittchen.networkevents.library.internet;

/**
 * Checks whether the Internet can be reached; the result is delivered asynchronously.
 */
public interface OnlineChecker {
  void check();
}
