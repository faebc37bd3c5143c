/*
 * Builds one onboarding page whose title, body and image come from resource ids. newInstance puts
 * the three ids into the fragment's arguments. onCreateView inflates the page layout, and
 * onViewCreated reads the ids back to fill the views. Because the ids live in the arguments, the
 * framework restores them when the fragment is recreated.
 */
package io.amuse.android.ui.screens.wallet.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.misc.getResString

class OnboardingFragment : Fragment() {

    companion object {

        /**
         * The key names here must match the keys read back in onViewCreated.
         */
        fun newInstance(@StringRes title: Int, @StringRes body: Int, @DrawableRes image: Int): OnboardingFragment {
            val args =
                Bundle().apply {
                    putInt("title", title)
                    putInt("body", body)
                    putInt("image", image)
                }
            return OnboardingFragment().apply { arguments = args }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments

        if (args != null) {
            // Each key is checked on its own, so a missing key leaves that view as the layout
            // defines it.
            if (args.containsKey("title")) {
                // Text goes through Sydalio.setText so the label can show the translated string
                // for the resource id.
                Sydalio.setText(requireView().findViewById<TextView>(R.id.txtTitle), getResString(args.getInt("title")))
            }

            if (args.containsKey("body")) {
                Sydalio.setText(requireView().findViewById<TextView>(R.id.txtBody), getResString(args.getInt("body")))
            }

            if (args.containsKey("image")) {
                // With ?. the image step is skipped when the layout has no view with this id.
                requireView().findViewById<ImageView>(R.id.image)?.setImageResource(args.getInt("image"))
            }
        }
    }
}
