package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

/**
 * Thrown when information about the current user is insufficient.
 */
class MissingCurrentUserInfoException(message: String) : IllegalStateException(message)
