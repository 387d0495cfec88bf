package com.atlassian.android.confluence.core.type

/**
 * The status of a page
 */
enum class PageStatusInput(val rawValue: String) {
  DRAFT("DRAFT"),

  CURRENT("CURRENT"),

  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive. Any other string, including empty, gives UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String): PageStatusInput {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }
  }
}
