/*
 * Maps comment-type raw strings to enum constants. safeValueOf compares exactly and returns
 * UNKNOWN__ for any unmatched string instead of throwing.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.EnumValue

enum class CommentType(override val rawValue: String) : EnumValue {
  FOOTER(rawValue = "FOOTER"),
  INLINE(rawValue = "INLINE"),
  RESOLVED(rawValue = "RESOLVED"),
  UNRESOLVED(rawValue = "UNRESOLVED"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CommentType {
      for (type in CommentType.values()) {
        if (type.rawValue == rawValue) return type
      }
      return UNKNOWN__
    }
  }
}
