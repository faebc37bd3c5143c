package io.amuse.android

/**
 * The former name of the application class: the older code (core/di, core/repository, ui/) names
 * it App; the running application class is the same thing under its newer name, AmuseApp.
 */
typealias App = AmuseApp
