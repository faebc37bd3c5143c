/*
 * Shows a frameless confetti dialog with a Lottie animation, closes it when the animation ends or
 * is cancelled, and then runs the caller's callback once. The companion show() creates the
 * instance and sets callback, and the overridden show() adds it in a transaction that tolerates
 * state loss. When the view is created, the badge image is chosen from the injected repository's
 * user tier and an animator listener is attached. Both dismiss and cancel go through
 * invokeCallbackOnce, which uses the callbackInvoked flag so the callback runs at most once per
 * instance.
 */
package io.amuse.android.presentation.screens.upsell

import android.animation.Animator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.helpers.base.BaseAnimatorListener

import javax.inject.Inject

@AndroidEntryPoint
class UpsellConfettiDialog : Hilt_UpsellConfettiDialog() {

    companion object {
        /**
         * callback is lateinit and set only here, so an instance created any other way (including
         * re-creation by the FragmentManager after process death) skips it on dismiss or cancel.
         */
        fun show(fragmentManager: FragmentManager, callback: () -> Unit) {
            val upsellConfettiDialog = UpsellConfettiDialog()
            upsellConfettiDialog.callback = callback
            upsellConfettiDialog.show(fragmentManager, UpsellConfettiDialog::class.java.name)
        }
    }

    /**
     * Injected by Hilt when the fragment attaches, which is before onViewCreated, so setupUI can
     * read the tier from it.
     */
    @Inject
    lateinit var userRepository: UserRepository

    lateinit var callback: () -> Unit

    /**
     * This flag is not saved to the bundle, so a re-created instance starts at false, but such an
     * instance has no callback to run.
     */
    private var callbackInvoked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before the Dialog is built. Calling it here, ahead of super.onCreate,
        // makes sure the frameless Confetti theme applies.
        setStyle(STYLE_NO_FRAME, R.style.Confetti)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent because a DialogFragment's view goes into the
        // dialog's window rather than into container.
        return inflater.inflate(R.layout.dialog_confetti, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // For any tier other than BOOST or PRO, imgBadge keeps whatever image the layout gives it.
        when (userRepository.userTier) {
            Tier.BOOST -> requireView().findViewById<ImageView>(R.id.imgBadge)!!
                .setImageResource(R.drawable.ic_amuse_boost_badge)
            Tier.PRO -> requireView().findViewById<ImageView>(R.id.imgBadge)!!
                .setImageResource(R.drawable.ic_amuse_pro_badge)
            else -> {}
        }
    }

    private fun setupListeners() {
        // The animation ending (either overload) or being cancelled dismisses the dialog. The
        // state-loss variant avoids an exception if this happens after the host has saved its
        // state.
        requireView().findViewById<LottieAnimationView>(R.id.animationView)!!.addAnimatorListener(
            object : BaseAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    dismissAllowingStateLoss()
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {
                    dismissAllowingStateLoss()
                }
            }
        )
    }

    /**
     * Commits with state loss allowed, so showing the dialog after onSaveInstanceState does not
     * throw. Any IllegalStateException the transaction still raises is only printed, and the
     * dialog then does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onCancel and onDismiss can both fire for one back-press, so callback runs only on the first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        invokeCallbackOnce()
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        invokeCallbackOnce()
        super.onCancel(dialog)
    }

    private fun invokeCallbackOnce() {
        // Returns early if the callback already ran or was never set. The flag is set before
        // invoking, so a dismiss triggered from inside the callback cannot run it a second time.
        if (callbackInvoked || !::callback.isInitialized) return
        callbackInvoked = true
        callback.invoke()
    }

}
