/*
 * Collects a writer's first and last name, checks both, and publishes an RBContributorModel in
 * result. When no contributor was restored, save joins the names and creates a contributor artist
 * through the API, setting result only once the response arrives on the main thread. When restore
 * was called first, save edits that contributor in place and sets result at once. isLoadingSubmit
 * follows the network call, so restore must come before save for an edit rather than a create.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.ContributorArtistBodyModel
import io.amuse.android.core.repository.api.model.ContributorArtistModel
import io.amuse.android.misc.exists
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RBWriterViewModel(private val apiService: ApiService) : BaseViewModel() {

    val validationErrors: ObservableField<List<Error>> = ObservableField()
    val inputFirstName: ObservableField<String> = ObservableField()
    val inputLastName: ObservableField<String> = ObservableField()
    val isLoadingSubmit = MutableLiveData(false)
    val result: ObservableField<RBContributorModel> = ObservableField()
    /**
     * Set only by restore; its presence is what makes save edit instead of create.
     */
    private var previousContributor: RBContributorModel? = null

    fun restore(contributor: RBContributorModel) {
        previousContributor = contributor
        inputFirstName.set(contributor.firstName)
        inputLastName.set(contributor.lastName)
    }

    private fun isFirstNameValid(): Boolean {
        return inputFirstName.get().exists()
    }

    private fun isLastNameValid(): Boolean {
        return inputLastName.get().exists()
    }

    /**
     * Adds one Error per failing field so both can be shown together; an empty list means valid.
     * Example: blank first name and "Lovelace" give [FIRST_NAME_EMPTY].
     */
    private fun validate(): List<Error> {
        val result = ArrayList<Error>()

        if (!isFirstNameValid()) {
            result.add(Error.FIRST_NAME_EMPTY)
        }
        if (!isLastNameValid()) {
            result.add(Error.LAST_NAME_EMPTY)
        }

        return result
    }

    /**
     * Returns true as soon as validation passes, even though the create path finishes later, so
     * callers must watch result for the contributor. On failure only validationErrors is set.
     */
    fun save(): Boolean {
        val errors = validate()

        if (errors.isNotEmpty()) {
            validationErrors.set(errors)
            return false
        }

        val firstName = inputFirstName.get()
        val lastName = inputLastName.get()
        // For example, "Ada" and "Lovelace" give "Ada Lovelace", the single name sent to the API.
        val name = "$firstName $lastName"

        // A local copy lets Kotlin smart-cast the mutable property to non-null in the else branch.
        val previousContributor = previousContributor
        if (previousContributor == null) {
            val httpObserver = HttpObserver<RBContributorModel>()

            createArtist(name)
                .map { it.toContributor() }
                .map {
                    // toContributor fills only the joined name, so the split names typed here are
                    // copied onto the new model.
                    it.firstName = firstName
                    it.lastName = lastName
                    it
                }
                .doOnNext { result.set(it) }
                .subscribe(httpObserver)

            // Passed to addSubscription from BaseViewModel along with the other subscriptions.
            addSubscription(httpObserver)
        } else {
            previousContributor.firstName = firstName
            previousContributor.lastName = lastName

            result.set(previousContributor)
        }

        return true
    }

    /**
     * Uses the artist id for both id and artistId and fixes the role list to "writer".
     */
    private fun ContributorArtistModel.toContributor() = RBContributorModel(
        id = id,
        name = name,
        roles = listOf("writer"),
        photoUrl = getImage(),
        artistId = id
    )

    /**
     * Sends the request on the io scheduler and delivers on the main thread. postValue sets
     * loading true on subscribe and false on either completion or error.
     */
    private fun createArtist(name: String): Observable<ContributorArtistModel> {
        return apiService
            .createContributorArtist(contributorArtistBodyModel = ContributorArtistBodyModel(name, null))
            .map { it!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoadingSubmit.postValue(true) }
            .doOnTerminate { isLoadingSubmit.postValue(false) }
    }

    enum class Error {

        FIRST_NAME_EMPTY, LAST_NAME_EMPTY
    }

}
