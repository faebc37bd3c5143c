/*
 * Writes the given UserRepository straight into a ConfettiDialog's userRepository field. It does
 * no check on the value passed in.
 */
package io.amuse.android.presentation.screens.paywall.upgrade;

import io.amuse.android.core.data.repository.UserRepository;

public abstract class ConfettiDialog_MembersInjector {
  public static void injectUserRepository(ConfettiDialog instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
