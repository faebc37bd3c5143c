/*
 * Returns a NavHostControllerWrapper made from a Context by ComposeNavigationModule's
 * provideNavHosControllerWrapperRB, the same type provideNavHostController yields, failing with a
 * NullPointerException on null.
 */
package io.amuse.android.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import io.amuse.android.di.NavHostControllerWrapper;

import javax.inject.Provider;

public abstract class ComposeNavigationModule_ProvideNavHosControllerWrapperRBFactory implements Provider {

  public static NavHostControllerWrapper provideNavHosControllerWrapperRB(Context context) {
    return Preconditions.checkNotNullFromProvides(ComposeNavigationModule.INSTANCE.provideNavHosControllerWrapperRB(context));
  }
}
