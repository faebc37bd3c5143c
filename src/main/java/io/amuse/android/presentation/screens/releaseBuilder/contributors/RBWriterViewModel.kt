/*
 * Holds the writer form's state and turns a save into a contributor. save checks that both names
 * are present, then takes one of two paths. With no restored contributor, it creates an artist
 * through ApiService and maps the response to a writer contributor. With a restored one, it
 * renames that object in place. Either path publishes the contributor through result, and the
 * create path toggles isLoadingSubmit around the request.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.HttpObserver
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.data.network.requestBody.contributorArtist.ContributorArtistBody
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.util.extensions.exists
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class RBWriterViewModel @Inject constructor(
    application: Application,
    private val apiService: ApiService,
) : BaseViewModel(application) {

    /**
     * This is non-null only after restore, and it selects the edit path in save. The same instance
     * passed to restore is later mutated in place.
     */
    private var previousContributor: RBContributorModel? = null

    val inputFirstName = ObservableField<String>()
    val inputLastName = ObservableField<String>()
    val result = ObservableField<RBContributorModel>()
    val validationErrors = ObservableField<List<Error>>()
    val isLoadingSubmit = MutableLiveData(false)

    fun restore(contributor: RBContributorModel) {
        previousContributor = contributor
        inputFirstName.set(contributor.firstName)
        inputLastName.set(contributor.lastName)
    }

    private fun isFirstNameValid() = inputFirstName.get().exists()
    private fun isLastNameValid() = inputLastName.get().exists()

    /**
     * Both checks run independently, so the list can hold both errors, first name before last
     * name. An empty list means the form is valid.
     */
    private fun validate(): List<Error> {
        val errors = mutableListOf<Error>()
        if (!isFirstNameValid())
            errors.add(Error.FIRST_NAME_EMPTY)
        if (!isLastNameValid())
            errors.add(Error.LAST_NAME_EMPTY)
        return errors
    }

    /**
     * This returns false only when validation fails. A true result does not mean the contributor
     * is ready: in add mode, result is set later when the request succeeds.
     */
    fun save(): Boolean {
        val errors = validate()
        if (errors.isNotEmpty()) {
            validationErrors.set(errors)
            return false
        }
        val firstName = inputFirstName.get()
        val lastName = inputLastName.get()
        // For example, the inputs "Ada" and "Lovelace" give "Ada Lovelace", which is sent as the
        // new artist's single name.
        val wholeName = "$firstName $lastName"
        // A new writer is created as an artist first; an existing one is only renamed
        if (previousContributor == null) {
            val observer = HttpObserver<RBContributorModel>()
            createArtist(wholeName)
                .map { it.toContributor() }
                .map { contributor ->
                    contributor.apply {
                        this.firstName = firstName
                        this.lastName = lastName
                    }
                }
                .doOnNext { contributor -> result.set(contributor) }
                .subscribe(observer)
            // The observer is handed to the base class through addRxSubscription.
            addRxSubscription(observer)
        } else {
            // This changes the very object given to restore, so anyone holding it sees the new
            // names.
            previousContributor?.apply {
                this.firstName = firstName
                this.lastName = lastName
            }
            result.set(previousContributor)
        }
        return true
    }

    /**
     * The artist id fills both id and artistId, and the role list is fixed to the single entry
     * "writer".
     */
    private fun ContributorArtistDto.toContributor() = RBContributorModel(
        id = id,
        name = name,
        roles = listOf("writer"),
        photoUrl = image,
        artistId = id,
    )

    /**
     * The flag goes true on subscribe and false on terminate, whether the request completes or
     * fails. postValue can be called from any thread.
     */
    private fun createArtist(name: String): Observable<ContributorArtistDto> = apiService.createContributorArtist(ContributorArtistBody(name, null))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { isLoadingSubmit.postValue(true) }
        .doOnTerminate { isLoadingSubmit.postValue(false) }

    enum class Error { FIRST_NAME_EMPTY, LAST_NAME_EMPTY }

}
