/*
 * Mirrors TrackEvent's fields member for member, but as a separate type, so a UiEvent cannot be
 * passed where a TrackEvent is expected.
 */
package com.atlassian.android.confluence.core.common.analytics

interface UiEvent {
    val tags: List<String>
    val objectType: String
    val objectId: String
    val containerId: String
    val containerType: String
    val actionName: String
    val actionSubject: String
    val actionSubjectId: String?
    val attributeMap: Map<String, Any?>?
}
