package com.github.pwittchen.networkevents.library;

/**
 * Interface of wrapper used to post events.
 */
public interface BusWrapper {

  /**
   * Posts the given event.
   * @param event - event to post
   */
  void post(Object event);
}
