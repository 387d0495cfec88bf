/*
 * Hands out increasing integers starting at 1001, and the atomic increment keeps concurrent
 * callers from getting the same value.
 */
package com.atlassian.android.confluence.core.common.util

import java.util.concurrent.atomic.AtomicInteger

object RequestCodeGenerator {
    private val seed: AtomicInteger = AtomicInteger(1000)

    fun nextRequestCode(): Int {
        return seed.incrementAndGet()
    }
}
