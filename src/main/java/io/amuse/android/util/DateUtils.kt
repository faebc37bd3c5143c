/*
 * Decides adulthood by checking that a birth date falls on or before the day eighteen years before
 * today.
 */
package io.amuse.android.util

import java.util.Date

import org.joda.time.LocalDate

fun isUserAdult(todaysDate: Date = Date(), birthDate: Date?): Boolean {
  if (birthDate == null) {
    return false
  }
  val userBirthday = LocalDate.fromDateFields(birthDate)
  val eighteenYearOld = LocalDate.fromDateFields(todaysDate).minusYears(18)
  return eighteenYearOld >= userBirthday
}
