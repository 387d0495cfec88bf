/*
 * Holds the shared log tag for the view-page intent parser.
 */
package com.atlassian.android.confluence.core.feature.viewpage.intent

internal const val TAG: String = "ViewPageIntentParser"
