/*
 * Operational analytics event recording that an activity was launched, with the app state and the
 * launched component as attributes.
 */
package com.atlassian.android.confluence.core.common.external.android.analytics

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

private const val ACTION_NAME = "activityLaunched"
private const val ACTION_SUBJECT = "application"
private const val APPLICATION_STATE = "applicationState"
private const val COMPONENT = "component"

/**
 * Equality uses only applicationState and component, and the attributes map is built from them
 * once at construction.
 */
data class LaunchActivityAction(
    val applicationState: ApplicationState,
    val component: String,
) : OperationalEvent(
    ACTION_NAME,
    ACTION_SUBJECT,
    attributes = mapOf(
        APPLICATION_STATE to applicationState,
        COMPONENT to component,
    ),
)
