/*
 * Wraps an hCaptcha client for a fragment activity and reports each verification step through a
 * state flow. Construction configures the client with the site key and registers success, failure
 * and open listeners, and each of them replaces the current state. verify resets the state to
 * Initial and then starts the challenge on the main thread, after which the listeners drive the
 * flow. Callers collect listener and may call restore to return it to Initial once a result has
 * been handled.
 */
package io.amuse.android.util

import androidx.fragment.app.FragmentActivity
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CaptchaHelper(
        private val context: FragmentActivity,
        private val siteKey: String,
        private val hCaptcha: HCaptcha = HCaptcha.getClient(context),
) {
    /**
     * The value holds the token on success and an error text on failure, and is empty otherwise.
     */
    private val _emitterState: MutableStateFlow<CaptchaStateHolder> = MutableStateFlow(CaptchaStateHolder(CaptchaState.Initial, ""))
    val listener: StateFlow<CaptchaStateHolder> = _emitterState.asStateFlow()

    init{
        setup()
    }

    private fun setup() {
        val config: HCaptchaConfig = HCaptchaConfig.builder()
                .siteKey(siteKey)
                .diagnosticLog(false)
                .loading(false)
                .hideDialog(false)
                .build()

        hCaptcha.setup(config)

        hCaptcha
                .addOnSuccessListener { response ->
                    _emitterState.value = CaptchaStateHolder(CaptchaState.Success, response.tokenResult)
                    response.markUsed()
                }
                .addOnFailureListener { e ->
                    _emitterState.value = CaptchaStateHolder(
                            CaptchaState.Failure,
                            "hCaptcha failed: " +
                                    e.message +
                                    " " +
                                    e.statusCode
                    )
                }
                .addOnOpenListener {
                    _emitterState.value = CaptchaStateHolder(CaptchaState.Open, "")
                }
    }

    fun restore(){
        _emitterState.value = CaptchaStateHolder(CaptchaState.Initial, "")
    }

    suspend fun verify() {
        withContext(Dispatchers.IO){
            _emitterState.value = CaptchaStateHolder(CaptchaState.Initial, "")
        }

        withContext(Dispatchers.Main){
            // Runs on Dispatchers.Main because the challenge dialog is shown over the activity.
            hCaptcha.verifyWithHCaptcha()
        }
    }

    data class CaptchaStateHolder(val captchaState: CaptchaState, val value: String)

    enum class CaptchaState{
        Initial, Success, Failure, Open
    }
}
