package com.atlassian.mobilekit.module.core.analytics.model

/**
 * How an Apdex task was reached; [type] is the value sent with the event.
 */
enum class ApdexEventType(val type: String) {
    INITIAL_LOAD("initialLoad"),
    TRANSITION("transition")
}
