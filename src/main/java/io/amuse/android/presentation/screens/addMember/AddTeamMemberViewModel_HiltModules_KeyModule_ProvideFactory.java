/*
 * Exposes the AddTeamMemberViewModel key string through a static provide call, after Dagger's
 * not-null check.
 */
package io.amuse.android.presentation.screens.addMember;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AddTeamMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    // Dagger's check throws if the provided value is null, but a literal never is.
    return Preconditions.checkNotNullFromProvides(AddTeamMemberViewModel_HiltModules$KeyModule.provide());
  }
}
