/*
 * Takes the user through a three-step cover art check (text, then logos, then blurry), with each
 * yes/no answer given in a CoverArtConfirmFragment. The activity returns the image Uri with
 * RESULT_OK only when all three steps pass. A "no" answer replaces the screen with a
 * CoverArtConfirmErrorFragment, and leaving that screen by back or try-again ends with
 * RESULT_CANCELED. The Uri is read from the launching intent on first creation and from saved
 * state after recreation, where the visible fragment is restored as well.
 */
package io.amuse.android.presentation.screens.release.builder.coverartConfirm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import io.amuse.android.R
import io.amuse.android.databinding.ActivityConfirmCoverartBinding
import io.amuse.android.util.UtilScreen
import androidx.appcompat.app.AppCompatActivity

class CoverArtConfirmActivity : AppCompatActivity(), CoverArtConfirmFragment.Listener,
    CoverArtConfirmErrorFragment.Listener {

    /**
     * This Uri is passed to every step fragment and returned on success. It is saved under "uri",
     * a different key from the intent's "image_uri".
     */
    private var imageUri: Uri? = null

    /**
     * The binding is inflated on first access, without thread synchronization, which suits use on
     * the main thread only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConfirmCoverartBinding.inflate(layoutInflater)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")

        // On first creation the state comes from the intent. After recreation it comes from what
        // onSaveInstanceState stored.
        if (savedInstanceState == null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The typed getParcelable is used above the version check and the deprecated
                // untyped call below it. In the untyped case, "as?" turns a missing or non-Uri
                // value into null.
                imageUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("image_uri", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("image_uri") as? Uri
                }
            }
            // The flow always begins at the "text" step, even when imageUri is null because the
            // extras were missing.
            replaceFragment(CoverArtConfirmFragment.newInstance("text", imageUri))
        } else {
            imageUri = savedInstanceState?.let {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("uri", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("uri") as? Uri
                }
            }
            // Restores the fragment that was current when state was saved and puts it back into
            // the container with a plain replace.
            replaceFragment(supportFragmentManager.getFragment(savedInstanceState, "fragment"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val manager = supportFragmentManager
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
        // The `!!` throws if the container holds no fragment at save time.
        manager.putFragment(outState, "fragment", fragment!!)
        outState.putParcelable("uri", imageUri)
    }

    /**
     * Hides the keyboard, then optionally adds a slide animation and a back stack entry before
     * replacing the container. A null fragment throws at the `!!`.
     */
    fun replaceFragment(
        fragment: Fragment?,
        alternateAnimation: Boolean = false,
        backStack: Boolean = false
    ) {
        UtilScreen.hideSoftInput(this)
        val transaction = supportFragmentManager.beginTransaction()
        if (alternateAnimation) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }
        if (backStack) {
            transaction.addToBackStack(null)
        }
        transaction.replace(R.id.container, fragment!!)
        transaction.commit()
    }

    /**
     * On the error screen, back cancels the whole flow. On a step screen it pops to the previous
     * step, which was added to the back stack. On the first step it falls through to the default
     * handling.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is CoverArtConfirmErrorFragment) {
            completeFailure()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Maps each answer either to the next action or to an error key. For example, ("text", true)
     * shows "logos", ("logos", false) yields "logos_error", and ("blurry", true) finishes with
     * success. Unknown types do nothing.
     */
    override fun onConfirmClicked(type: String, isTrue: Boolean) {
        val errorType: String =
            when (type) {
                "blurry" ->
                    if (isTrue) {
                        completeSuccess()
                        return
                    } else "blurry_error"
                "text" ->
                    if (isTrue) {
                        showConfirmFragment("logos")
                        return
                    } else "text_error"
                "logos" ->
                    if (isTrue) {
                        showConfirmFragment("blurry")
                        return
                    } else "logos_error"
                else -> return
            }

        showErrorFragment(errorType)
    }

    override fun onTryAgainClicked() {
        completeFailure()
    }

    private fun showConfirmFragment(type: String) {
        replaceFragment(
            CoverArtConfirmFragment.newInstance(type, imageUri),
            true,
            true
        )
    }

    /**
     * The error screen is not put on the back stack, and onBackPressed ends the flow from it
     * anyway.
     */
    private fun showErrorFragment(type: String) {
        replaceFragment(
            CoverArtConfirmErrorFragment.newInstance(type, this),
            true,
            false
        )
    }

    private fun completeFailure() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun completeSuccess() {
        val intent = Intent()
        // The Uri is returned under the same key used to launch the activity.
        intent.putExtra("image_uri", imageUri)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * The activity is started from the fragment, so the result is delivered to that fragment's
         * onActivityResult with request code 2000.
         */
        fun startForResult(fragment: Fragment, imageUri: Uri?) {
            val intent = Intent(fragment.context, CoverArtConfirmActivity::class.java)
            intent.putExtra("image_uri", imageUri)
            fragment.startActivityForResult(intent, 2000)
        }
    }
}
