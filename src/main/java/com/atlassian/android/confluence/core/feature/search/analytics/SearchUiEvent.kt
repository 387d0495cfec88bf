/*
 * Base for search UI events. It mirrors SearchTrackEvent but implements UiEvent: same smartSearch
 * subject id, empty object fields and default session/API attributes.
 */
package com.atlassian.android.confluence.core.feature.search.analytics

import com.atlassian.android.confluence.core.common.analytics.UiEvent

abstract class SearchUiEvent(
    searchSession: SearchSession
) : UiEvent {
    override val actionSubjectId: String? = SearchEventConstants.SMART_SEARCH
    override val objectId: String
        get() = ""
    override val objectType: String
        get() = ""
    override val containerType: String
        get() = throw NotImplementedError()
    override val containerId: String
        get() = throw NotImplementedError()
    override val tags: List<String> = emptyList<String>()

    /**
     * This is captured at construction; subclasses that override attributeMap replace it, and then
     * they must add the session id themselves.
     */
    override val attributeMap: Map<String, Any> =
        mapOf(
            SEARCH_SESSION_ID to searchSession.getSessionId,
            SearchEventConstants.API to SearchEventConstants.GRAPH_QL
        )
}
