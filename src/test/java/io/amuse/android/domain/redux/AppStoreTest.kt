/*
 * Runs the app's real Redux store, taken from the Hilt component, under Robolectric. setUp gives
 * Firebase test Remote Config values, injects a fresh application object to reach the store, and
 * takes the action bus from the validation manager. Tests dispatch actions and then poll with
 * await, which idles the main looper between checks so work posted there can finish.
 * tierComponentsAfter starts listening on the bus before it dispatches, so the answering action
 * cannot pass unseen.
 */
package io.amuse.android.domain.redux

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.amuse.android.AmuseApp
import io.amuse.android.AmuseApp_GeneratedInjector
import io.amuse.android.DaggerAmuseApp_HiltComponents_SingletonC
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateReleaseTitle
import io.amuse.android.domain.redux.releaseBuilder.state.ReleaseValidation
import io.amuse.android.domain.redux.releaseBuilder.state.TierComponent
import io.amuse.android.domain.redux.signup.SignupAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.reduxkotlin.TypedStore
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The application's Hilt component without AmuseApp's start-up services, as Hilt_AmuseApp builds it. */
class ComponentApp : Application(), GeneratedComponentManagerHolder {
    /**
     * The builder runs when the component is first asked for, and ApplicationContextModule(this)
     * makes this Application the component's context.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerAmuseApp_HiltComponents_SingletonC.builder().applicationContextModule(ApplicationContextModule(this)).build()
    }

    override fun componentManager() = componentManager
    /**
     * EntryPointAccessors.fromApplication in setUp reaches the component through this holder.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        // Code that reads AmuseApp.appInstance gets this running application.
        AmuseApp.appInstance = this
    }
}

/** The app's store (StoreModule.provideAppStore over appStateReducer) and its listeners, from the component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class AppStoreTest {
    private val app = ApplicationProvider.getApplicationContext<ComponentApp>()
    /**
     * Any as the action type lets every kind of action object be dispatched.
     */
    private lateinit var store: TypedStore<AppState, Any>
    private lateinit var bus: ActionBusMiddleware

    @Suppress("UNCHECKED_CAST")
    @Before
    fun setUp() {
        // Initialising the default Firebase app a second time in one process would throw, hence
        // the check.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        }
        // Both keys get fixed values, so validation that reads them does not depend on any server.
        FirebaseRemoteConfig.setServerValuesForTest(
            mapOf("email_regex" to "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", "youtube_content_id_allowed_countries" to "[]")
        )
        val entrypoint = EntryPointAccessors.fromApplication(app, AmuseEntrypoint::class.java)
        // AmuseApp gets the store's DispatchWrapper from the component; SingleActivity starts the ValidationManager.
        val amuseApp = AmuseApp().also { (app.generatedComponent() as AmuseApp_GeneratedInjector).injectAmuseApp(it) }
        // The cast is unchecked; it only fixes the types that dispatch and state are used with
        // below.
        store = amuseApp.dispatchWrapper.store as TypedStore<AppState, Any>
        // tierComponentsAfter listens on this bus for the store's answer.
        bus = entrypoint.provideValidationManager().actionBusMiddleware
        // Activating applies the test values, and idling the main looper lets callbacks posted
        // there run before a test starts.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Polls every 10 ms for up to 5 seconds, about 500 rounds, idling the main looper each time.
     * The closing assert fails the test if the condition never held.
     */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(done())
    }

    /**
     * Works like await, but reads the condition from the store's current state on each round.
     */
    private fun awaitState(done: (AppState) -> Boolean) = await { done(store.state) }

    /**
     * Returns the tier components carried by the first UpdateTierComponents that passes through
     * the bus after UpdateTier is dispatched.
     */
    private fun tierComponentsAfter(tier: Tier): Map<TierComponent, Boolean> {
        var answer: RBAction.UpdateTierComponents? = null
        // The collector is launched on Main, which under Robolectric waits on the main looper. The
        // idle on the next line starts it, so it is already collecting when the action is
        // dispatched.
        CoroutineScope(Dispatchers.Main).launch {
            answer = bus.actionStack.filterIsInstance<RBAction.UpdateTierComponents>().first()
        }
        ShadowLooper.idleMainLooper()
        // The current release-builder state is passed along with the new tier.
        store.dispatch(RBAction.UpdateTier(store.state.rbState, tier, null))
        // answer is set by the collector, so the !! below only runs after await has seen it
        // non-null.
        await { answer != null }
        return answer!!.tierComponents
    }

    @Test
    fun signupEmailValidationAnswersThroughTheActionBus() {
        store.dispatch(SignupAction.ValidateEmail("ann@example.com"))
        // A well-formed address must turn isValid true before the next check starts from that
        // state.
        awaitState { it.signupState.emailValidationModel.isValid }

        store.dispatch(SignupAction.ValidateEmail("ann@"))
        awaitState { !it.signupState.emailValidationModel.isValid }
        // An address cut off after the @ fails with exactly one error, EmailErrorInvalid.
        assertEquals(listOf(ValidationError.EmailErrorInvalid), store.state.signupState.emailValidationModel.validationErrorList)
    }

    @Test
    fun releaseTitleThunkStoresTheTitleValidation() {
        store.dispatch(ValidateReleaseTitle("Summer Songs"))
        // The thunk's result lands in releaseScreenValidations under RELEASE_TITLE, and polling
        // covers it arriving after dispatch returns.
        awaitState { it.rbState.releaseScreenValidations[ReleaseValidation.RELEASE_TITLE]?.isValid == true }

        store.dispatch(ValidateReleaseTitle("Summer Songs featuring Ann"))
        awaitState { it.rbState.releaseScreenValidations[ReleaseValidation.RELEASE_TITLE]?.isValid == false }
        // The error message is expected to quote the offending word.
        assertTrue(store.state.rbState.releaseScreenValidations[ReleaseValidation.RELEASE_TITLE]!!.errorMessage!!.contains("\"featuring\""))
    }

    @Test
    fun theTierGatesTheLabelAndAsapRelease() {
        // Label and ASAP are set before any tier change, so the tier updates have something to
        // keep or clear.
        store.dispatch(RBAction.SetLabel("Own Label"))
        store.dispatch(DistributionAction.SetAsapRelease(true))
        val pro = tierComponentsAfter(Tier.PRO)
        // On PRO both components are on, and the label and the ASAP flag survive.
        assertTrue(pro.getValue(TierComponent.LABEL) && pro.getValue(TierComponent.ASAP))
        assertEquals("Own Label", store.state.rbState.labelName)
        assertTrue(store.state.rbState.isReleaseAsap)

        // FREE must come after PRO: it switches both components off and is expected to empty the
        // label and drop ASAP, which would leave the PRO checks nothing to see.
        val free = tierComponentsAfter(Tier.FREE)
        assertFalse(free.getValue(TierComponent.LABEL) || free.getValue(TierComponent.ASAP))
        assertEquals("", store.state.rbState.labelName)
        assertFalse(store.state.rbState.isReleaseAsap)
    }
}
