/*
 * Declares one method that accepts an AddTeamMemberActivity for member injection.
 */
package io.amuse.android.presentation.screens.add_member;

public interface AddTeamMemberActivity_GeneratedInjector {
  void injectAddTeamMemberActivity(AddTeamMemberActivity addTeamMemberActivity);
}
