/*
 * Mutable holder for a navigation controller, null until one is assigned.
 */
package io.amuse.android.di

import androidx.navigation.NavHostController

class NavHostControllerWrapper (var navHostController: NavHostController? = null)
