/*
 * Exposes a static creation method for the cover-art transfer service, delegating to AppModule's
 * singleton with the app, the S3 transfer utility, the API service and the S3 client.
 */
package io.amuse.android.di.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;
import io.amuse.android.data.network.ApiService;
import io.amuse.android.data.services.fileTransfer.coverArt.CoverArtFileTransferService;

import javax.inject.Provider;

public abstract class AppModule_ProvidesCoverArtUploadService$amuse_5_0_10_productionFactory implements Provider {

  /**
   * Passes the four dependencies through unchanged and throws a NullPointerException if the module
   * returns null.
   */
  public static CoverArtFileTransferService providesCoverArtUploadService$amuse_5_0_10_production(AmuseApp app, TransferUtility transferUtility, ApiService apiService, AmazonS3Client amazonS3Client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesCoverArtUploadService$amuse_5_0_10_production(app, transferUtility, apiService, amazonS3Client));
  }

}
