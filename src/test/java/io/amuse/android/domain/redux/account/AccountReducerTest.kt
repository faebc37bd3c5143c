/*
 * Runs accountReducer in a store from storeUnderTest. It checks that edits change updatedUser
 * while user keeps what was set, that a reset copies user back, and that an edit made with no user
 * is dropped. JUnit makes a new instance, and so a new store, for each test.
 */
package io.amuse.android.domain.redux.account

import androidx.test.core.app.ApplicationProvider
import io.amuse.android.domain.model.user.HyperwalletIntegration
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.storeUnderTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.reduxkotlin.Reducer
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountReducerTest {
    /**
     * The cast is unchecked and only tells storeUnderTest the state type.
     */
    @Suppress("UNCHECKED_CAST")
    private val store = storeUnderTest(
        ApplicationProvider.getApplicationContext(),
        accountReducer as Reducer<AccountState>,
        AccountState()
    )

    @Test
    fun editsGoToTheUpdatedUserUntilReset() {
        // country and isFrozen are set so the state's derived countryCode and isFrozen can be
        // checked; the integration value only fills a required argument.
        val user = User(firstName = "Ann", country = "SE", isFrozen = true, hyperwalletIntegration = HyperwalletIntegration.entries.first())
        store.dispatch(AccountAction.SetUser(user, triggerSideEffects = false))
        store.dispatch(AccountAction.UpdateFirstName("Anna"))

        assertEquals("Ann", store.state.user?.firstName)
        // The edit lands in updatedUser while user keeps the original first name.
        assertEquals("Anna", store.state.updatedUser?.firstName)
        assertEquals("SE", store.state.countryCode)
        assertTrue(store.state.isFrozen)

        store.dispatch(AccountAction.ResetUpdatedUser)
        // After the reset, updatedUser again holds the first name of user.
        assertEquals("Ann", store.state.updatedUser?.firstName)
    }

    @Test
    fun anEditBeforeAnyUserIsSetIsDropped() {
        store.dispatch(AccountAction.UpdateFirstName("Anna"))
        // With no user set there is nothing to apply the edit to, so updatedUser stays null.
        assertNull(store.state.updatedUser)
    }
}
