/*
 * Connects the three validation classes to the app's action stream. On construction it starts a
 * coroutine that collects ActionBusMiddleware.actionStack and hands every action to the payee,
 * release and user/account validators in that order. Each validator ignores actions it does not
 * handle and dispatches its own results.
 */
package io.amuse.android.domain.redux.validation

import android.content.Context

import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.firebase.FirebaseVariables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.reduxkotlin.TypedStore

class ValidationManager(
    private val context: Context,
    private val firebaseVariables: FirebaseVariables,
    val actionBusMiddleware: ActionBusMiddleware,
    private val store: TypedStore<*, Any>,
    private val dispatchWrapper: DispatchWrapper,
    val validator: Validator,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val hyperwalletPayeeValidation: HyperwalletPayeeValidation =
        HyperwalletPayeeValidation(validator, dispatchWrapper),
    val releaseValidation: ReleaseValidation = ReleaseValidation(
        context = context,
        validator = validator,
        store = store,
        dispatchWrapper = dispatchWrapper
    ),
    private val userAndAccountValidation: UserAndAccountValidation = UserAndAccountValidation(
        scope = scope,
        validator = validator,
        dispatchWrapper = dispatchWrapper
    ),
) {

    init {
        scope.launch(Dispatchers.Main) {
            // collectLatest cancels the handling of an action that is still suspended in a
            // validator once a newer action arrives. When that happens, the validators later in
            // this sequence never see the older action.
            actionBusMiddleware.actionStack.collectLatest { action ->
                hyperwalletPayeeValidation.validate(action)
                releaseValidation.validate(action)
                userAndAccountValidation.validate(action)
            }
        }
    }
}
