/*
 * Hosts one contributor-related fragment and returns its outcome to the fragment that launched it.
 * Each public starter puts its input into the intent as JSON or as a serializable list, then
 * start() adds the flow's request code and launches for result. On creation, setupData reads that
 * request code back from the extras to pick the add, edit, person or writer fragment. The fragment
 * later calls one of the exit overloads, which sets a result holding JSON or a cancel and
 * finishes; back presses that no fragment consumes end in the same cancel.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.sydalio.android.Sydalio
import com.google.gson.Gson

import io.amuse.android.R
import io.amuse.android.core.repository.api.model.PersonModel
import io.amuse.android.misc.onFragmentBackPressed
import io.amuse.android.misc.replaceFragment
import io.amuse.android.misc.setResultCancel
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.screens.release_builder.release.track.RBContributorModel

import java.util.ArrayList

class RBContributorActivity: AppCompatActivity() {
    companion object {

        private const val KEY_REQUEST_CODE = "request_code"
        private const val EXTRA_CONTRIBUTOR = "contributor"
        private const val EXTRA_CONTRIBUTORS = "contributors"
        private const val EXTRA_EXCLUDED_EMAILS = "excluded_emails"
        private const val EXTRA_EXCLUDED_PHONES = "excluded_phones"
        private const val EXTRA_PERSON = "person"

        /**
         * These codes are used twice: as the startActivityForResult code the caller sees, and as
         * the extra that setupData switches on.
         */
        private const val REQUEST_CODE_FEATURED_ARTIST_FLOW = 600
        private const val REQUEST_CODE_CONTRIBUTOR_FLOW = 601
        private const val REQUEST_CODE_ADD_PERSON_FLOW = 602
        private const val REQUEST_CODE_WRITER_FLOW = 603

        fun startFeaturedArtistForResult(fragment: Fragment, contributor: RBContributorModel? = null, contributors: List<RBContributorModel>? = null) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java).apply {
                contributor?.let {
                    putExtra(EXTRA_CONTRIBUTOR, Gson().toJson(it, RBContributorModel::class.java))
                }

                contributors?.let {
                    // The list is written with the raw List type; RBArtistEditFragment reads it
                    // back with a TypeToken for List of RBContributorModel.
                    putExtra(EXTRA_CONTRIBUTORS, Gson().toJson(it, List::class.java))
                }
            }

            start(
                fragment = fragment,
                intent = intent,
                requestCode = REQUEST_CODE_FEATURED_ARTIST_FLOW
            )
        }

        fun startContributorForResult(
            fragment: Fragment,
            contributor: RBContributorModel? = null
        ) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java).apply {
                contributor?.let {
                    putExtra(EXTRA_CONTRIBUTOR, Gson().toJson(it, RBContributorModel::class.java))
                }
            }

            start(
                fragment = fragment,
                intent = intent,
                requestCode = REQUEST_CODE_CONTRIBUTOR_FLOW
            )
        }

        fun startWriterForResult(fragment: Fragment, contributor: RBContributorModel? = null) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java).apply {
                contributor?.let {
                    putExtra(EXTRA_CONTRIBUTOR, Gson().toJson(it, RBContributorModel::class.java))
                }
            }

            start(
                fragment = fragment,
                intent = intent,
                requestCode = REQUEST_CODE_WRITER_FLOW
            )
        }

        /**
         * ArrayList is Serializable, so the lists go into the intent as serializable extras and a
         * null list adds no extra at all.
         */
        fun startAddPersonForResult(
            fragment: Fragment,
            excludedEmails: ArrayList<String>?,
            excludedPhones: ArrayList<String>?
        ) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java).apply {
                excludedEmails?.let {
                    putExtra(EXTRA_EXCLUDED_EMAILS, it)
                }

                excludedPhones?.let {
                    putExtra(EXTRA_EXCLUDED_PHONES, it)
                }
            }

            start(
                fragment = fragment,
                intent = intent,
                requestCode = REQUEST_CODE_ADD_PERSON_FLOW
            )
        }

        private fun start(
            activity: Activity? = null,
            fragment: Fragment? = null,
            intent: Intent,
            requestCode: Int
        ) {
            // The request code is copied into the extras because the started activity cannot read
            // the code passed to startActivityForResult; setupData depends on it.
            intent.putExtra(KEY_REQUEST_CODE, requestCode)

            // Every starter shown passes only a fragment, so the result is delivered to that
            // fragment's onActivityResult; passing neither throws.
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode)
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                throw IllegalArgumentException("Use Activity for Fragment")
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contributor)

        setupUI()
        setupData()
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        replaceFragment(
            containerViewId = R.id.flContent,
            fragment = fragment,
            addToBackStack = addToBackStack,
            animate = animate
        )
    }

    private fun setupUI() {
        setupToolbar(
            toolbar = findViewById<Toolbar>(R.id.toolbar)
        )
    }

    private fun setupData() {
        intent.extras?.run {
            // A missing request code reads as 0 from getInt, which matches no flow and reaches the
            // throwing else branch; if the intent has no extras at all, no fragment is added.
            val fragment = when (getInt(KEY_REQUEST_CODE)) {
                REQUEST_CODE_FEATURED_ARTIST_FLOW -> {
                    val contributors = getString(EXTRA_CONTRIBUTORS)
                    val contributor = getString(EXTRA_CONTRIBUTOR)

                    // The contributor list is passed to both the edit and the add fragment, so
                    // either can see the other entries.
                    if (contributor != null) {
                        RBArtistEditFragment.newInstance(contributor, contributors)
                    } else {
                        RBArtistAddFragment.newInstance(contributors)
                    }
                }
                REQUEST_CODE_CONTRIBUTOR_FLOW -> {
                    val contributor = getString(EXTRA_CONTRIBUTOR)

                    if (contributor != null) {
                        RBContributorEditFragment.newInstance(contributor)
                    } else {
                        RBContributorAddFragment.newInstance()
                    }
                }
                REQUEST_CODE_ADD_PERSON_FLOW -> {
                    // The safe casts turn a missing or differently typed extra into null instead
                    // of throwing.
                    RBPersonAddFragment.newInstance(
                        excludedEmails = getSerializable(EXTRA_EXCLUDED_EMAILS) as? ArrayList<String>,
                        excludedPhones = getSerializable(EXTRA_EXCLUDED_PHONES) as? ArrayList<String>
                    )
                }
                REQUEST_CODE_WRITER_FLOW -> {
                    // The writer flow always uses the same fragment; a null contributor JSON is
                    // passed through unchanged.
                    RBWriterFragment.newInstance(getString(EXTRA_CONTRIBUTOR))
                }
                else -> throw IllegalArgumentException("Invalid flow")
            }

            // The first fragment is not put on the back stack, so a back press on it leaves the
            // stack empty and ends in exit().
            replaceFragment(
                fragment = fragment,
                addToBackStack = false,
                animate = false
            )
        }
    }

    /**
     * A person result is stored under the person key, while exit(RBContributorModel) uses the
     * contributor key, so the caller must read the key that matches its flow.
     */
    fun exit(person: PersonModel) {
        setResult(RESULT_OK, Intent().apply {
            val personJson = Gson().toJson(person, PersonModel::class.java)
            putExtra(EXTRA_PERSON, personJson)
        })
        finish()
    }

    fun exit(result: RBContributorModel) {
        setResult(RESULT_OK, Intent().apply {
            val contributor = Gson().toJson(result, RBContributorModel::class.java)
            putExtra(EXTRA_CONTRIBUTOR, contributor)
        })

        finish()
    }

    /**
     * Signals a cancelled result before finishing.
     */
    fun exit() {
        setResultCancel()
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        val supportFragmentManager = supportFragmentManager

        // Fragments get the first chance to handle back; only when onFragmentBackPressed() returns
        // false does the activity pop its own stack or cancel and close.
        if (!onFragmentBackPressed()) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                exit()
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with Sydalio so that localized strings apply to everything this
        // activity inflates.
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
