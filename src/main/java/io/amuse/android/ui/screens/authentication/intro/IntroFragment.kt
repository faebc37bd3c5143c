package io.amuse.android.ui.screens.authentication.intro

/**
 * The intro screen as the older intro pager names it (IntroPagerAdapter, IntroActivity): it holds
 * the listener of the sign-in page's two buttons.
 */
class IntroFragment {

    interface OnSignInButtonListener {
        fun onSignupClicked()
        fun onLoginClicked()
    }
}
