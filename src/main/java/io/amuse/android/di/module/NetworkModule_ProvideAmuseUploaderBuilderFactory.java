package io.amuse.android.di.module;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import dagger.internal.Preconditions;

import io.amuse.android.util.transfer.AmuseUploaderBuilder;

import javax.inject.Provider;

/**
 * Builds an AmuseUploaderBuilder from a Context and the AWS S3 TransferUtility by delegating to
 * NetworkModule.INSTANCE. A null builder causes checkNotNullFromProvides to throw
 * NullPointerException instead of being injected.
 */
public abstract class NetworkModule_ProvideAmuseUploaderBuilderFactory implements Provider {
  public static AmuseUploaderBuilder provideAmuseUploaderBuilder(Context context,
      TransferUtility transferUtility) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAmuseUploaderBuilder(context, transferUtility));
  }
}
