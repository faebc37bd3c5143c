/*
 * Writes a DispatchWrapper into an AddTeamMemberActivity by assigning the field directly.
 */
package io.amuse.android.presentation.screens.addMember;

import io.amuse.android.domain.redux.base.DispatchWrapper;

public abstract class AddTeamMemberActivity_MembersInjector {
  public static void injectDispatchWrapper(AddTeamMemberActivity instance,
      DispatchWrapper dispatchWrapper) {
    // The value is stored as given, so a null argument leaves the field null.
    instance.dispatchWrapper = dispatchWrapper;
  }
}
