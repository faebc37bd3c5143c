/*
 * Builds a new RBWriterViewModel on each get call, passing the ApiService its provider returns at
 * that moment; create wraps the provider in a new factory each time it is called.
 */
package io.amuse.android.ui.screens.release_builder.contributors;

import dagger.internal.Factory;

import io.amuse.android.core.repository.api.ApiService;

import javax.inject.Provider;

public final class RBWriterViewModel_Factory implements Factory<RBWriterViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public RBWriterViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RBWriterViewModel get() {
    return new RBWriterViewModel(apiServiceProvider.get());
  }

  public static RBWriterViewModel_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RBWriterViewModel_Factory(apiServiceProvider);
  }
}
