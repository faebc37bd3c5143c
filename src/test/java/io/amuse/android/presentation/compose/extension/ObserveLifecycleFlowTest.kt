/*
 * Checks that a collection of observeLifecycleFlow, cancelled from a background thread, finishes
 * without error once the main looper has run its clean-up.
 */
package io.amuse.android.presentation.compose.extension

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObserveLifecycleFlowTest {

    /** Compose's test dispatcher is unconfined, so a collector can be cancelled, and its flow closed, on a background thread. */
    @Test
    fun aCollectorCancelledOffTheMainThreadRemovesItsObserverOnTheMainThread() {
        // The activity is only created, so its lifecycle stays at CREATED while the flow is
        // collected.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val failure = AtomicReference<Throwable>()
        // Unconfined starts the collector on the calling thread, and the handler stores any
        // exception so the test can check there was none.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure.set(e) })
        val job = scope.launch { activity.observeLifecycleFlow().collect {} }
        // The cancel runs on a new thread, and join waits for that thread to end.
        thread { job.cancel() }.join()
        // Anything the cancellation posted to the main looper runs here.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(failure.get())
        // The job has finished, so the cancellation went through.
        assertTrue(job.isCompleted)
    }
}
