package io.amuse.android.presentation.screens.wallet.onboarding

import android.app.Application
import io.amuse.android.R
import io.amuse.android.presentation.base.BaseViewModel

class OnboardingViewModel(
    application: Application,
) : BaseViewModel(application) {
    /**
     * Order here is the order of onboarding pages; adding a page needs matching title, body and
     * image resources.
     */
    fun getOnboardingPages(): List<OnboardingPageData> =
        listOf(
            OnboardingPageData(
                title = R.string.wallet_onboarding_lbl_title_1,
                body = R.string.wallet_onboarding_lbl_body_1,
                image = R.drawable.ic_wallet_onboarding_1,
            ),
            OnboardingPageData(
                title = R.string.wallet_onboarding_lbl_title_2,
                body = R.string.wallet_onboarding_lbl_body_2,
                image = R.drawable.ic_wallet_onboarding_2,
            ),
            OnboardingPageData(
                title = R.string.wallet_onboarding_lbl_title_3,
                body = R.string.wallet_onboarding_lbl_body_3,
                image = R.drawable.ic_wallet_onboarding_3,
            ),
            OnboardingPageData(
                title = R.string.wallet_onboarding_lbl_title_4,
                body = R.string.wallet_onboarding_lbl_body_4,
                image = R.drawable.ic_wallet_onboarding_4,
            ),
        )
}
