/*
 * Writes the supplied UserRepository straight into the dialog's userRepository field. That field
 * must be visible within this package.
 */
package io.amuse.android.presentation.screens.upsell;

import io.amuse.android.core.data.repository.UserRepository;

public final class UpsellConfettiDialog_MembersInjector {
  public static void injectUserRepository(UpsellConfettiDialog instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
