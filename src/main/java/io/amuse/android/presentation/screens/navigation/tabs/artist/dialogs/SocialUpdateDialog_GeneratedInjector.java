/*
 * Declares the one method through which an injector fills a SocialUpdateDialog's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs;

public abstract interface SocialUpdateDialog_GeneratedInjector {
  public abstract void injectSocialUpdateDialog(SocialUpdateDialog socialUpdateDialog);
}
