/*
 * Assigns a supplied UserRepository straight to an existing RBStoresActivity's userRepository
 * field, replacing any earlier value. The class itself keeps no state.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.stores;

import io.amuse.android.core.data.repository.UserRepository;

public final class RBStoresActivity_MembersInjector {
  /**
   * Injects the userRepository into the RBStoresActivity.userRepository field.
   */
  public static void injectUserRepository(RBStoresActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
