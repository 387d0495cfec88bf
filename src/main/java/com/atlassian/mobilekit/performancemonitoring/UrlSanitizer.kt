package com.atlassian.mobilekit.performancemonitoring

/**
 * A null result makes FirebasePerformanceMonitor fall back to the unsanitized URL.
 */
interface UrlSanitizer {
  /**
   * Optionally sanitizes an url to a suitable form.
   */
  fun sanitize(url: String): String?
}
