package com.atlassian.android.confluence.core.feature.pagecomments.analytics.events

/*
Value constants
 */

// Action keys
private const val JUMPED_TO = "jumpedTo"
