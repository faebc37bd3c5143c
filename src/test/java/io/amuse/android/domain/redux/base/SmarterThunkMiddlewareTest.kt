/*
 * Checks the middleware chain that storeUnderTest installs over signupReducer. A ThunkAction runs
 * away from the store and its dispatches still reach the reducer, and the action bus publishes an
 * action only after the reducer has applied it. The test keeps the bus it hands to the store so it
 * can listen on it.
 */
package io.amuse.android.domain.redux.base

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.signup.SignupAction
import io.amuse.android.domain.redux.signup.SignupState
import io.amuse.android.domain.redux.signup.signupReducer
import io.amuse.android.domain.redux.storeUnderTest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.reduxkotlin.TypedStore
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmarterThunkMiddlewareTest {
    private val actionBus = ActionBusMiddleware()
    private val store = storeUnderTest(ApplicationProvider.getApplicationContext(), signupReducer, SignupState(), actionBus)

    @Test
    fun aThunkRunsOffTheStoreAndItsDispatchesReachTheReducer() {
        // The thunk's body runs where the test cannot join it, so a latch marks that it got past
        // its dispatch.
        val ran = CountDownLatch(1)
        store.dispatch(object : ThunkAction() {
            override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
                dispatch(SignupAction.SetLoading(true))
                ran.countDown()
            }
        })
        // Fails if the thunk has not run within 5 seconds.
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        // Work the dispatch may have posted to the main looper runs before the state is read.
        ShadowLooper.idleMainLooper()
        assertTrue(store.state.isLoading)
    }

    @Test
    fun theActionBusPublishesAnActionAfterTheReducerHasAppliedIt() = runBlocking {
        var emailWhenPublished: String? = null
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is already
        // listening when the next line dispatches.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) {
            actionBus.actionStack.first { it is SignupAction.SetSignupEmail }
            // Reading the state at the moment the action is seen shows whether the reducer had
            // already stored the email.
            emailWhenPublished = store.state.email
        }
        store.dispatch(SignupAction.SetSignupEmail("ann@example.com"))
        // Waits for the collector to see the action, so the assertion reads its finished result.
        collector.join()
        assertEquals("ann@example.com", emailWhenPublished)
    }
}
