package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

/**
 * A data class representing the update request body carried by a [PageVersionEvent].
 *
 * @param trigger String value
 * @param confVersion String value
 * @param type String value
 */
data class PageUpdateRequestBody(
    val trigger: String,
    val confVersion: String,
    val type: String
)
