/*
 * Declares the hook that lets the generated component inject an AddTeamMemberActivity.
 */
package io.amuse.android.presentation.screens.addMember;

public interface AddTeamMemberActivity_GeneratedInjector {
  void injectAddTeamMemberActivity(AddTeamMemberActivity addTeamMemberActivity);
}
