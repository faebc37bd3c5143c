/*
 * Returns the invites deep-link view model's fully qualified class name as a constant key.
 */
package io.amuse.android.presentation.screens.invitesDeeplink;

public abstract class InvitesDeeplinkViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel";
  }
}
