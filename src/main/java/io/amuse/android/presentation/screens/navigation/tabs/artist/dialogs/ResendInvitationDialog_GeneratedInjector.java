/*
 * Declares the one method through which an injector fills a ResendInvitationDialog instance's
 * dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs;

public abstract interface ResendInvitationDialog_GeneratedInjector {
  public abstract void injectResendInvitationDialog(
      ResendInvitationDialog resendInvitationDialog);
}
