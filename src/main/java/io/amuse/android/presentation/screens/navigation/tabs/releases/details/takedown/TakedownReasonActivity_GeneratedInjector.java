/*
 * Declares the one method through which an injector fills a TakedownReasonActivity instance's
 * dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown;

public abstract interface TakedownReasonActivity_GeneratedInjector {
  public abstract void injectTakedownReasonActivity(
      TakedownReasonActivity takedownReasonActivity);
}
