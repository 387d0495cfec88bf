package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui

import com.atlassian.android.confluence.core.common.external.android.webview.SiteCookieManager

private const val PROGRESS_THRESHOLD = 20

private const val LOAD_TIMEOUT_MILLIS = 60000L

private const val LOAD_FAILED_PAGE_FILE_PATH = "viewmacro/load_failed.html"

/**
 * Named like the class so callers supply only the cookie manager; the other two collaborators are
 * created here.
 */
fun MacroViewLoader(siteCookieManager: SiteCookieManager): MacroViewLoader =
    MacroViewLoader(FailedToLoadPageProvider(), NetworkConnectivityProvider(), siteCookieManager)
