/*
 * Runs a three-step cover art check inside one fragment container: a confirm step for "text", then
 * "logos", then "blurry", where any failing answer swaps in an error screen instead. Each fragment
 * reports back through onConfirmClicked or onTryAgainClicked, and the activity picks the next
 * screen. The activity owns the image Uri and hands it to every confirm step. Passing the last
 * step returns RESULT_OK with that Uri under "image_uri", while trying again or pressing back on
 * an error screen returns RESULT_CANCELED. The Uri and the current fragment go into the instance
 * state, and onCreate restores them.
 */
package io.amuse.android.presentation.screens.release.builder.coverart_confirm

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.amuse.android.R
import io.amuse.android.databinding.ActivityConfirmCoverartBinding
import io.amuse.android.util.UtilScreen
import kotlin.LazyThreadSafetyMode

class CoverArtConfirmActivity : AppCompatActivity(),
    CoverArtConfirmFragment.Listener,
    CoverArtConfirmErrorFragment.Listener {
    /**
     * Built on first access without locking; setContentView in onCreate is the first use, so the
     * views exist before the toolbar is set up.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConfirmCoverartBinding.inflate(layoutInflater)
    }
    /**
     * Read from the launching intent on first start and from "uri" after recreation, then passed
     * to each confirm step and to the success result.
     */
    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.run {
            setSupportActionBar(this)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = ""
        }

        // On a fresh start the flow always begins at the "text" step. After recreation, the
        // fragment saved under "fragment" is shown again, so the user stays on the same step.
        if (savedInstanceState == null) {
            imageUri = intent.extras?.getParcelable("image_uri")
            replaceFragment(
                CoverArtConfirmFragment.newInstance(
                    type = "text",
                    imageUri = imageUri
                )
            )
        } else {
            imageUri = savedInstanceState.getParcelable("uri")
            replaceFragment(supportFragmentManager.getFragment(savedInstanceState, "fragment"))
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        supportFragmentManager.apply {
            // onCreate always puts a fragment in the container, so one is expected here when
            // saving.
            putFragment(
                savedInstanceState,
                "fragment",
                findFragmentById(R.id.container)!!
            )
        }
        savedInstanceState.putParcelable("uri", imageUri)
    }

    /**
     * On an error screen, back cancels the whole flow. On a confirm step it takes the default
     * path, which pops to the previous step because confirm steps are added to the back stack.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (currentFragment != null) {
            if (currentFragment is CoverArtConfirmErrorFragment) {
                completeFailure()
            } else {
                super.onBackPressed()
            }
        } else super.onBackPressed()
    }

    /**
     * The steps form a chain. "text" passing leads to "logos", "logos" passing leads to "blurry",
     * and "blurry" passing ends with success. A fail at any step shows the matching "<type>_error"
     * screen, and any other type does nothing.
     */
    override fun onConfirmClicked(type: String, pass: Boolean) {
        when (type) {
            "text" -> {
                if (pass) showConfirmFragment("logos")
                else showErrorFragment("text_error")
            }
            "logos" -> {
                if (pass) showConfirmFragment("blurry")
                else showErrorFragment("logos_error")
            }
            "blurry" -> {
                if (pass) completeSuccess()
                else showErrorFragment("blurry_error")
            }
        }
    }

    override fun onTryAgainClicked() {
        completeFailure()
    }

    private fun completeSuccess() {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra(
                    "image_uri",
                    imageUri
                )
            }
        )
        finish()
    }

    private fun completeFailure() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun showConfirmFragment(nexType: String) {
        replaceFragment(
            fragment = CoverArtConfirmFragment.newInstance(
                type = nexType,
                imageUri = imageUri
            ),
            animate = true,
            addToBackStack = true
        )
    }

    /**
     * Error screens are not put on the back stack; back on them is caught in onBackPressed and
     * cancels the flow instead.
     */
    private fun showErrorFragment(type: String) {
        replaceFragment(
            fragment = CoverArtConfirmErrorFragment.newInstance(
                type = type,
                callback = this
            ),
            animate = true,
            addToBackStack = false
        )
    }

    /**
     * Hides the keyboard first. With animate set, moving forward slides in from the right, and
     * popping back uses the platform slide animations in reverse.
     */
    fun replaceFragment(
        fragment: Fragment?,
        animate: Boolean = false,
        addToBackStack: Boolean = false
    ) {
        UtilScreen.hideSoftInput(this)
        val transaction = supportFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }
        if (addToBackStack)
            transaction.addToBackStack(null)

        transaction.replace(R.id.container, fragment!!)
        transaction.commit()
    }

    companion object {
        /**
         * The result comes back to the given fragment's onActivityResult under request code 2000.
         */
        fun startForResult(fragment: Fragment, imageUri: Uri?) {
            fragment.startActivityForResult(
                Intent(fragment.context, CoverArtConfirmActivity::class.java).apply {
                    putExtra("image_uri", imageUri)
                },
                2000
            )
        }
    }
}
