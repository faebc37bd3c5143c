/*
 * Builds RBStoresViewModel objects for Dagger from two Providers captured when the factory is
 * created. Each get() asks both providers for a StoreRepository and a UserRepository, in that
 * order, and passes them to the view model's constructor. Whether those repositories are shared
 * between view models depends on how the providers are scoped, not on this class.
 */
package io.amuse.android.ui.screens.release_builder.distribution.stores;

import dagger.internal.Factory;

import io.amuse.android.core.repository.StoreRepository;
import io.amuse.android.core.repository.UserRepository;

import javax.inject.Provider;

public final class RBStoresViewModel_Factory implements Factory<RBStoresViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RBStoresViewModel_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RBStoresViewModel get() {
    // The argument order must match the constructor's parameter list: store repository first, user
    // repository second.
    return new RBStoresViewModel(storeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; no repository or view model is created until get() is called.
   */
  public static RBStoresViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RBStoresViewModel_Factory(storeRepositoryProvider, userRepositoryProvider);
  }
}
