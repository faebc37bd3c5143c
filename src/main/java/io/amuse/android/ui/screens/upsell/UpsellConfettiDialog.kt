/*
 * Shows a frameless, transparent dialog that plays a Lottie confetti animation and, for Pro or
 * Boost users, a matching tier badge. The companion show hands in a callback, and the overridden
 * show adds the fragment with commitAllowingStateLoss. When the animation ends or is cancelled,
 * the dialog dismisses itself, and the dismiss or cancel hooks then run the callback at most once.
 */
package io.amuse.android.ui.screens.upsell

import android.animation.Animator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.airbnb.lottie.LottieAnimationView
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.Tier

class UpsellConfettiDialog : DialogFragment() {

    /**
     * Only the companion show sets it; a recreated dialog lacks it, and then closing skips it.
     */
    lateinit var callback: () -> Unit

    /**
     * Set before the callback is called, so a callback that itself closes the dialog cannot run it
     * a second time.
     */
    private var callbackInvoked = false

    companion object {
        fun show(fragmentManager: FragmentManager, callback: () -> Unit) {
            val dialog = UpsellConfettiDialog().apply {
                this.callback = callback
            }
            dialog.show(fragmentManager, dialog::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is created so the no-frame transparent theme applies
        // to it.
        setStyle(STYLE_NO_FRAME, R.style.transparentDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subscription_confetti, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        val tier = App.appComponent.userRepository.userTier

        // Any other tier leaves the layout's default badge image.
        when (tier) {
            Tier.PRO -> requireView().findViewById<ImageView>(R.id.imgBadge).setImageResource(R.drawable.ic_vector_pro_badge)
            Tier.BOOST -> requireView().findViewById<ImageView>(R.id.imgBadge).setImageResource(R.drawable.ic_vector_boost_badge)
            else -> {}
        }
    }

    private fun setupListeners() {
        requireView().findViewById<LottieAnimationView>(R.id.animationView).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // dismissAllowingStateLoss lets the dialog close even if the host has already
                // saved its state, which a plain dismiss would reject.
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing with state loss allowed lets the confetti show after the host saved its
        // state; any IllegalStateException still thrown is only logged, and the callback then
        // never runs.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Both onDismiss and onCancel can run for one close, so the callback runs only once.
        invokeCallbackOnce()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        invokeCallbackOnce()
    }

    private fun invokeCallbackOnce() {
        if (callbackInvoked || !::callback.isInitialized) return
        callbackInvoked = true
        callback()
    }

}
