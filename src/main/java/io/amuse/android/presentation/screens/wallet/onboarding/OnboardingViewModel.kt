/*
 * Supplies the fixed content of the wallet onboarding pager: four pages, each pairing a title
 * string, a body string and an illustration drawable resource.
 */
package io.amuse.android.presentation.screens.wallet.onboarding

import android.app.Application
import io.amuse.android.R
import io.amuse.android.presentation.base.BaseViewModel

class OnboardingViewModel(
    application: Application,
) : BaseViewModel(application) {
    /**
     * A new list is built on each call. List order is the page order in OnboardingPageAdapter, so
     * the first entry is the first page shown.
     */
    fun getOnboardingPages(): List<OnboardingPageData> =
        listOf(
            OnboardingPageData(
                R.string.wallet_onboarding_lbl_title_1,
                R.string.wallet_onboarding_lbl_body_1,
                R.drawable.ic_wallet_onboarding_1,
            ),
            OnboardingPageData(
                R.string.wallet_onboarding_lbl_title_2,
                R.string.wallet_onboarding_lbl_body_2,
                R.drawable.ic_wallet_onboarding_2,
            ),
            OnboardingPageData(
                R.string.wallet_onboarding_lbl_title_3,
                R.string.wallet_onboarding_lbl_body_3,
                R.drawable.ic_wallet_onboarding_3,
            ),
            OnboardingPageData(
                R.string.wallet_onboarding_lbl_title_4,
                R.string.wallet_onboarding_lbl_body_4,
                R.drawable.ic_wallet_onboarding_4,
            ),
        )
}
