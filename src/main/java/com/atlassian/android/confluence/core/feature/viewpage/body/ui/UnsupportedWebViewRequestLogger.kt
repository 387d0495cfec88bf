/*
 * Contract for logging an unsupported web view load by request method and response code.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui

interface UnsupportedWebViewRequestLogger {
    fun logUnsupportedLoad(method: String, responseCode: Int)

}
