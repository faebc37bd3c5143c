package io.amuse.android.presentation.screens.paywall.upgrade

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.helpers.base.BaseAnimatorListener
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ConfettiDialog : Hilt_ConfettiDialog() {

    // * Repository
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Must be set before the dialog is dismissed or cancelled; show() sets it, but a dialog
     * recreated by the system after process death will not have it, so it is then skipped.
     */
    lateinit var callback: () -> Unit
    private var callbackInvoked = false
    private var imgBadge: ImageView? = null
    private var animationView: LottieAnimationView? = null

    companion object {

        /**
         * Creates a new ConfettiDialog and adds it to the given FragmentManager.
         *
         * @param fragmentManager the FragmentManager we use to do the Fragment transaction.
         * @param callback that will be "called" when Dismiss/Cancel have been triggered.
         */
        fun show(fragmentManager: FragmentManager, callback: () -> Unit) {
            val dialog = ConfettiDialog()
            dialog.callback = callback
            dialog.show(fragmentManager, dialog::class.java.name)
        }
    }

    /**
     * Style must be set before the dialog is created, so it goes in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogSubscriptionSuccess)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent because the dialog supplies its own window.
        return inflater.inflate(
            R.layout.dialog_uspell_confetti,
            null,
            false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Back press dismisses allowing state loss so it cannot throw after state is saved.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgBadge = view.findViewById(R.id.imgBadge)
        animationView = view.findViewById(R.id.animationView)
        setupUI()
        setupListeners()
    }

    /**
     * A cancel also triggers onDismiss, so the callback is guarded to run only once per close.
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
        if (callbackInvoked || !::callback.isInitialized) return
        callbackInvoked = true
        callback.invoke()
    }

    /**
     * Commits allowing state loss so showing after onSaveInstanceState does not crash; any
     * remaining IllegalStateException is logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()

            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    /**
     * The dialog closes itself when the animation ends or is cancelled.
     */
    private fun setupListeners() {
        animationView?.addAnimatorListener(object : BaseAnimatorListener {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Only PRO and BOOST have a badge; any other tier leaves the image unset.
     */
    private fun setupUI() {
        when (userRepository.userTier) {
            Tier.PRO -> imgBadge?.setImageResource(R.drawable.ic_badge_pro)
            Tier.BOOST -> imgBadge?.setImageResource(R.drawable.ic_badge_boost)
            else -> Timber.d("Unsupported Tier")
        }
    }
}
