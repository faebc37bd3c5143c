/*
 * Exposes a static creation method for the profile-image transfer service; it takes the same four
 * dependencies as the cover-art factory and delegates to AppModule's singleton.
 */
package io.amuse.android.di.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.services.fileTransfer.profileImage.ProfileImageTransferService;

import javax.inject.Provider;

public abstract class AppModule_ProvidesProfileImageTransferService$amuse_5_0_10_productionFactory implements Provider {

  /**
   * A null return from the module method becomes a NullPointerException instead of reaching the
   * caller.
   */
  public static ProfileImageTransferService providesProfileImageTransferService$amuse_5_0_10_production(AmuseApp app, TransferUtility transferUtility, ApiService apiService, AmazonS3Client amazonS3Client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesProfileImageTransferService$amuse_5_0_10_production(app, transferUtility, apiService, amazonS3Client));
  }

}
