/*
 * Checks the rules of Expiration and Expirable. Expiration requires soft to be above zero and not
 * greater than hard, and throws IllegalArgumentException otherwise. Its default keeps soft below
 * hard. Expirable reports Stale and Expired as expired, while only Found and Stale carry a value.
 */
package com.atlassian.mobilekit.module.datakit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ExpirationTest {

    @Test
    fun softMustBePositiveAndNotAfterHard() {
        assertThrows { Expiration(0, 10) }
        assertThrows { Expiration(-1, 10) }
        assertThrows { Expiration(11, 10) }
        // Equal soft and hard values are allowed.
        assertEquals(10L, Expiration(10, 10).hard)
        assertEquals(1_728_000_000L, Expiration.default.soft)
        assertEquals(2_592_000_000L, Expiration.default.hard)
    }

    @Test
    fun staleCountsAsExpiredButKeepsItsValue() {
        // Stale counts as expired like Expired, yet keeps its value, unlike NotFound and Expired.
        assertFalse(Expirable.Found("a").isExpired)
        assertFalse(Expirable.NotFound.isExpired)
        assertTrue(Expirable.Stale("a").isExpired)
        assertTrue(Expirable.Expired.isExpired)

        assertEquals("a", Expirable.Found("a").value)
        assertEquals("b", Expirable.Stale("b").value)
        assertNull(Expirable.NotFound.value)
        assertNull(Expirable.Expired.value)
    }

    /**
     * Passes only when the block throws IllegalArgumentException. Any other exception propagates,
     * and a normal return fails with AssertionError.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalArgumentException) {
            return
        }
        throw AssertionError("expected IllegalArgumentException")
    }
}
