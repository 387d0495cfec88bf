package com.atlassian.mobilekit.module.datakit

interface ExpirableDataPurger {
    /**
     * Remove all keys that have stored data and have expired with a TTL expiration.
     */
    fun removeAllExpired()
}
