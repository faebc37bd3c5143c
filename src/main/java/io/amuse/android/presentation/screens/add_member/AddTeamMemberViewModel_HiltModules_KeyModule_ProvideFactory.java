/*
 * A Dagger Factory<String> that returns the AddTeamMemberViewModel key; get() delegates to the
 * static provide().
 */
package io.amuse.android.presentation.screens.add_member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddTeamMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws instead of returning null if the key module yields null.
    return Preconditions.checkNotNullFromProvides(AddTeamMemberViewModel_HiltModules$KeyModule.provide());
  }
}
