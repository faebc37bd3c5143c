/*
 * Groups the two holders that register RBReleaseEditViewModel with Hilt: one binds it as a
 * ViewModel, the other supplies its class name as a key.
 */
package io.amuse.android.presentation.screens.releaseBuilder.model;

import androidx.lifecycle.ViewModel;

public final class RBReleaseEditViewModel_HiltModules {
  private RBReleaseEditViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RBReleaseEditViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseEditViewModel";
    }
  }
}
