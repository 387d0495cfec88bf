/*
 * Contract for loading site cookies into WebViews and clearing them.
 */
package com.atlassian.android.confluence.core.common.external.android.webview

interface SiteCookieManager {
    fun setSiteCookie()
    fun clearCookies()
}
