/*
 * Hilt_SingleActivity.inject casts its component to this interface to fill SingleActivity.
 */
package io.amuse.android.presentation.screens;

public interface SingleActivity_GeneratedInjector {
  void injectSingleActivity(SingleActivity singleActivity);
}
