/*
 * Supplies NetworkEvents by passing the App and Bus from its providers to
 * AppModule.providesNetworkEvents. The providers are stored at construction and read only when
 * get() runs, so each call produces whatever the module method builds on that call.
 */
package io.amuse.android.core.di.module;

import com.github.pwittchen.networkevents.library.NetworkEvents;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.amuse.android.App;

import javax.inject.Provider;

public final class AppModule_ProvidesNetworkEventsFactory implements Factory<NetworkEvents> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private final Provider<Bus> busProvider;

  public AppModule_ProvidesNetworkEventsFactory(AppModule module, Provider<App> appProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.busProvider = busProvider;
  }

  @Override
  public NetworkEvents get() {
    // The App is read before the Bus. If the App provider throws, the Bus provider is never read.
    return proxyProvidesNetworkEvents(module, appProvider.get(), busProvider.get());
  }

  public static AppModule_ProvidesNetworkEventsFactory create(AppModule module,
      Provider<App> appProvider, Provider<Bus> busProvider) {
    return new AppModule_ProvidesNetworkEventsFactory(module, appProvider, busProvider);
  }

  public static NetworkEvents proxyProvidesNetworkEvents(AppModule instance, App app, Bus bus) {
    // A null from the module method triggers a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.providesNetworkEvents(app, bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
