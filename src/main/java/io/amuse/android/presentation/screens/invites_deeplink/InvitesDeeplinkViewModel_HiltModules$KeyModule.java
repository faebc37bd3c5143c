/*
 * Supplies the invites deeplink view model's fully qualified class name as a constant string,
 * which serves as its key.
 */
package io.amuse.android.presentation.screens.invites_deeplink;

/**
 * Provides the Hilt key for @link{InvitesDeeplinkViewModel}
 */
public final class InvitesDeeplinkViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.invites_deeplink.InvitesDeeplinkViewModel";
  }
}
