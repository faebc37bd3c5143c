/*
 * Declares the method Hilt calls to inject the invites deep-link activity's fields.
 */
package io.amuse.android.presentation.screens.invitesDeeplink;

public interface InvitesDeeplinkActivity_GeneratedInjector {
  void injectInvitesDeeplinkActivity(InvitesDeeplinkActivity invitesDeeplinkActivity);
}
