/*
 * Maps container raw strings to page, blog post or space constants. Any string that matches none
 * of them, compared exactly, resolves to UNKNOWN__.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.EnumValue

enum class ContainerType(override val rawValue: String) : EnumValue {
  PAGE(rawValue = "PAGE"),
  BLOGPOST(rawValue = "BLOGPOST"),
  SPACE(rawValue = "SPACE"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ContainerType {
      for (type in ContainerType.values()) {
        if (type.rawValue == rawValue) return type
      }
      return UNKNOWN__
    }
  }
}
