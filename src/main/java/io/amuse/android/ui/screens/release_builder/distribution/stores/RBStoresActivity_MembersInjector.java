/*
 * Fills the userRepository field of an RBStoresActivity that has already been constructed.
 * injectMembers asks the stored Provider for one UserRepository and hands it to the static setter,
 * which other injection code can also call directly with a value it already has.
 */
package io.amuse.android.ui.screens.release_builder.distribution.stores;

import dagger.MembersInjector;

import io.amuse.android.core.repository.UserRepository;

import javax.inject.Provider;

public final class RBStoresActivity_MembersInjector implements
    MembersInjector<RBStoresActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RBStoresActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(RBStoresActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(RBStoresActivity instance, UserRepository userRepository) {
    // Assigns straight to the field, so that field cannot be private to the activity. Any earlier
    // value is overwritten without a check.
    instance.userRepository = userRepository;
  }
}
