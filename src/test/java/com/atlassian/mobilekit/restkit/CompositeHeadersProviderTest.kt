/*
 * Checks how CompositeHeadersProvider merges its providers' headers and what
 * AppInfoHeadersProvider sends. On a duplicate name the later provider's value is kept, a null
 * provider list gives no headers, and app info leaves out a null name or version but sends the
 * platform, android unless another is given.
 */
package com.atlassian.mobilekit.restkit

import org.junit.Assert.assertEquals
import org.junit.Test

class CompositeHeadersProviderTest {

    @Test
    fun laterProviderWinsOnADuplicateName() {
        val first = object : HeadersProvider {
            override fun getHeaders(): Map<String, String> = mapOf("x-app-name" to "first", "a" to "1")
        }
        val composite = CompositeHeadersProvider(listOf(first, AppInfoHeadersProvider("confluence", "9.0")))

        assertEquals(
            mapOf("x-app-name" to "confluence", "a" to "1", "x-app-version" to "9.0", "x-app-platform" to "android"),
            composite.getHeaders()
        )
        assertEquals(emptyMap<String, String>(), CompositeHeadersProvider(null).getHeaders())
    }

    @Test
    fun appInfoLeavesOutNullNameAndVersionButAlwaysSendsThePlatform() {
        assertEquals(mapOf("x-app-platform" to "android"), AppInfoHeadersProvider().getHeaders())
        assertEquals(
            mapOf("x-app-version" to "2", "x-app-platform" to "ios"),
            AppInfoHeadersProvider(appVersion = "2", platform = "ios").getHeaders()
        )
    }
}
