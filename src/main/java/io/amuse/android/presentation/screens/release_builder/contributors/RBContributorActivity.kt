/*
 * Hosts the release-builder contributor screens in one activity. The companion start helpers pack
 * an optional model as JSON, together with a request code, into the intent, and setupData reads
 * that code back to choose which fragment to show. Fragments end the flow by calling one of the
 * exit overloads. These return the Person or RBContributorModel as JSON with RESULT_OK, or cancel.
 * Back and up navigation first let the fragment handle the press, then pop the back stack, and
 * cancel once it is empty.
 */
package io.amuse.android.presentation.screens.release_builder.contributors

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.databinding.ActivityContributorAddBinding
import io.amuse.android.domain.model.person.Person
import io.amuse.android.presentation.screens.release_builder.release.track.RBContributorModel
import io.amuse.android.util.extensions.setResultCancel
import io.amuse.android.util.extensions.setupToolbar
import io.amuse.android.util.extensions.onFragmentBackPressed
import io.amuse.android.util.extensions.replaceFragment as replaceFragmentInActivity

class RBContributorActivity : Hilt_RBContributorActivity() {

    /**
     * The binding is inflated lazily on first access in onCreate; the NONE mode skips locking, so
     * it is meant to be used from the main thread only.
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

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        replaceFragmentInActivity(R.id.fragment_container, fragment, addToBackStack, animate)
    }

    private fun setupUI() {
        setupToolbar(binding.toolbar)
    }

    private fun setupData() {
        // With no extras nothing is added to the container; with extras but no request_code, the
        // default 0 falls to the else branch and throws.
        intent.extras?.apply {
            // Request codes: 600 artist, 601 contributor, 602 person, 603 writer
            when (getInt("request_code", 0)) {
                601 -> {
                    // A contributor JSON means editing an existing entry; without it the add
                    // screen is shown.
                    val json = getString("contributor")
                    replaceFragment(
                        if (json != null)
                            RBContributorEditFragment.newInstance(json)
                        else
                            RBContributorAddFragment.newInstance(),
                        false,
                        false
                    )
                }

                602 -> {
                    // The safe cast yields null when the extra is missing or not an ArrayList, and
                    // the fragment then receives null for that list.
                    val emails = getSerializable("excluded_emails") as? ArrayList<String>
                    val phones = getSerializable("excluded_phones") as? ArrayList<String>
                    replaceFragment(RBPersonAddFragment.newInstance(emails, phones), false, false)
                }

                600 -> {
                    val contributors = getString("contributors")
                    val artist = getString("contributor")
                    replaceFragment(
                        if (artist != null)
                            RBArtistEditFragment.newInstance(artist, contributors)
                        else
                            RBArtistAddFragment.newInstance(contributors),
                        false,
                        false
                    )
                }

                603 -> {
                    val writer = getString("contributor")
                    // writer may be null, because the start helper only adds the contributor extra
                    // when a model is given.
                    replaceFragment(RBWriterFragment.newInstance(writer), false, false)
                }

                else -> throw IllegalArgumentException("Invalid flow")
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation takes the same path as back, so it may pop a fragment or cancel the
        // activity.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun exit(person: Person) {
        // The person is returned as a Gson JSON string under the person key before the activity
        // finishes.
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra(
                    "person",
                    Gson().toJson(person, Person::class.java)
                )
            }
        )
        finish()
    }

    fun exit(result: RBContributorModel) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra(
                    "contributor",
                    Gson().toJson(result, RBContributorModel::class.java)
                )
            }
        )
        finish()
    }

    fun exit() {
        // Cancels with no data; this is reached from back navigation when neither the fragment nor
        // the back stack handles the press.
        setResultCancel()
        finish()
    }

    override fun onBackPressed() {
        if (!onFragmentBackPressed()) {
            // setupData adds its fragment without a back-stack entry, so the count is zero unless
            // something else pushed one, and back then cancels the activity.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
            } else {
                exit()
            }
        }
    }

    companion object {

        fun startFeaturedArtistForResult(fragment: Fragment, model: RBContributorModel? = null, contributors: List<RBContributorModel>? = null) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java)

            model?.let {
                intent.putExtra(
                    "contributor",
                    Gson().toJson(it, RBContributorModel::class.java)
                )
            }

            contributors?.let {
                // The list is serialized with the raw List type; RBArtistEditFragment reads it
                // back with a TypeToken for a List of RBContributorModel.
                intent.putExtra(
                    "contributors",
                    Gson().toJson(it, (List::class.java))
                )
            }

            start(fragment = fragment, intent = intent, requestCode = 600)
        }

        fun startContributorForResult(fragment: Fragment, model: RBContributorModel? = null) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java)

            model?.let {
                intent.putExtra(
                    "contributor",
                    Gson().toJson(it, RBContributorModel::class.java)
                )
            }

            start(fragment = fragment, intent = intent, requestCode = 601)
        }

        fun startWriterForResult(fragment: Fragment, model: RBContributorModel? = null) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java)

            model?.let {
                intent.putExtra(
                    "contributor",
                    Gson().toJson(it, RBContributorModel::class.java)
                )
            }

            start(fragment = fragment, intent = intent, requestCode = 603)
        }

        fun startAddPersonForResult(fragment: Fragment, excludedEmails: ArrayList<String>?, excludedPhones: ArrayList<String>?) {
            val intent = Intent(fragment.context, RBContributorActivity::class.java)
            // Null lists are left out of the intent, so RBPersonAddFragment receives null for
            // them.
            excludedEmails?.let { intent.putExtra("excluded_emails", it) }
            excludedPhones?.let { intent.putExtra("excluded_phones", it) }
            start(fragment = fragment, intent = intent, requestCode = 602)
        }

        private fun start(activity: Activity? = null, fragment: Fragment? = null, intent: Intent, requestCode: Int) {
            // The request code is stored in the intent so that setupData chooses the fragment from
            // the same value passed to startActivityForResult.
            intent.putExtra("request_code", requestCode)
            // The activity is tried first, then the fragment; each helper here passes only a
            // fragment, and with neither set the call throws.
            activity?.startActivityForResult(intent, requestCode)
                ?: fragment?.startActivityForResult(intent, requestCode)
                ?: throw IllegalArgumentException("Use Activity for Fragment")
        }
    }
}
