/*
 * Screen where the user asks for a password reset by email. A click on the next button checks that
 * the email input is not empty. If so, it enqueues the reset call on the ApiService that onCreate
 * takes from the app component. The response then shows a throttling dialog, moves on to
 * ForgotPasswordInstructions and finishes, or does nothing. A transport failure shows a connection
 * error dialog instead.
 */
package io.amuse.android.ui.screens.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.sydalio.android.Sydalio
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.InputText
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the click listener is set, so the listener always sees it
     * initialised.
     */
    lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity_forgot_password)
        apiService = App.appComponent.apiService

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        findViewById<Button>(R.id.btnNext).setOnClickListener(View.OnClickListener {
            // When the input is empty, no request is sent.
            if (findViewById<InputText>(R.id.inputEmail).validateNonEmpty()) {
                apiService.resetPassword(findViewById<InputText>(R.id.inputEmail).text!!).enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // Throttling (HTTP 429) gets a dialog; a successful response moves on to
                        // the instructions screen; other responses are ignored.
                        if (response.code() == 429) {
                            DialogUtils.showApiThrottlingDialog(this@ForgotPasswordActivity)
                        } else if (response.isSuccessful) {
                            val intent = Intent(this@ForgotPasswordActivity, ForgotPasswordInstructions::class.java)
                            startActivity(intent)
                            // Finishing removes this screen, so going back from the instructions
                            // does not return to the form.
                            finish()
                        }
                    }

                    // This is reached only when no HTTP response arrives; error status codes go to
                    // onResponse instead.
                    override fun onFailure(call: Call<Void>, trowable: Throwable) {
                        DialogUtils.showConnectionErrorDialog(this@ForgotPasswordActivity)
                    }
                })
            }
        })
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context for ViewPump and Sydalio; the incoming context is assumed
        // non-null.
        super.attachBaseContext(Sydalio.wrap(ViewPumpContextWrapper.wrap(newBase!!)))
    }

    companion object {
        /**
         * Callers open the screen through this method rather than building the intent themselves.
         */
        fun start(context: Context) {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
