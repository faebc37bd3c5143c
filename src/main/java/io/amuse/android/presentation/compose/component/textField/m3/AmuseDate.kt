package io.amuse.android.presentation.compose.component.textField.m3

import kotlinx.datetime.LocalDate

/**
 * A calendar date as the date inputs hand it on.
 */
typealias AmuseDate = LocalDate
