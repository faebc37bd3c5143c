package io.amuse.android.di.module

import android.content.Context

import io.amuse.android.di.NavHostControllerWrapper

object ComposeNavigationModule {
    // One wrapper of each kind for the whole app: the store's navigation middlewares hold them and
    // the activity that hosts the graph puts its controller into them.
    private val rbNavHostControllerWrapper = NavHostControllerWrapper()
    private val navHostControllerWrapper = NavHostControllerWrapper()

    fun provideNavHosControllerWrapperRB(context: Context) = rbNavHostControllerWrapper

    fun provideNavHostController(context: Context) = navHostControllerWrapper
}
