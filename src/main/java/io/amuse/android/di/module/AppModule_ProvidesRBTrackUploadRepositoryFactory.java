/*
 * Builds the RBTrackUploadRepository by handing the application and a TransferUtility to
 * AppModule, and rejects a null result with a NullPointerException.
 */
package io.amuse.android.di.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;
import io.amuse.android.core.data.repository.RBTrackUploadRepository;

import javax.inject.Provider;

public abstract class AppModule_ProvidesRBTrackUploadRepositoryFactory implements Provider {

  public static RBTrackUploadRepository providesRBTrackUploadRepository(AmuseApp app,
      TransferUtility sts) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesRBTrackUploadRepository(app, sts));
  }
}
