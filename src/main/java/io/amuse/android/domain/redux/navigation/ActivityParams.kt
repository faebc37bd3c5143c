package io.amuse.android.domain.redux.navigation

/**
 * Parameters of an activity started through NavigationAction.OpenActivityWithParams.
 */
interface ActivityParams
