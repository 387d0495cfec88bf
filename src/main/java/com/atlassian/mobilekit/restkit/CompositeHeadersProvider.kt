/*
 * Merges the headers of several providers into one map, asking them in list order, so the later
 * provider's value wins on a key collision. A null or empty list yields an empty map.
 */
package com.atlassian.mobilekit.restkit

class CompositeHeadersProvider(
    headersProviders: List<HeadersProvider>?
) : HeadersProvider {

    private val providers = ArrayList<HeadersProvider>()

    init {
        headersProviders?.let {
            providers.addAll(it)
        }
    }

    override fun getHeaders(): Map<String, String> {

        val result = HashMap<String, String>()

        providers.forEach {
            result.putAll(it.getHeaders())
        }

        return result
    }

}
