/*
 * Builds an uploader from the app's S3 client and transfer utility, uploads a 3000-byte file, and
 * waits for a callback. It then checks that AppRule's server knows the key and stores the same
 * bytes under the cover art bucket.
 */
package io.amuse.android.util.transfer

import android.net.Uri
import apiserver.objectUrl
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.AmuseApp
import io.amuse.android.AppRule
import io.amuse.android.AppTestRunner
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.di.module.AppModule
import io.amuse.android.di.module.NetworkModule
import io.amuse.android.domain.redux.util.config.S3Config
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** An upload through the app's S3 client and transfer utility lands in the S3 stand-in's bucket. */
@RunWith(AppTestRunner::class)
class AmuseUploaderTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun coverArtUploadReachesTheBucketThatTheSettingsName() {
        val app = ApplicationProvider.getApplicationContext<AmuseApp>()
        // The client comes from the app's Hilt graph through AmuseEntrypoint, not from the test
        // itself.
        val s3 = EntryPointAccessors.fromApplication(app, AmuseEntrypoint::class.java).provideAmazonS3Client()
        val uploader = NetworkModule.provideAmuseUploaderBuilder(app, AppModule.providesTransferUtility(app, s3))
        // toByte wraps, so the bytes cycle 0 to 255 (index 300 gives 44), and a cut or reordered
        // upload fails the comparison.
        val bytes = ByteArray(3000) { it.toByte() }
        val picked = File(app.cacheDir, "cover.jpg").apply { writeBytes(bytes) }
        var uploaded: String? = null
        var failure: Exception? = null

        uploader.configuration {
            bucket = S3Config.coverArtBucket(app)
            path = Uri.fromFile(picked).toString()
            onCompleted { uploaded = it }
            onFailed { failure = it }
        }.build().startUpload()
        // Idling the main looper runs whatever is posted to it, such as the callbacks. The loop
        // stops at the first callback or after 30 seconds.
        val until = System.currentTimeMillis() + 30_000
        while (uploaded == null && failure == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // A timeout shows null here, while a failed upload shows its exception.
        assertNotNull("upload failed: $failure", uploaded)
        assertNotNull(appRule.server.state.objectUrl(uploaded!!))
        // The key handed to onCompleted is also the file's path under the bucket folder in the
        // server's storage.
        assertArrayEquals(bytes, File(appRule.server.storage, "${S3Config.coverArtBucket(app)}/$uploaded").readBytes())
    }
}
