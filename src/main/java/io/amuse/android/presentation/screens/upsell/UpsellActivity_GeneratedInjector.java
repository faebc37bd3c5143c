/*
 * Declares one method that receives an UpsellActivity instance for member injection.
 */
package io.amuse.android.presentation.screens.upsell;

public interface UpsellActivity_GeneratedInjector {
  void injectUpsellActivity(UpsellActivity upsellActivity);
}
