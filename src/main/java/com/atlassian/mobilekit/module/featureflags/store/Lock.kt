package com.atlassian.mobilekit.module.featureflags.store

/**
 * This lets a caller group several store calls so that no call from another thread runs between
 * them.
 */
internal interface Lock {
    /**
     * Execute [block] with exclusive access to the underlying store.
     * If there is a call to this offer from another thread it would be executed with waiting until the current call finished.
     */
    fun withLock(block: () -> Unit)
}
