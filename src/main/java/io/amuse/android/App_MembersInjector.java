/*
 * Sets the InitRepository field on an App instance, taking the value from a stored provider each
 * time injectMembers runs.
 */
package io.amuse.android;

import dagger.MembersInjector;

import io.amuse.android.core.repository.InitRepository;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  @Override
  public void injectMembers(App instance) {
    // The provider is asked for a value on every call, so each injection gets whatever the
    // provider returns at that moment.
    injectInitRepository(instance, initRepositoryProvider.get());
  }

  public App_MembersInjector(
      Provider<InitRepository> initRepositoryProvider) {
    this.initRepositoryProvider = initRepositoryProvider;
  }

  public static void injectInitRepository(
      App instance,
      InitRepository initRepository) {
    instance.initRepository = initRepository;
  }

  private final Provider<InitRepository> initRepositoryProvider;
}
