package com.atlassian.android.confluence.core.type

/**
 * The Status of a Task
 */
enum class TaskStatus(val rawValue: String) {
  UNCHECKED("UNCHECKED"),

  CHECKED("CHECKED"),

  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unrecognised status maps to UNKNOWN__ rather than throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): TaskStatus {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }
  }
}
