/*
 * Fills ConnectivityView's package-visible busWrapper and networkEvents fields from two providers.
 * injectMembers fetches one value from each provider per call and assigns the bus first, then the
 * network-event source. The static inject methods let either field be set on its own.
 */
package io.amuse.android.ui.custom.views;

import com.github.pwittchen.networkevents.library.NetworkEvents;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectivityView_MembersInjector implements MembersInjector<ConnectivityView> {
  private final Provider<Bus> busWrapperProvider;

  private final Provider<NetworkEvents> networkEventsProvider;

  public ConnectivityView_MembersInjector(Provider<Bus> busWrapperProvider,
      Provider<NetworkEvents> networkEventsProvider) {
    this.busWrapperProvider = busWrapperProvider;
    this.networkEventsProvider = networkEventsProvider;
  }

  public static MembersInjector<ConnectivityView> create(Provider<Bus> busWrapperProvider,
      Provider<NetworkEvents> networkEventsProvider) {
    return new ConnectivityView_MembersInjector(busWrapperProvider, networkEventsProvider);
  }

  /**
   * Overwrites both fields and asks the providers again on every call, so whether instances are
   * shared depends on the providers.
   */
  @Override
  public void injectMembers(ConnectivityView instance) {
    injectBusWrapper(instance, busWrapperProvider.get());
    injectNetworkEvents(instance, networkEventsProvider.get());
  }

  public static void injectBusWrapper(ConnectivityView instance, Bus busWrapper) {
    instance.busWrapper = busWrapper;
  }

  public static void injectNetworkEvents(ConnectivityView instance, NetworkEvents networkEvents) {
    instance.networkEvents = networkEvents;
  }
}
