package com.atlassian.mobilekit.module.datakit

interface DataPurger {
    /**
     * Remove all keys that have stored data.
     */
    fun removeAll()
}
