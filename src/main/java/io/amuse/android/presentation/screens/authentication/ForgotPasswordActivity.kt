/*
 * Screen that takes an email and asks the injected ApiService to reset that account's password.
 * Tapping next checks that the field is not empty and then enqueues the reset call. The response
 * code decides between a throttling dialog, the instructions screen and an inline field error. A
 * network failure shows a connection error dialog instead.
 */
package io.amuse.android.presentation.screens.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.ApiService
import io.amuse.android.databinding.LoginActivityForgotPasswordBinding
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    @Inject
    lateinit var apiService: ApiService

    /**
     * Inflated on first access; the NONE mode does no locking, so it relies on being touched only
     * from the activity's UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LoginActivityForgotPasswordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(io.amuse.android.R.drawable.ic_back)

        binding.btnNext.setOnClickListener {
            if (!binding.inputEmail.getText().isNullOrEmpty()) resetPassword()
            else binding.inputEmail.setError(R.string.core_input_error_field_empty)
        }
    }

    private fun resetPassword() {
        // The !! relies on the click handler, which calls this only after checking that the text
        // is not null or empty.
        apiService.resetPassword(binding.inputEmail.getText()!!).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.code() == 429) {
                    DialogUtils.showApiThrottlingDialog(this@ForgotPasswordActivity)
                } else if (response.code() == 200) {
                    showInstructionsScreen()
                } else {
                    binding.inputEmail.setError(response.errorBody()?.string() ?: "")
                }
            }

            override fun onFailure(call: Call<Void>, trowable: Throwable) {
                DialogUtils.showConnectionErrorDialog(this@ForgotPasswordActivity)
            }

        })
    }

    private fun showInstructionsScreen() {
        val intent = Intent(this@ForgotPasswordActivity, ForgotPasswordInstructions::class.java)
        startActivity(intent)
        // Finishing here removes the form, so going back from the instructions does not return to
        // it.
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return false
    }

    companion object {

        /**
         * Lets any Context open this screen without building the Intent itself.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgotPasswordActivity::class.java))
        }
    }
}
