/*
 * Fetches address autocomplete predictions from the Places SDK synchronously. It builds a request
 * limited to addresses and to at most one country, blocks on the returned task, and returns its
 * predictions or an empty list when anything fails.
 */
package io.amuse.android.misc

import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

fun getAutocomplete(country: String?, placesClient: PlacesClient, constraint: CharSequence): List<AutocompletePrediction> {
    var autocompletePredictions: List<AutocompletePrediction> = emptyList()
    // Create a new token for the autocomplete session.
    val token = AutocompleteSessionToken.newInstance()
    val request = FindAutocompletePredictionsRequest.builder()
        .setTypesFilter(listOf(PlaceTypes.ADDRESS))
        .setSessionToken(token)
        .setCountries(listOfNotNull(country))
        .setQuery(constraint.toString())
        .build()
    val autocompletePredictionsTask = placesClient.findAutocompletePredictions(request)
    try {
        // Blocks the calling thread for up to 120 seconds, and Tasks.await throws when called on
        // the main thread, so callers must run this off the UI thread; caught exceptions are only
        // printed, and the check below decides the result.
        Tasks.await(autocompletePredictionsTask, 120, TimeUnit.SECONDS)
    } catch (e: ExecutionException) {
        e.printStackTrace()
    } catch (e: InterruptedException) {
        e.printStackTrace()
    } catch (e: TimeoutException) {
        e.printStackTrace()
    }
    // A task that failed, timed out or is still running is not successful, so each of these cases
    // returns the empty list.
    if (autocompletePredictionsTask.isSuccessful) {
        val findAutocompletePredictionsResponse: FindAutocompletePredictionsResponse? = autocompletePredictionsTask.result
        if (findAutocompletePredictionsResponse != null)
            autocompletePredictions = findAutocompletePredictionsResponse.autocompletePredictions
    }
    return autocompletePredictions
}
