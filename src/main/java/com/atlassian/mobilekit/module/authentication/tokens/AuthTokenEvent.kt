/*
 * Immutable event record of screen, action, subject, subject id and type; eventType simply returns
 * type.
 */
package com.atlassian.mobilekit.module.authentication.tokens

data class AuthTokenEvent(
    val screen: AuthTokenScreen,
    val action: AuthTokenAction,
    val actionSubject: AuthTokenActionSubject,
    val actionSubjectId: AuthTokenActionSubjectId,
    val type: AuthTokenEventType
) {
    val eventType: AuthTokenEventType
        get() = type
}
