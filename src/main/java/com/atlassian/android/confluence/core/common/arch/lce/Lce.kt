package com.atlassian.android.confluence.core.common.arch.lce

/**
 * Represents an LCE data pattern (Loading, Content, Error).
 */
sealed class Lce<out T> {
    object Loading : Lce<Nothing>()
    /**
     * Only Content overrides this, so Loading and Error always return null.
     */
    open val data: T? = null

    data class Content<out T>(override val data: T) : Lce<T>()
    data class Error(val throwable: Throwable) : Lce<Nothing>()
}
