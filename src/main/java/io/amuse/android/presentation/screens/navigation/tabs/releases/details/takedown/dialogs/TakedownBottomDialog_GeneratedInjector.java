/*
 * Declares the one method through which an injector fills a TakedownBottomDialog instance's
 * dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs;

public abstract interface TakedownBottomDialog_GeneratedInjector {
  public abstract void injectTakedownBottomDialog(TakedownBottomDialog takedownBottomDialog);
}
