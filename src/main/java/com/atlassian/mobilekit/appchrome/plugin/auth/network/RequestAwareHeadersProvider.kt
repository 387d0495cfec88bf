/*
 * Supplies headers that may depend on the outgoing request, such as its host or path.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.network

import okhttp3.Request

interface RequestAwareHeadersProvider {
    fun getHeaders(request: Request): Map<String, String>
}
