/*
 * Checks checkEmailValid on a padded mixed-case address, on a malformed one and on a blank one,
 * run under Robolectric with a plain Application.
 */
package io.amuse.android.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthUtilsTest {
    @Test
    fun emailIsTrimmedAndLowercasedBeforeTheFormatCheck() {
        assertTrue(checkEmailValid("  Artist@Example.COM "))
        // The space inside "a b" survives any trimming, so the check is expected to fail even when
        // the input is flagged as already normalized.
        assertFalse(checkEmailValid(" a b@example.com", isNormalized = true))
    }

    @Test
    fun malformedEmailIsRejected() {
        assertFalse(checkEmailValid("artist@"))
    }

    @Test
    fun blankEmailIsRejected() {
        assertFalse(checkEmailValid("   "))
    }
}
