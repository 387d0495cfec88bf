/*
 * Log tag that DefaultShareProvider uses when it logs share requests.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.provider

internal const val TAG = "DefaultShareProvider"
