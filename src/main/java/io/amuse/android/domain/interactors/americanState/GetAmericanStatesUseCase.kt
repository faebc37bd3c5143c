/*
 * Parses the JSON from firebaseVariables.hyperwalletAmericanStates() with Gson and emits its
 * states, sorted by name, as one Observable item.
 */
package io.amuse.android.domain.interactors.americanState

import com.google.gson.Gson

import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.domain.model.americanState.AmericanStates
import io.amuse.android.firebase.FirebaseVariables
import io.reactivex.Observable

class GetAmericanStatesUseCase(
    private val firebaseVariables: FirebaseVariables
) {

    fun execute(): Observable<List<AmericanState>> {
        val americanStates =
            Gson().fromJson(firebaseVariables.hyperwalletAmericanStates(), AmericanStates::class.java)
        // A missing states field gives an empty list, so there is still exactly one emission.
        val list = americanStates.states?.sortedBy { it.name } ?: listOf()
		return Observable.just(list)
    }
}
