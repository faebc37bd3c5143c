/*
 * Declares the method Hilt calls to inject the deep-linking activity's fields.
 */
package io.amuse.android.presentation.screens.deeplinking;

public interface DeepLinkingActivity_GeneratedInjector {
  void injectDeepLinkingActivity(DeepLinkingActivity deepLinkingActivity);
}
