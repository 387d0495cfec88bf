package com.atlassian.mobilekit.module.datakit

import java.util.concurrent.TimeUnit

/**
 * Defines a simple model for expiring a value, with a soft and a hard expiration.
 *
 * The values should be in milliseconds, soft has to be positive and less than or equal to hard.
 *
 * @property soft the soft expiration in milliseconds
 * @property hard the hard expiration in milliseconds
 */
data class Expiration(val soft: Long, val hard: Long) {

    /**
     * Zero soft is rejected, soft equal to hard is allowed, so hard is always positive.
     */
    init {
        if (soft <= 0) {
            throw IllegalArgumentException("Soft expiration has to be positive.")
        }

        if (soft > hard) {
            throw IllegalArgumentException("Soft expiration has to be less than or equal to hard expiration.")
        }
    }

    companion object {
        /**
         * 20 days soft is 1,728,000,000 ms; 30 days hard is 2,592,000,000 ms.
         */
        val default = Expiration(TimeUnit.DAYS.toMillis(20), TimeUnit.DAYS.toMillis(30))
    }
}
