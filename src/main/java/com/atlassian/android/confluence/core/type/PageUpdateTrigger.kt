/*
 * Maps raw trigger strings to enum constants, so an unrecognized value never fails.
 */
package com.atlassian.android.confluence.core.type

/**
 * Triggers for page updating
 */
enum class PageUpdateTrigger(val rawValue: String) {
  PERSONAL_TASKLIST("PERSONAL_TASKLIST"),

  VIEW_PAGE("VIEW_PAGE"),

  EDIT_PAGE("EDIT_PAGE"),

  REVERT("REVERT"),

  DISCARD_CHANGES("DISCARD_CHANGES"),

  SPACE_CREATE("SPACE_CREATE"),

  PAGE_RENAME("PAGE_RENAME"),

  LINK_REFACTORING("LINK_REFACTORING"),

  UNKNOWN("UNKNOWN"),

  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans every constant and compares rawValue exactly. For example, "EDIT_PAGE" returns
     * EDIT_PAGE, while "edit_page" falls through to UNKNOWN__, which is separate from the listed
     * UNKNOWN.
     */
    fun safeValueOf(rawValue: String): PageUpdateTrigger {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }
      return UNKNOWN__
    }
  }
}
