/*
 * Pulls an HTTP status code out of a throwable, checking the app's ApiException.HttpException
 * before Retrofit's HttpException, and returns -1 for anything else, null included.
 */
package io.amuse.android.domain.utils;

import io.amuse.android.domain.model.signup.ApiException;

import retrofit2.HttpException;

public abstract class ApiExtensionsKt {
    public static int errorCode(Throwable th) {
        if (th instanceof ApiException.HttpException) {
            return ((ApiException.HttpException) th).getCode();
        }
        if (th instanceof HttpException) {
            return ((HttpException) th).code();
        }
        return -1;
    }
}
