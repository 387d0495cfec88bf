/*
 * Declares a source of string headers, keyed by header name.
 */
package com.atlassian.mobilekit.datakit.imageloader

interface HeadersProvider {
    fun getHeaders(): Map<String, String>
}
