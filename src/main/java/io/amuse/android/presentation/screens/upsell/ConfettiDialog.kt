/*
 * Full-screen dialog that shows a badge for the user's PRO or BOOST tier over a Lottie animation
 * and closes itself when that animation ends or is cancelled. The companion show sets the callback
 * and then adds the dialog with a transaction that allows state loss. Dismissal or cancellation
 * then runs that callback at most once, guarded by a flag.
 */
package io.amuse.android.presentation.screens.upsell

import android.animation.Animator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.helpers.base.BaseAnimatorListener
import javax.inject.Inject

@AndroidEntryPoint
class ConfettiDialog : Hilt_ConfettiDialog() {

    /**
     * Must be set before the dialog is shown. It is not restored after recreation, so it is
     * skipped when uninitialised.
     */
    lateinit var callback: () -> Unit

    /**
     * Needed because a cancelled dialog also reaches onDismiss, which would otherwise run the
     * callback a second time.
     */
    private var callbackInvoked = false

    private var animationView: LottieAnimationView? = null
    private var imgBadge: ImageView? = null

    @Inject
    lateinit var userRepository: UserRepository

    companion object {
        /**
         * Assigns the callback before showing, as the field requires; the class name serves as the
         * fragment tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            callback: () -> Unit
        ) {
            val dialog = ConfettiDialog()
            dialog.callback = callback
            dialog.show(fragmentManager, ConfettiDialog::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AlertDialogSubscriptionSuccess)
    }

    /**
     * Inflates with no parent, so layout params on the XML root are not applied.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_uspell_confetti, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgBadge = view.findViewById(R.id.imgBadge)
        animationView = view.findViewById(R.id.animationView)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // Only PRO and BOOST change the badge; any other tier keeps whatever image the layout
        // declares.
        when (userRepository.userTier) {
            Tier.PRO -> imgBadge?.setImageResource(R.drawable.ic_badge_pro)
            Tier.BOOST -> imgBadge?.setImageResource(R.drawable.ic_badge_boost)
            else -> {
            }
        }
    }

    private fun setupListeners() {
        animationView?.addAnimatorListener(object : BaseAnimatorListener {
            // Ending or cancelling the animation dismisses the dialog, which leads to onDismiss
            // and the callback.
            override fun onAnimationEnd(animator: Animator, isReverse: Boolean) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animator: Animator) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Commits allowing state loss, so showing after the host saved its state does not throw; an
     * IllegalStateException from the transaction is only printed.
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

    override fun onDismiss(dialog: DialogInterface) {
        invokeCallbackOnce()
        super.onDismiss(dialog)
    }

    private fun invokeCallbackOnce() {
        // Skips when already run or when callback was never set, as after recreation; the flag is
        // set before invoking so a later dismiss does nothing.
        if (callbackInvoked || !::callback.isInitialized) return
        callbackInvoked = true
        callback.invoke()
    }

    /**
     * Cancel and dismiss share the callback, which runs at most once.
     */
    override fun onCancel(dialog: DialogInterface) {
        invokeCallbackOnce()
        super.onCancel(dialog)
    }
}
