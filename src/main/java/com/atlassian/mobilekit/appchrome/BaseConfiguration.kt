package com.atlassian.mobilekit.appchrome

/**
 * The base configuration for the library
 */
interface BaseConfiguration {
    /**
     * True for a debug buildType
     */
    val debug: Boolean
}
