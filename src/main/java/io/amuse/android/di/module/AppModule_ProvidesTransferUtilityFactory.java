/*
 * Builds the S3 TransferUtility from the AmuseApp and an AmazonS3Client. A client must therefore
 * be available first, and the AmazonS3 factory in this package produces that type.
 */
package io.amuse.android.di.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;

import javax.inject.Provider;

public abstract class AppModule_ProvidesTransferUtilityFactory implements Provider {
    public static TransferUtility providesTransferUtility(AmuseApp amuseApp, AmazonS3Client amazonS3Client) {
        // The app comes first and the client second, matching the module method; a null result
        // throws.
        return (TransferUtility) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesTransferUtility(amuseApp, amazonS3Client));
    }
}
