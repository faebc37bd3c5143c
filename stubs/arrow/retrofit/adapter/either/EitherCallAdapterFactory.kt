// A stand-in for arrow-core-retrofit's EitherCallAdapterFactory, which no registry here serves.
package arrow.retrofit.adapter.either

import arrow.core.Either
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts `Call<Either<E, T>>` (what Retrofit asks for both a `suspend fun ...: Either<E, T>` and a
 * `fun ...: Call<Either<E, T>>`): a 2xx response gives Right with the body (Unit or null when the
 * body is absent), any other response gives Left with the error body decoded by the converter for
 * E (null when the error body is empty). Network and decoding failures stay failures.
 */
class EitherCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val eitherType = getParameterUpperBound(0, returnType)
        if (getRawType(eitherType) != Either::class.java) return null
        require(eitherType is ParameterizedType) { "Either must be parameterized as Either<ErrorBody, Body>" }
        val errorType = getParameterUpperBound(0, eitherType)
        val bodyType = getParameterUpperBound(1, eitherType)
        val errorConverter = retrofit.responseBodyConverter<Any?>(errorType, annotations)
        return EitherCallAdapter(bodyType, errorConverter)
    }

    private class EitherCallAdapter(
        private val bodyType: Type,
        private val errorConverter: Converter<ResponseBody, Any?>,
    ) : CallAdapter<Any?, Call<Either<Any?, Any?>>> {
        override fun responseType(): Type = bodyType
        override fun adapt(call: Call<Any?>): Call<Either<Any?, Any?>> = EitherCall(call, bodyType, errorConverter)
    }

    private class EitherCall(
        private val delegate: Call<Any?>,
        private val bodyType: Type,
        private val errorConverter: Converter<ResponseBody, Any?>,
    ) : Call<Either<Any?, Any?>> {

        private fun toEither(response: Response<Any?>): Response<Either<Any?, Any?>> =
            if (response.isSuccessful) {
                val body = response.body() ?: if (bodyType == Unit::class.java) Unit else null
                Response.success(Either.Right(body), response.raw())
            } else {
                val errorBody = response.errorBody()
                val error = errorBody?.takeUnless { it.source().exhausted() }?.let { errorConverter.convert(it) }
                Response.success(Either.Left(error))
            }

        override fun execute(): Response<Either<Any?, Any?>> = toEither(delegate.execute())

        override fun enqueue(callback: Callback<Either<Any?, Any?>>) {
            delegate.enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    val adapted = try {
                        toEither(response)
                    } catch (t: Throwable) {
                        callback.onFailure(this@EitherCall, t)
                        return
                    }
                    callback.onResponse(this@EitherCall, adapted)
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    callback.onFailure(this@EitherCall, t)
                }
            })
        }

        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun clone(): Call<Either<Any?, Any?>> = EitherCall(delegate.clone(), bodyType, errorConverter)
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
