package com.atlassian.android.confluence.core.common.network.backoff

import java.util.Random

/**
 * Generates randomised retry delays of at least [initialInterval] and at most [maxInterval],
 * where each delay may grow up to three times the previous one.
 */
internal class BackoffDelayGenerator(private val initialInterval: Int, private val maxInterval: Int) {
    private val random = Random()
    var currentInterval: Int = initialInterval
        private set

    init {
        if (initialInterval <= 0) {
            throw IllegalArgumentException("initialValue must be positive")
        }
    }

    fun getNextDelay(): Int {
        // The delay is initialInterval plus a random value below three times the current delay,
        // capped at maxInterval. With initial and current both 1000, the result is 1000 to 3999
        // ms.
        currentInterval = Math.min(maxInterval, initialInterval + random.nextInt((currentInterval * 3)))
        return currentInterval
    }

    fun reset() {
        currentInterval = initialInterval
    }
}
