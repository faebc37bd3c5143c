/*
 * Creates the CustomerIO client from the Application object through CustomerIOModule.INSTANCE. It
 * throws NullPointerException if none is returned.
 */
package io.amuse.android.di.module;

import android.app.Application;

import dagger.internal.Preconditions;

import io.customer.sdk.CustomerIO;

import javax.inject.Provider;

public abstract class CustomerIOModule_ProvidesCustomerIOFactory implements Provider {
  public static CustomerIO providesCustomerIO(Application application) {
    return Preconditions.checkNotNullFromProvides(CustomerIOModule.INSTANCE.providesCustomerIO(application));
  }
}
