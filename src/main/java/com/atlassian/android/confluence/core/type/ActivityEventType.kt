/*
 * Maps the ActivityEvent raw strings of the GraphQL schema to enum constants, where each rawValue
 * equals its constant's name. UNKNOWN__ is the fallback used by safeValueOf for any string that
 * matches none of them.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * Enum type for possible types of ActivityEvent.
 */
enum class ActivityEventType(override val rawValue: String) : EnumValue {
  ASSIGNED(rawValue = "ASSIGNED"),
  UNASSIGNED(rawValue = "UNASSIGNED"),
  VIEWED(rawValue = "VIEWED"),
  COMMENTED(rawValue = "COMMENTED"),
  UPDATED(rawValue = "UPDATED"),
  CREATED(rawValue = "CREATED"),
  LIKED(rawValue = "LIKED"),
  TRANSITIONED(rawValue = "TRANSITIONED"),
  PUBLISHED(rawValue = "PUBLISHED"),
  EDITED(rawValue = "EDITED"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Scans every constant and compares rawValue exactly, so case matters: "viewed" returns
     * UNKNOWN__ rather than throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): ActivityEventType {
      for (type in ActivityEventType.values()) {
        if (type.rawValue == rawValue) return type
      }
      return UNKNOWN__
    }
  }
}
