/*
 * Declares the single method that injects dependencies into an RBActivity.
 */
package io.amuse.android.presentation.screens.releaseBuilder;

public interface RBActivity_GeneratedInjector {
  void injectRBActivity(RBActivity rBActivity);
}
