/*
 * Shows one onboarding page. newInstance stores the title, body and image resource ids in the
 * fragment's arguments, and onViewCreated reads them back into the bound views, so a page can be
 * rebuilt from its arguments alone.
 */
package io.amuse.android.presentation.screens.wallet.onboarding

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.amuse.android.R
import io.amuse.android.databinding.WalletOnboardingPageFragmentBinding
import io.amuse.android.util.getResString
import io.amuse.android.util.viewbinding.viewBinding

class OnboardingPageFragment : Fragment(R.layout.wallet_onboarding_page_fragment) {
    private val binding by viewBinding(WalletOnboardingPageFragmentBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the layout's defaults stay. Each key is applied only if it is present,
        // so a missing key leaves that view unchanged.
        arguments?.apply {
            if (containsKey(ARG_TITLE)) {
                binding.txtTitle.text = getResString(getInt(ARG_TITLE))
            }
            if (containsKey(ARG_BODY)) {
                binding.txtBody.text = getResString(getInt(ARG_BODY))
            }
            if (containsKey(ARG_IMAGE)) {
                binding.image.setImageResource(getInt(ARG_IMAGE))
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"
        private const val ARG_IMAGE = "image"

        /**
         * Pass string resource ids for the title and body and a drawable resource id for the
         * image. They go into the bundle as Int values under the three keys above.
         */
        fun newInstance(
            @StringRes title: Int,
            @StringRes body: Int,
            @DrawableRes image: Int,
        ): OnboardingPageFragment =
            OnboardingPageFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_BODY to body,
                    ARG_IMAGE to image,
                )
            }
    }
}
