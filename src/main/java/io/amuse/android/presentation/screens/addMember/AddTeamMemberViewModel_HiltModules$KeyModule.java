/*
 * Returns the AddTeamMemberViewModel's fully qualified class name as a fixed string key.
 */
package io.amuse.android.presentation.screens.addMember;

public abstract class AddTeamMemberViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel";
  }
}
