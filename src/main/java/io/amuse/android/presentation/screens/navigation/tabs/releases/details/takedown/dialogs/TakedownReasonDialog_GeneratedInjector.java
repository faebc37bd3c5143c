/*
 * Declares the one method through which an injector fills a TakedownReasonDialog instance's
 * dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs;

public abstract interface TakedownReasonDialog_GeneratedInjector {
  public abstract void injectTakedownReasonDialog(TakedownReasonDialog takedownReasonDialog);
}
