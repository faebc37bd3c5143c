/*
 * Shows the help center with false as its only argument.
 */
package io.amuse.android.core.data.repository

internal suspend fun UserAndAccountRepository.showHelpCenterOnFailure() = showHelpCenter(false)
