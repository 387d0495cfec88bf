package com.atlassian.android.confluence.core.feature.pagerestrictions

/**
 * Logging tag, visible only within this file.
 */
private const val TAG = "RestrictionsFragment"
