package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

/**
 * A data class representing the page version event received through pub/sub.
 *
 * @param accountId String value
 * @param pageUpdateRequestBody [PageUpdateRequestBody]
 */
data class PageVersionEvent(
    val accountId: String,
    val pageUpdateRequestBody: PageUpdateRequestBody
)
