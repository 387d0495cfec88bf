package com.atlassian.mobilekit.module.datakit.security

/**
 * Provides a facility to determine whether we are allowed
 * to use a CipherStream on the current device.
 */
interface CanUseCipherStreamsChecker {
    /**
     * False when the device model or brand is on an exclusion list.
     */
    fun canUseCipherStreams(): Boolean
}
