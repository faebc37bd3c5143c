package io.amuse.android.di.module

import android.content.Context

import io.amuse.android.di.NavHostControllerWrapper

object ComposeNavigationModule {
    /**
     * Each call returns a new, empty wrapper; the context argument is not used.
     */
    fun provideNavHosControllerWrapperRB(context: Context) = NavHostControllerWrapper()

    fun provideNavHostController(context: Context) = NavHostControllerWrapper()
}
