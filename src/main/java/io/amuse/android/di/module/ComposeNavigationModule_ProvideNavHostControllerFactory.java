/*
 * Obtains a NavHostControllerWrapper for the given Context from ComposeNavigationModule's
 * provideNavHostController and rejects a null result with a NullPointerException.
 */
package io.amuse.android.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import io.amuse.android.di.NavHostControllerWrapper;

import javax.inject.Provider;

public abstract class ComposeNavigationModule_ProvideNavHostControllerFactory implements Provider {

  public static NavHostControllerWrapper provideNavHostController(Context context) {
    return Preconditions.checkNotNullFromProvides(ComposeNavigationModule.INSTANCE.provideNavHostController(context));
  }
}
