/*
 * Assigns the UserRepository dependency straight into an RBStoresActivity's field.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.stores;

import io.amuse.android.core.data.repository.UserRepository;

public abstract class RBStoresActivity_MembersInjector {
  public static void injectUserRepository(RBStoresActivity instance, UserRepository userRepository) {
    // Works only while the field stays non-private.
    instance.userRepository = userRepository;
  }
}
