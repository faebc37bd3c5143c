/*
 * Creates the PhoneNumberUtil instance through AppModule and rejects a null result with a
 * NullPointerException.
 */
package io.amuse.android.di.module;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AppModule_ProvidesPhoneNumberUtilFactory implements Provider {

  public static PhoneNumberUtil providesPhoneNumberUtil() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesPhoneNumberUtil());
  }
}
