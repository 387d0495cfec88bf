/*
 * Immutable data class holding two ARI strings, a local id, list and user contexts, and an
 * analytics context provider, with value equality and copy.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.mentions.UserContext

data class AnalyticsConfig(
    val containerAri: String,
    val objectAri: String,
    val localId: String,
    val listContext: ActionDecisionListContext,
    val userContext: UserContext,
    val analyticsContextProvider: AnalyticsContextProvider,
)
