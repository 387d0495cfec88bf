package com.atlassian.android.confluence.core.feature.feedback.core

/**
 * A receiver that can receive sent data
 */
fun interface Receiver<T> {

    /**
     * Receives the given data
     */
    fun receive(data: T)
}
