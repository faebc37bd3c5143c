/*
 * Runs signupReducer in a store from storeUnderTest. It checks what ResetSignupState clears after
 * a social prefill, with and without clearEmail, and that an action of another slice leaves the
 * state instance untouched. Each test starts with a new store, since JUnit makes a new instance
 * per test.
 */
package io.amuse.android.domain.redux.signup

import androidx.test.core.app.ApplicationProvider
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.storeUnderTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignupReducerTest {
    private val store = storeUnderTest(ApplicationProvider.getApplicationContext(), signupReducer, SignupState())

    /**
     * Sets an email, fills name, id, token and photo from a social sign-in, then locks the entry
     * details; this is the state the reset tests start from.
     */
    private fun prefillFromGoogle() {
        store.dispatch(SignupAction.SetSignupEmail("ann@example.com"))
        store.dispatch(SignupAction.SetPrefilledSocialState("Ann", "Lee", "g-1", "token-1", "https://photo"))
        store.dispatch(SignupAction.LockUserEntryDetails)
    }

    @Test
    fun resetKeepsTheEmailButClearsTheGoogleTokenAndTheSocialPrefill() {
        prefillFromGoogle()
        // Both flags must be on before the reset, or the later assertFalse would pass without the
        // reset doing anything.
        assertTrue(store.state.socialPrefilled && store.state.locked)
        assertEquals("https://photo", store.state.profilePhoto)

        // clearEmail = false keeps the email while the rest of the social prefill goes.
        store.dispatch(SignupAction.ResetSignupState(clearEmail = false))

        with(store.state) {
            assertEquals("ann@example.com", email)
            assertNull(googleIdToken)
            assertNull(googleId)
            assertNull(profilePhoto)
            // The first name goes back to an empty string, not null.
            assertEquals("", firstName)
            assertFalse(socialPrefilled || locked)
        }
    }

    @Test
    fun resetWithClearEmailDropsTheEmail() {
        prefillFromGoogle()
        store.dispatch(SignupAction.ResetSignupState(clearEmail = true))
        // With clearEmail, the email becomes the empty string.
        assertEquals("", store.state.email)
    }

    @Test
    fun actionsOfOtherSlicesLeaveTheSignupStateAsItIs() {
        prefillFromGoogle()
        val before = store.state
        store.dispatch(AccountAction.Clear)
        // assertSame demands the very same instance, not an equal copy.
        assertSame(before, store.state)
    }
}
