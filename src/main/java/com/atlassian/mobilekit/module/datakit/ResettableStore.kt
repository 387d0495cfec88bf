package com.atlassian.mobilekit.module.datakit

/**
 * Interface which represents Atlas stores that require the ability to be
 * reset (usually in the case of shared access stores).
 */
interface ResettableStore {
    /**
     * Takes no arguments and returns nothing; each store decides what it clears.
     */
    fun resetStore()
}
