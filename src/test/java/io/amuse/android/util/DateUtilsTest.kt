/*
 * Checks isUserAdult exactly on the eighteenth birthday, one day before it, and with no birth
 * date.
 */
package io.amuse.android.util

import org.joda.time.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateUtilsTest {
    /**
     * Joda's toDate gives the start of that day in the default time zone.
     */
    private fun date(year: Int, month: Int, day: Int) = LocalDate(year, month, day).toDate()

    @Test
    fun eighteenthBirthdayCountsAsAdult() {
        assertTrue(isUserAdult(date(2024, 5, 10), birthDate = date(2006, 5, 10)))
    }

    @Test
    fun dayBeforeEighteenthBirthdayIsNotAdult() {
        assertFalse(isUserAdult(date(2024, 5, 9), birthDate = date(2006, 5, 10)))
    }

    @Test
    fun missingBirthDateIsNotAdult() {
        assertFalse(isUserAdult(birthDate = null))
    }
}
