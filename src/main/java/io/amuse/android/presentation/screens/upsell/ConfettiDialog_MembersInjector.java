/*
 * Assigns a supplied UserRepository directly to an existing ConfettiDialog's userRepository field,
 * replacing any prior value. The class keeps no state.
 */
package io.amuse.android.presentation.screens.upsell;

import io.amuse.android.core.data.repository.UserRepository;

public final class ConfettiDialog_MembersInjector {
  /**
   * Injects the userRepository into the ConfettiDialog.userRepository field.
   */
  public static void injectUserRepository(ConfettiDialog instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
