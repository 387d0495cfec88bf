package com.atlassian.mobilekit.infrastructure.common

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out request codes for startActivityForResult that are unique within the process.
 */
object RequestUtils {
    /**
     * FragmentActivity accepts only the lower 16 bits of a request code.
     */
    private const val MAX_REQUEST_CODE = 0xFFFF
    private const val FIRST_REQUEST_CODE = 0x4000

    private val lastId = AtomicInteger(FIRST_REQUEST_CODE)

    @JvmStatic
    fun nextId(): Int = lastId.getAndIncrement() and MAX_REQUEST_CODE
}
