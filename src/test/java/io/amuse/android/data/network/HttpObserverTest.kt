/*
 * Checks how HttpObserver sorts what an Observable delivers. Each item goes to onSuccess, and an
 * HttpException goes to onFailure with the status code and error body. Any other error goes to
 * onException with an ExceptionReason. Recorder keeps each call as a string, so each outcome is
 * checked with one list comparison.
 */
package io.amuse.android.data.network

import io.reactivex.Observable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class HttpObserverTest {

    private class Recorder : HttpObserver<String>() {
        val calls = mutableListOf<String>()
        override fun onSuccess(response: String) { calls += "success $response" }
        override fun onFailure(code: Int, body: okhttp3.ResponseBody?) { calls += "failure $code ${body?.string()}" }
        override fun onException(reason: ExceptionReason) { calls += "exception $reason" }
    }

    /**
     * blockingSubscribe returns only after completion or error, so the list is complete when it is
     * read.
     */
    private fun outcomeOf(source: Observable<String>) = Recorder().also { source.blockingSubscribe(it) }.calls

    @Test
    fun sortsItemsHttpErrorsAndOtherFailures() {
        assertEquals(listOf("success a", "success b"), outcomeOf(Observable.just("a", "b")))
        val refused = HttpException(Response.error<String>(429, "slow down".toResponseBody()))
        assertEquals(listOf("failure 429 slow down"), outcomeOf(Observable.error(refused)))
        // UnknownHostException maps to BAD_NETWORK, SocketTimeoutException to CONNECT_TIMEOUT, and
        // IllegalStateException to UNKNOWN_ERROR.
        assertEquals(listOf("exception BAD_NETWORK"), outcomeOf(Observable.error(UnknownHostException())))
        assertEquals(listOf("exception CONNECT_TIMEOUT"), outcomeOf(Observable.error(SocketTimeoutException())))
        assertEquals(listOf("exception UNKNOWN_ERROR"), outcomeOf(Observable.error(IllegalStateException())))
    }
}
