package io.amuse.android.ui.custom.views;

import com.github.pwittchen.networkevents.library.NetworkEvents;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

/**
 * Sets the injected fields directly, so those fields cannot be private.
 */
public final class ConnectivityView_MembersInjector implements MembersInjector<ConnectivityView> {
  /**
   * Stores the bus that delivers ConnectivityChanged events to onConnectionStatusChanged.
   */
  public static void injectBusWrapper(ConnectivityView instance, Bus busWrapper) {
    instance.busWrapper = busWrapper;
  }

  public static void injectNetworkEvents(ConnectivityView instance, NetworkEvents networkEvents) {
    instance.networkEvents = networkEvents;
  }
}
