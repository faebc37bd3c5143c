/*
 * Assigns the given DispatchWrapper straight to a ReleasesDataFragment's dispatchWrapper field,
 * replacing whatever value the field held.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases;

import io.amuse.android.domain.redux.base.DispatchWrapper;

public abstract class ReleasesDataFragment_MembersInjector {
  public static void injectDispatchWrapper(ReleasesDataFragment instance,
      DispatchWrapper dispatchWrapper) {
    instance.dispatchWrapper = dispatchWrapper;
  }
}
