/*
 * An onboarding view model that adds no members to BaseViewModel.
 */
package io.amuse.android.ui.screens.wallet.onboarding

import io.amuse.android.ui.base.BaseViewModel

class OnboardingViewModel : BaseViewModel() {}
