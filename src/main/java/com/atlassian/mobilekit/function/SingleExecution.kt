package com.atlassian.mobilekit.function

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Function that runs the wrapped block at most once, no matter how often it is invoked.
 */
class SingleExecution private constructor(private val block: () -> Any) : () -> Unit {

    private var executed = AtomicBoolean(false)

    override fun invoke() {
        // compareAndSet lets only the first caller, on any thread, run the block. The flag never
        // resets, even if the block throws.
        if (executed.compareAndSet(false, true)) {
            block()
        }
    }

    companion object Factory {
        fun once(block: () -> Any) = SingleExecution(block)
    }
}
