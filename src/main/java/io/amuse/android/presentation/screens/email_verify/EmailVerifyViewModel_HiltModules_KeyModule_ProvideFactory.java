/*
 * Exposes the EmailVerifyViewModel key string both statically and through get. Each path passes it
 * through checkNotNullFromProvides, which throws on null.
 */
package io.amuse.android.presentation.screens.email_verify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailVerifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmailVerifyViewModel_HiltModules$KeyModule.provide());
  }

  @Override
  public String get() {
    return provide();
  }
}
