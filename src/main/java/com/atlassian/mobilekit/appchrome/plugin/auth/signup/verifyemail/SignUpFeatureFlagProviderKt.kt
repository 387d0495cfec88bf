/*
 * Logs an operational analytics event recording the evaluated value of the sign-up feature flag,
 * against an unknown screen and with the subject id "signUp".
 */
@file:JvmName("SignUpFeatureFlagProviderKt")

package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import com.atlassian.mobilekit.appchrome.plugin.analytics.AnalyticsEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

internal fun logSignUpFeatureFlagEvaluated(
    client: AtlassianAnonymousTracking,
    value: Boolean
) {
    // True and false produce the same event. They differ only in the VALUE attribute, and nothing
    // is sent until log() ends the builder chain.
    client.screenTracker(AnalyticsEvent.Screen.UNKNOWN.flag)
        .operational()
        .action(
            AnalyticsEvent.Action.EVALUATED.flag,
            AnalyticsEvent.ActionSubject.FEATURE_FLAG.flag
        )
        .setSubjectId("signUp")
        .setAttributes(
            mapOf(AnalyticsEvent.Attributes.VALUE.flag to value)
        )
        .log()
}
