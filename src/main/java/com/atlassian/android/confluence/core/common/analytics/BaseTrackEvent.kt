/*
 * Gives track events empty-string object and container fields, no tags and an empty attribute map,
 * as defaults subclasses override.
 */
package com.atlassian.android.confluence.core.common.analytics

abstract class BaseTrackEvent : TrackEvent {
  override val objectType: String = ""
  override val objectId: String = ""
  override val containerType: String = ""
  override val containerId: String = ""
  override val attributeMap: Map<String, Any?>? = HashMap()
  override val tags: List<String> = emptyList()
}
