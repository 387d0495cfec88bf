package com.atlassian.mobilekit.module.atlaskit.staging.span

/**
 * An interface for spans that need to access the size of their maximum available width.
 */
interface MaximumWidthSpan {
    /**
     * Width is supplied as a function, so the span gets the value current at each call rather than
     * one fixed number.
     */
    fun setMaximumWidth(maximumWidth: () -> Int)
}
