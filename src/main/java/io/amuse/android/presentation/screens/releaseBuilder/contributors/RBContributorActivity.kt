/*
 * Hosts the contributor screens for callers that start it for a result. A companion start helper
 * writes the model as JSON and a request code into the intent. onCreate reads the code back to
 * pick one fragment, and that fragment ends the flow through one of the exit overloads. Those
 * overloads return a JSON extra with RESULT_OK, or cancel the result. Back handling asks the
 * fragment first, then the back stack, and cancels only when both decline.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ActivityContributorAddBinding
import io.amuse.android.domain.model.person.Person
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.util.extension.onFragmentBackPressed
import io.amuse.android.util.extension.replaceFragment
import io.amuse.android.util.extensions.setResultCancel
import io.amuse.android.util.extension.setupToolbar
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class RBContributorActivity : Hilt_RBContributorActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so the
     * binding must be touched only from the main thread.
     */
    val binding: ActivityContributorAddBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContributorAddBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupUI()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(binding.toolbar)
    }

    private fun setupData() {
        // With no extras at all, no fragment is placed and the container stays empty.
        intent.extras?.let {
            // getInt returns 0 when request_code is missing, so such an intent reaches the else
            // branch and throws.
            val fragment = when (it.getInt("request_code")) {
                // A contributor extra opens the edit screen for it; without one, the add screen
                // opens.
                601 -> {
                    it.getString("contributor")?.let { contributor ->
                        RBContributorEditFragment.newInstance(contributor)
                    } ?: RBContributorAddFragment.newInstance()
                }
                600 -> {
                    // contributors may be null; it goes to the edit or the add fragment either
                    // way.
                    val contributors = it.getString("contributors")
                    it.getString("contributor")?.let { contributor ->
                        RBArtistEditFragment.newInstance(contributor, contributors)
                    } ?: RBArtistAddFragment.newInstance(contributors)
                }
                602 -> {
                    // The typed getSerializable overload is used only above TIRAMISU. At or below
                    // it, the safe cast turns a missing or non-list extra into null.
                    val excludedEmails = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("excluded_emails", ArrayList::class.java)
                    } else {
                        it.getSerializable("excluded_emails") as? ArrayList<*>
                    }
                    val excludedPhones = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("excluded_phones", ArrayList::class.java)
                    } else {
                        it.getSerializable("excluded_phones") as? ArrayList<*>
                    }
                    // These casts are unchecked on the element type; a null list is passed on as
                    // null.
                    RBPersonAddFragment.newInstance(excludedEmails as ArrayList<String>?, excludedPhones as ArrayList<String>?)
                }
                603 -> {
                    // A missing contributor extra passes null to the writer fragment.
                    RBWriterFragment.newInstance(it.getString("contributor"))
                }
                else -> throw IllegalArgumentException("Invalid flow")
            }
            // The first fragment is not added to the back stack, so pressing back on it finds a
            // count of 0 and cancels the activity.
            replaceFragment(fragment, false, false)
        }
    }

    fun exit() {
        setResultCancel()
        finish()
    }

    fun exit(person: Person) {
        setResult(
            RESULT_OK,
            Intent().apply {
                // The caller gets the person as JSON under "person"; the other exit overload uses
                // "contributor".
                val personJson = Gson().toJson(person, Person::class.java)
                putExtra("person", personJson)
            },
        )
        finish()
    }

    fun exit(result: RBContributorModel) {
        setResult(
            RESULT_OK,
            Intent().apply {
                val contributorJson = Gson().toJson(result, RBContributorModel::class.java)
                putExtra("contributor", contributorJson)
            },
        )
        finish()
    }

    /**
     * The current fragment may consume back first; otherwise one stacked fragment is popped, and
     * with none left the activity finishes with a cancelled result.
     */
    override fun onBackPressed() {
        if (!onFragmentBackPressed()) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                exit()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // onBackPressed may already have finished the activity; the superclass result is returned
        // unchanged.
        return super.onSupportNavigateUp()
    }

    fun replaceFragment(fragment: Fragment, setAnimation: Boolean, addToBackStack: Boolean) =
        replaceFragment(R.id.fragment_container, fragment, setAnimation, addToBackStack)

    companion object {

        private fun start(activity: Activity? = null, fragment: Fragment? = null, intent: Intent, requestCode: Int) {
            intent.apply {
                putExtra("request_code", requestCode)
            }
            // A non-null activity yields Unit, which stops the chain there. With a null activity,
            // the chain falls through to the fragment, and it throws when both are null.
            activity?.startActivityForResult(intent, requestCode) ?: fragment?.startActivityForResult(intent, requestCode) ?: throw IllegalArgumentException("Use Activity for Fragment")
        }

        fun startFeaturedArtistForResult(
            fragment: Fragment,
            contributor: RBContributorModel? = null,
            featuredArtist: List<RBContributorModel>? = null,
        ) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java).apply {
                contributor?.let {
                    val contributorJson = Gson().toJson(contributor, RBContributorModel::class.java)
                    putExtra("contributor", contributorJson)
                }
                featuredArtist?.let {
                    // Gson writes the list using the raw List type; the edit fragment reads it
                    // back with a TypeToken for the element type.
                    val contributorsJson = Gson().toJson(featuredArtist, List::class.java)
                    putExtra("contributors", contributorsJson)
                }
            }
            // 600 selects the artist edit or add branch in setupData.
            start(fragment = fragment, intent = intent, requestCode = 600)
        }

        fun startContributorForResult(
            fragment: Fragment,
            contributor: RBContributorModel? = null,
        ) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java).apply {
                contributor?.let {
                    val contributorJson = Gson().toJson(contributor, RBContributorModel::class.java)
                    putExtra("contributor", contributorJson)
                }
            }
            // 601 selects the contributor edit or add branch.
            start(fragment = fragment, intent = intent, requestCode = 601)
        }

        fun startWriterForResult(
            fragment: Fragment,
            contributor: RBContributorModel? = null,
        ) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java).apply {
                contributor?.let {
                    val writerJson = Gson().toJson(contributor, RBContributorModel::class.java)
                    putExtra("contributor", writerJson)
                }
            }
            // 603 opens the writer screen, with or without a contributor.
            start(fragment = fragment, intent = intent, requestCode = 603)
        }

        fun startAddPersonForResult(
            fragment: Fragment,
            excludedEmails: ArrayList<String>?,
            excludedPhones: ArrayList<String>?,
        ) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java).apply {
                excludedEmails?.let {
                    // Both lists go in as Serializable extras, and setupData reads them back under
                    // the same keys for code 602.
                    putExtra("excluded_emails", it)
                }
                excludedPhones?.let {
                    putExtra("excluded_phones", it)
                }
            }
            start(fragment = fragment, intent = intent, requestCode = 602)
        }
    }
}
