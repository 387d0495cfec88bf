/*
 * Checks that an Ari built without a cloud id prints to text that Ari.parse reads back into an
 * equal value with the same hash code.
 */
package com.atlassian.mobilekit.ari

import org.junit.Assert.assertEquals
import org.junit.Test

class AriTest {

    @Test
    fun anAriWithoutACloudIdReadsBackEqualFromItsText() {
        val ari = Ari(resourceOwner = "confluence", resourceType = "page", resourceId = "2002")

        val parsed = Ari.parse(ari.toString())

        assertEquals(ari, parsed)
        assertEquals(ari.hashCode(), parsed.hashCode())
    }
}
