package io.amuse.android.data.network

import com.google.gson.JsonParseException
import io.amuse.android.R
import io.reactivex.observers.DisposableObserver
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Observer base class for the Rx calls of ApiService: each item goes to onSuccess, an HTTP error
 * (retrofit2's HttpException, which RxJava2CallAdapterFactory raises) to onFailure with its status
 * and error body, and any other error to onException with a coarse ExceptionReason.
 */
open class HttpObserver<T : Any> : DisposableObserver<T>() {

    override fun onNext(response: T) {
        onSuccess(response)
    }

    /**
     * The order of checks matters: InterruptedIOException also covers SocketTimeoutException.
     */
    override fun onError(e: Throwable) {
        Timber.e(e, "Retrofit %s", e.message)
        when (e) {
            // The error body can be read only once.
            is HttpException -> onFailure(e.code(), e.response()?.errorBody())
            is ConnectException -> onException(ExceptionReason.CONNECT_ERROR)
            is UnknownHostException -> onException(ExceptionReason.BAD_NETWORK)
            is InterruptedIOException -> onException(ExceptionReason.CONNECT_TIMEOUT)
            is JsonParseException, is JSONException, is ParseException -> onException(ExceptionReason.PARSE_ERROR)
            else -> onException(ExceptionReason.UNKNOWN_ERROR)
        }
    }

    override fun onComplete() {}

    open fun onSuccess(response: T) {}

    open fun onFailure(code: Int, body: ResponseBody?) {}

    open fun onException(reason: ExceptionReason) {}

    /**
     * Each reason carries the string resource of its user-facing message.
     */
    enum class ExceptionReason(val error: Int) {
        PARSE_ERROR(R.string.http_exception_parse_error),
        BAD_NETWORK(R.string.http_exception_bad_network),
        CONNECT_ERROR(R.string.http_exception_connect_error),
        CONNECT_TIMEOUT(R.string.http_exception_connect_timeout),
        UNKNOWN_ERROR(R.string.http_exception_unknown_error),
    }
}
