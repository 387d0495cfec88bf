/*
 * Declares internal reason strings for a failed data fetch, an unexpected error and rate limiting.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error.analytics

internal const val REASON_FETCH_LOAD_DATA_FAILED = "fetchLoadDataFailed"

internal const val REASON_UNEXPECTED_ERROR = "unexpectedError"

internal const val REASON_RATE_LIMITED = "rateLimited"
