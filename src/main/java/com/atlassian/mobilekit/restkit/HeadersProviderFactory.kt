/*
 * Wraps a fixed header map in a HeadersProvider.
 */
package com.atlassian.mobilekit.restkit

class HeadersProviderFactory {

    companion object {
        fun create(headers: Map<String, String>): HeadersProvider {
            // The copy keeps later changes to the caller's map out of the provider.
            val copy = HashMap(headers)
            return object : HeadersProvider {
                override fun getHeaders(): Map<String, String> = copy
            }
        }
    }
}
