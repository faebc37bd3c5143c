/*
 * Declares one method that receives an InvitesDeeplinkActivity so its implementer can inject it.
 */
package io.amuse.android.presentation.screens.invites_deeplink;

public interface InvitesDeeplinkActivity_GeneratedInjector {
  void injectInvitesDeeplinkActivity(InvitesDeeplinkActivity topLevelActivity);
}
