/*
 * Hands the AmuseApp to AppModule's providesAmazonS3 and rejects a null client.
 */
package io.amuse.android.di.module;

import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Preconditions;

import io.amuse.android.AmuseApp;

import javax.inject.Provider;

public abstract class AppModule_ProvidesAmazonS3Factory implements Provider {
    public static AmazonS3Client providesAmazonS3(AmuseApp amuseApp) {
        // The client type returned here is also an input to the TransferUtility factory.
        return (AmazonS3Client) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAmazonS3(amuseApp));
    }
}
