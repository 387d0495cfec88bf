package com.atlassian.android.confluence.core.common.ui.intent

/**
 * This internal tag is used for log calls and the missing-extra error message.
 */
internal const val TAG = "IntentResolverActivity"
