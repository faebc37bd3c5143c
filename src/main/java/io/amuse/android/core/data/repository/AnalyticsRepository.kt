/*
 * Listens to the action bus from the moment it is built and sends each AnalyticsAction through
 * track, which makes exactly one AppAnalytics call for it; all other actions are passed over.
 * Because track is public, a caller can also report an action directly, without the bus.
 * Collection runs on the given scope, which by default uses the IO dispatcher.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.misc.analytics.AppAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends the analytics actions that pass through the action bus on to [AppAnalytics].
 */
class AnalyticsRepository(
    private val analytics: AppAnalytics,
    private val actionBusMiddleware: ActionBusMiddleware,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {

    /**
     * The collection starts in the constructor and lasts until the scope is cancelled, so an
     * instance keeps listening as long as its scope lives.
     */
    init {
        scope.launch {
            actionBusMiddleware.actionStack.collect { action ->
                if (action is AnalyticsAction) track(action)
            }
        }
    }

    /**
     * Identify sends an empty instance id when the user has none. TrackEvent property values are
     * sent as their toString text, so numbers and booleans reach AppAnalytics as strings.
     */
    fun track(action: AnalyticsAction) {
        when (action) {
            is AnalyticsAction.Identify ->
                analytics.identify(action.user, action.user.firebaseAnalyticsInstanceId.orEmpty())
            is AnalyticsAction.TrackEvent ->
                analytics.trackEvent(action.event, action.properties.mapValues { it.value.toString() })
            is AnalyticsAction.TrackPaywall -> analytics.trackPaywall(action.eventTag)
            is AnalyticsAction.TrackShareAmuseShared -> analytics.trackShareAmuseShared(action.source)
            // Object actions are matched by equality, without is. Any AnalyticsAction not listed
            // falls to else and is not sent.
            AnalyticsAction.SignedIn -> analytics.trackSignedIn()
            AnalyticsAction.TrackAddTeamMember -> analytics.trackAddTeamMember()
            AnalyticsAction.TrackAppLaunched -> analytics.trackAppLaunched()
            AnalyticsAction.TrackDialogRateUsClicked -> analytics.trackDialogRateUsClicked()
            AnalyticsAction.TrackDialogRateUsDisplayed -> analytics.trackDialogRateUsDisplayed()
            AnalyticsAction.TrackPasswordRetrieve -> analytics.trackPasswordRetrieve()
            AnalyticsAction.TrackRBNext -> analytics.trackRBNext()
            AnalyticsAction.TrackRBStart -> analytics.trackRBStart()
            AnalyticsAction.TrackRBSummary -> analytics.trackRBSummary()
            AnalyticsAction.TrackTabInsightActive -> analytics.trackTabInsightActive()
            AnalyticsAction.TrackTabMusicTapped -> analytics.trackTabMusicTapped()
            AnalyticsAction.TrackTabProTapped -> analytics.trackTabProTapped()
            else -> Unit
        }
    }
}
