/*
 * Creates an S3 uploader from the caller's options block, taking the TransferUtility from the
 * application's Hilt AmuseEntrypoint, which therefore must provide it.
 */
@file:JvmName("AmuseUploaderKt")

package io.amuse.android.util.transfer

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint

/**
 * Amuse Uploader instance, needs to be setup in your dagger Module
 */
fun amuseS3Uploader(
    context: Context,
    init: AmuseUploaderBuilder.AmuseUploadOptions.() -> Unit
): AmuseUploaderBuilder.AmuseUploader {
    // fromApplication resolves through the application context, so any Context passed in works.
    val uploader =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideTransferUtility()
    init(AmuseUploaderBuilder.AmuseUploadOptions())
    return AmuseUploaderBuilder(context, uploader)
        .configuration(init)
        .build()
}
