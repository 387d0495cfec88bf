/*
 * Reads the bundled failure HTML from assets. MacroViewLoader rejects a null result with
 * requireNotNull.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import android.content.Context

import com.atlassian.android.confluence.core.common.util.android.FileUtils

class FailedToLoadPageProvider {
    fun get(context: Context): String? =
        FileUtils.getStringFromFile(context, "viewmacro/load_failed.html")
}
