package io.amuse.android.di.module;

import dagger.internal.Preconditions;

import io.amuse.android.data.network.model.signup.SignupArtistMapper;

import javax.inject.Provider;

/**
 * Supplies a SignupArtistMapper by calling MappersModule.INSTANCE and rejecting null with
 * NullPointerException. The result is a fresh mapper on every call.
 */
public abstract class MappersModule_ProvidesSignupArtistMapperFactory implements Provider {
  public static SignupArtistMapper providesSignupArtistMapper() {
    return Preconditions.checkNotNullFromProvides(MappersModule.INSTANCE.providesSignupArtistMapper());
  }
}
