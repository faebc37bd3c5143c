/*
 * Declares the one method a component uses to inject a ComposeRBActivity's members.
 */
package io.amuse.android.presentation.screens.composeReleaseBuilder;

public interface ComposeRBActivity_GeneratedInjector {
  void injectComposeRBActivity(ComposeRBActivity composeRBActivity);
}
