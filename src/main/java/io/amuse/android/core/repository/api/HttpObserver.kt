/*
 * Base RxJava observer for API calls that turns each outcome into an overridable callback:
 * onSuccess for each item, onFailure with status code and error body for HTTP errors, and
 * onException with an ExceptionReason for network and parsing errors. Subclasses override only
 * what they need, and the defaults do nothing.
 */
package io.amuse.android.core.repository.api

import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.amuse.android.R
import io.reactivex.observers.DisposableObserver

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException

import okhttp3.ResponseBody

import org.json.JSONException

import timber.log.Timber

open class HttpObserver<T> : DisposableObserver<T>() {


    /**
     * Called once per emitted item, so a stream of several items calls onSuccess several times.
     */
    override fun onNext(e: T & Any) {
        onSuccess(e)
        onFinish()
    }

    /**
     * HttpException gives the status code and the error body for onFailure. Refused connections,
     * unknown hosts, timeouts and parse errors each map to their own reason, and anything else
     * becomes UNKNOWN_ERROR.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        Timber.e("Retrofit " + e.message)
        if (e is HttpException) {
            onFailure(e.code(), e.response().errorBody())
        } else if (e is ConnectException) {
            onException(ExceptionReason.CONNECT_ERROR)
        } else if (e is UnknownHostException) {
            onException(ExceptionReason.BAD_NETWORK)
        } else if (e is InterruptedIOException) { //interruptedIOException时联网超时,它的子类SocketTimeoutException也是超时
            onException(ExceptionReason.CONNECT_TIMEOUT)
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            onException(ExceptionReason.PARSE_ERROR)
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR)
        }
        onFinish()
    }

    /**
     * Completion does nothing, so an Observable that completes without emitting calls no callback
     * at all.
     */
    override fun onComplete() {}

    open fun onSuccess(o: T) {}

    open fun onFailure(code: Int, body: ResponseBody?) {}

    open fun onException(reason: ExceptionReason) {}

    private fun onFinish() {}

    /**
     * error holds the string resource id of the message for each reason.
     */
    enum class ExceptionReason(val error:Int) {
        /**
         * 解析数据失败
         */
        PARSE_ERROR(R.string.http_exception_parse_error),

        /**
         * 网络问题
         */
        BAD_NETWORK(R.string.http_exception_bad_network),

        /**
         * 连接错误
         */
        CONNECT_ERROR(R.string.http_exception_connect_error),

        /**
         * 连接超时
         */
        CONNECT_TIMEOUT(R.string.http_exception_connect_timeout),

        /**
         * 未知错误
         */
        UNKNOWN_ERROR(R.string.http_exception_unknown_error);

    }
}
