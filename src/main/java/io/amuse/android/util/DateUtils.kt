package io.amuse.android.util

import java.util.Date

import org.joda.time.LocalDate

fun isUserAdult(todaysDate: Date = Date(), date: Date?): Boolean {
  if (date == null) {
    return false
  }
  val userBirthday = LocalDate.fromDateFields(date)
  val eighteenYearOld = LocalDate.fromDateFields(todaysDate).minusYears(18)
  // A birthday exactly eighteen years before today counts as adult; a null date never does.
  return eighteenYearOld >= userBirthday
}
