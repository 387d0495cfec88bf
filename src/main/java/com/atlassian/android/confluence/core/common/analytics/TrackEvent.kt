/*
 * Describes one track analytics event: an action on a subject, its object and container
 * identifiers, tags and optional attributes.
 */
package com.atlassian.android.confluence.core.common.analytics

interface TrackEvent {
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
