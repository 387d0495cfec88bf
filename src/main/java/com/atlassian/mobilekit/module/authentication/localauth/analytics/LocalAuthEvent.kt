/*
 * One analytics event; eventType decides which other fields LocalAuthAnalytics actually sends.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

data class LocalAuthEvent(
    val screen: LocalAuthScreen,
    val action: LocalAuthAction,
    val actionSubject: LocalAuthActionSubject,
    val actionSubjectId: LocalAuthActionSubjectId,
    val eventType: LocalAuthEventType,
)
