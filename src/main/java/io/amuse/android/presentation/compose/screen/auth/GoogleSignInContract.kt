/*
 * Adapts the Google sign-in flow to the AndroidX activity-result API. The launch intent comes from
 * the injected client, and the returned intent is turned into an app account only when the
 * activity reports success.
 */
package io.amuse.android.presentation.compose.screen.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import io.amuse.android.domain.model.account.AmuseGoogleAccount
import io.amuse.android.domain.model.account.toAmuseGoogleAccount

class GoogleSignInContract(
    private val googleSignInClient: GoogleSignInClient,
) : ActivityResultContract<Context, AmuseGoogleAccount?>() {
    /**
     * Both context arguments are ignored; the launched intent depends only on the injected client.
     */
    override fun createIntent(
        context: Context,
        input: Context,
    ): Intent = googleSignInClient.signInIntent

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): AmuseGoogleAccount? =
        if (resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
            // Reads the account straight from the task; any non-OK result code skips this and
            // yields null.
            task.result.toAmuseGoogleAccount()
        } else {
            null
        }
}
