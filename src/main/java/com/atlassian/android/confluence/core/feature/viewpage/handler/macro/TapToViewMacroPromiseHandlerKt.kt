/*
 * Holds the log tag used by the tap-to-view macro promise handler.
 */
package com.atlassian.android.confluence.core.feature.viewpage.handler.macro

internal const val TAG: String = "TapToViewMacroPromiseHandler"
